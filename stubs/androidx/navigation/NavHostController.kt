// Stand-in for androidx.navigation's NavHostController, whose real one needs a graph from Compose's
// NavHost: records the route it navigates to.
package androidx.navigation

class NavHostController {
    var currentRoute: String? = null

    /**
     * Accepts any string, while the real controller throws for a route missing from its graph.
     */
    fun navigate(route: String) {
        currentRoute = route
    }
}
