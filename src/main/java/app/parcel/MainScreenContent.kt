/*
 * Adapts showLoadingAnimation to a two-argument lambda: it casts composer to R.q_2, ignores
 * changed and passes 0.
 */
package app.parcel

import screen.MainScreenObjects

// The main screen's content: the loading animation.
class MainScreenContent(id: Int, private val mainScreenObjects: MainScreenObjects) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) =
        ParcelReader.showLoadingAnimation(mainScreenObjects, composer as R.q_2, 0)
}
