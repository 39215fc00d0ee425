/*
 * Calls each splash screen directly with its own MainScreenObjects and R.q_2, then advances the
 * paused main looper to see when the route becomes mainScreen. The activity only supplies a
 * context, and its own startup navigates on a different controller.
 */
package app.parcel

import android.os.Looper
import androidx.navigation.NavHostController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.MainScreenObjects

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }
    /**
     * A separate controller, so any route here comes only from the test's own calls.
     */
    private val objects = MainScreenObjects(activity, NavHostController())
    private val composer = R.q_2(activity)

    private fun route() = objects.navController!!.currentRoute

    @Test
    fun mainScreenPlaysTheAnimationAndLeavesTheSplash() {
        ParcelReader.showMainScreen(objects, composer, 0)
        looper.idle()
        assertEquals("mainScreen", route())
    }

    @Test
    fun lottieViewLeavesTheSplashWhenPlayed() {
        ParcelReader.showLottieView(objects, composer, 0)
        assertNull(route())
        // The stub animator runs for 1000 ms, and 1100 leaves slack for frame timing.
        looper.idleFor(Duration.ofMillis(1100))
        assertEquals("mainScreen", route())
    }

    @Test
    fun iconLeavesTheSplashAfterASecond() {
        ParcelReader.showIcon(objects, android.R.drawable.ic_delete, e0.i_2.s, composer, 0)
        assertNull(route())
        // Exactly 1000 ms, the delay IconEffect asks for.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("mainScreen", route())
    }

    @Test
    fun tabContentComposesEachVisibleStateInOrder() {
        fun composed(current: String, target: String, keyOf: (Any?) -> Any?): List<Any?> {
            val seen = mutableListOf<Any?>()
            val content = Z.a_2 { _: Any?, state: Any?, _: Any?, _: Any? -> seen.add(state) }
            val transition = y.t0_2(current, target)
            ParcelReader.showTabContent(transition, e0.i_2.s, { x.s_2(null) }, e0.d_2(), keyOf, content, composer, 0)
            return seen
        }
        // With distinct keys, current A and then target B are both composed, in that order.
        assertEquals(listOf("A", "B"), composed("A", "B") { it })
        assertEquals(listOf("B"), composed("B", "B") { it })
        // With one key for every state, only the target B is composed.
        assertEquals(listOf("B"), composed("A", "B") { "tab" })
    }
}
