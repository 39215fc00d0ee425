/*
 * Writes fields into one shared Parcel, rewinds to 0 and reads them back with ParcelReader in the
 * same order, giving each read the header int read just before it. A header holds the field id in
 * its low 16 bits and the size in its high 16, where 0xffff means the size follows as its own int.
 */
package app.parcel

import android.graphics.Rect
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelReaderTest {
    private val parcel = Parcel.obtain()

    // Writes a header whose size follows as an int (0xffff in the upper half), then the payload.
    private fun sized(id: Int, write: Parcel.() -> Unit) {
        parcel.writeInt(-0x10000 or id)
        val sizeAt = parcel.dataPosition()
        parcel.writeInt(0)
        write(parcel)
        val end = parcel.dataPosition()
        parcel.setDataPosition(sizeAt)
        // The size counts only the payload after the size int: one written int makes end sizeAt +
        // 8 and the size 4.
        parcel.writeInt(end - sizeAt - 4)
        // Restores the write position to end, so later fields follow the payload instead of
        // overwriting it.
        parcel.setDataPosition(end)
    }

    /**
     * Takes size on trust and writes no size int: fixed(1, 4) writes 0x00040001, and fixed(16, 0)
     * writes a header alone.
     */
    private fun fixed(id: Int, size: Int, write: Parcel.() -> Unit) {
        parcel.writeInt((size shl 16) or id)
        write(parcel)
    }

    @Test
    fun readsBackEveryKindOfField() {
        val binder = Binder()
        sized(0x4f45) {
            fixed(1, 4) { writeInt(42) }
            fixed(2, 8) { writeLong(1L shl 40) }
            fixed(3, 4) { writeFloat(1.5f) }
            // This int field is read back as a boolean, and a non-zero value is expected to give
            // true.
            fixed(4, 4) { writeInt(7) }
            sized(5) { writeString("text") }
            sized(6) { writeStringArray(arrayOf("a", null)) }
            sized(7) { writeBundle(Bundle().apply { putInt("k", 9) }) }
            sized(8) { writeByteArray(byteArrayOf(1, 2)) }
            sized(9) { writeInt(2); writeByteArray(byteArrayOf(3)); writeByteArray(null) }
            sized(10) { writeIntArray(intArrayOf(4, 5)) }
            sized(11) { Rect(1, 2, 3, 4).writeToParcel(this, 0) }
            sized(12) { writeTypedArray(arrayOf(Rect(0, 0, 1, 1)), 0) }
            sized(13) { writeTypedList(listOf(Rect(0, 0, 2, 2))) }
            sized(14) { writeStrongBinder(binder) }
            // This field is never parsed: skipField has to jump over it using the size in its
            // header.
            sized(15) { writeString("skipped") }
            fixed(16, 0) {}
        }
        parcel.setDataPosition(0)

        // end is the position after the header plus its size, as the bad-input test's start=8
        // end=108 shows.
        val end = ParcelReader.readObjectHeader(parcel)
        fun header() = parcel.readInt()
        assertEquals(42, ParcelReader.readInt(parcel, header()))
        assertEquals(1L shl 40, ParcelReader.readLong(parcel, header()))
        assertEquals(1.5f, ParcelReader.readFloat(parcel, header()), 0f)
        assertTrue(ParcelReader.readBoolean(parcel, header()))
        assertEquals("text", ParcelReader.readString(parcel, header()))
        assertArrayEquals(arrayOf("a", null), ParcelReader.readStringArray(parcel, header()))
        assertEquals(9, ParcelReader.readBundle(parcel, header())!!.getInt("k"))
        assertArrayEquals(byteArrayOf(1, 2), ParcelReader.readByteArray(parcel, header()))
        val arrays = ParcelReader.readByteArrays(parcel, header())!!
        assertArrayEquals(byteArrayOf(3), arrays[0])
        assertNull(arrays[1])
        assertArrayEquals(intArrayOf(4, 5), ParcelReader.readIntArray(parcel, header()))
        assertEquals(Rect(1, 2, 3, 4), ParcelReader.readParcelable(parcel, header(), Rect.CREATOR))
        assertArrayEquals(arrayOf(Rect(0, 0, 1, 1)), ParcelReader.readTypedArray(parcel, header(), Rect.CREATOR))
        assertEquals(listOf(Rect(0, 0, 2, 2)), ParcelReader.readTypedArrayList(parcel, header(), Rect.CREATOR))
        assertSame(binder, ParcelReader.readBinder(parcel, header()))
        ParcelReader.skipField(parcel, header())
        assertNull(ParcelReader.readString(parcel, header()))
        ParcelReader.checkReadEnd(parcel, end)
    }

    @Test
    fun badInputThrowsWithThePosition() {
        fun assertFails(text: String, read: () -> Unit) {
            // dataPosition is read after the throw, so the message must hold the position where
            // parsing stopped.
            val error = assertThrows(ParseException::class.java) { read() }
            assertTrue(error.message, error.message!!.startsWith(text))
            assertTrue(error.message, error.message!!.contains("pos=${parcel.dataPosition()} size=${parcel.dataSize()}"))
        }
        parcel.writeInt((4 shl 16) or 0x1234)
        parcel.writeInt((100 shl 16) or 0x4f45)
        parcel.writeInt((2 shl 16) or 1)
        parcel.writeInt(0)
        parcel.setDataPosition(0)

        assertFails("Expected object header. Got 0x41234") { ParcelReader.readObjectHeader(parcel) }
        // The failed call left the position after the first header, so this call reads the second
        // one: start is 8 and end is 8 + 100 = 108.
        assertFails("Size read is invalid start=8 end=108") { ParcelReader.readObjectHeader(parcel) }
        assertFails("Expected size 4 got 2 (0x2)") { ParcelReader.readInt(parcel, parcel.readInt()) }
        // The position is now past 8 and short of 16, and both ends are expected to throw, so
        // falling short fails as well as overreading.
        assertFails("Overread allowed size end=16") { ParcelReader.checkReadEnd(parcel, 16) }
        assertFails("Overread allowed size end=8") { ParcelReader.checkReadEnd(parcel, 8) }
    }
}
