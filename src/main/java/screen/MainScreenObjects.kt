/*
 * Holds what the screens share: the activity, the navigation controller, the update config and a
 * pendingAction that continueFlow runs, or skips when it is null.
 */
package screen

import android.app.Activity
import androidx.navigation.NavHostController
import update.UpdateConfig

class MainScreenObjects(
    val context: Activity,
    val navController: NavHostController?,
    var updateConfig: UpdateConfig? = null,
    var pendingAction: Runnable? = null,
) {
    val activity: Activity
        get() = context

    fun continueFlow() {
        pendingAction?.run()
    }
}
