package D0

import android.os.Handler
import android.os.Looper
import app.parcel.ParcelReader
import screen.MainScreenObjects

// Runs the update check on the main looper after delayMs.
class P_2(id: Int, private val delayMs: Long, private val mainScreenObjects: MainScreenObjects) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed({ ParcelReader.checkAppUpdate(mainScreenObjects) }, delayMs)
    }
}
