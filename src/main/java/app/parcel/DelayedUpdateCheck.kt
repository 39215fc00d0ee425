/*
 * Schedules ParcelReader.checkAppUpdate on the main looper, so it runs delayMs after invoke
 * returns and never inside the call itself.
 */
package app.parcel

import android.os.Handler
import android.os.Looper
import screen.MainScreenObjects

// Runs the update check on the main looper after delayMs.
class DelayedUpdateCheck(id: Int, private val delayMs: Long, private val mainScreenObjects: MainScreenObjects) :
    () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed({ ParcelReader.checkAppUpdate(mainScreenObjects) }, delayMs)
    }
}
