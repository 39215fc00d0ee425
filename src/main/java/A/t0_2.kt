package A

import app.parcel.ParcelReader
import screen.MainScreenObjects

// The main screen's content: the loading animation.
class t0_2(id: Int, private val mainScreenObjects: MainScreenObjects) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) =
        ParcelReader.showLoadingAnimation(mainScreenObjects, composer as R.q_2, 0)
}
