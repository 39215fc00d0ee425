/*
 * Reruns one ParcelReader screen chosen by id, casting composer to R.q_2 first and always setting
 * the lowest bit of changed.
 */
package app.parcel

import screen.MainScreenObjects

// Composes the screen that id names again: 11 the loading animation, 12 the Lottie view, 13 the main screen.
class RestartScreen(private val mainScreenObjects: MainScreenObjects, private val changed: Int, private val id: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?) {
        composer as R.q_2
        // Every id other than 11 or 12 takes the else branch, not only 13.
        when (id) {
            11 -> ParcelReader.showLoadingAnimation(mainScreenObjects, composer, changed or 1)
            12 -> ParcelReader.showLottieView(mainScreenObjects, composer, changed or 1)
            else -> ParcelReader.showMainScreen(mainScreenObjects, composer, changed or 1)
        }
    }
}
