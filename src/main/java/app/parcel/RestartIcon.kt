/*
 * Reruns ParcelReader.showIcon with the captured icon and modifier, casting composer to R.q_2 and
 * setting the lowest bit of changed.
 */
package app.parcel

import screen.MainScreenObjects

// Composes the icon again.
class RestartIcon(
    private val mainScreenObjects: MainScreenObjects,
    private val icon: Int,
    private val modifier: e0.l_2,
    private val changed: Int,
    id: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?) =
        ParcelReader.showIcon(mainScreenObjects, icon, modifier, composer as R.q_2, changed or 1)
}
