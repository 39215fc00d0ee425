/*
 * On create, builds the shared MainScreenObjects from this activity and a new NavHostController,
 * then shows the main screen with a new R.q_2 and 0 as its last argument.
 */
package app.parcel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import screen.MainScreenObjects

class MainActivity : FragmentActivity() {
    lateinit var mainScreenObjects: MainScreenObjects

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainScreenObjects = MainScreenObjects(this, NavHostController())
        ParcelReader.showMainScreen(mainScreenObjects, R.q_2(this), 0)
    }
}
