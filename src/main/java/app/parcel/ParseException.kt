/*
 * Appends the parcel's read position and data size to each message.
 */
package app.parcel

import android.os.Parcel

class ParseException(message: String, parcel: Parcel) :
    RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")
