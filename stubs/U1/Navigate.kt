// Stand-in for the minified navigation call NavController.navigate(route) with default arguments.
package U1

import androidx.navigation.NavHostController

object B_2 {
    fun n(navController: NavHostController, route: String) = navController.navigate(route)
}
