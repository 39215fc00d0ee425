/*
 * Runs the update and navigation paths on fresh MainScreenObjects, each with its own controller.
 * The 'update' preferences persist between calls within a test, so the order of checks matters:
 * repeating an update that was already shown is refused because its version was stored.
 */
package app.parcel

import android.app.Activity
import android.os.Looper
import androidx.navigation.NavHostController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.MainScreenObjects
import update.UpdateConfig
import update.UpdateInfo

@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }

    private fun objects(on: Activity = activity, info: UpdateInfo? = null, pending: Runnable? = null) =
        MainScreenObjects(on, NavHostController(), UpdateConfig(info), pending)

    private fun routeAfterCheck(info: UpdateInfo?) =
        objects(info = info).also { ParcelReader.checkAppUpdate(it) }.navController!!.currentRoute

    @Test
    fun updateCheckShowsOnboardingOnceForThisBuild() {
        assertEquals("mainScreen", routeAfterCheck(null))
        // A matching build alone is not enough while showOnAppUpdate is false.
        assertEquals("mainScreen", routeAfterCheck(UpdateInfo(showOnAppUpdate = false, targetVersionCode = 1, version = 2)))
        val update = UpdateInfo(showOnAppUpdate = true, targetVersionCode = 1, version = 2)
        assertEquals("onboardingScreen", routeAfterCheck(update))
        val preferences = activity.getSharedPreferences("update", 0)
        assertTrue(preferences.getBoolean("showOnAppUpdate", false))
        // Under the test runner the build's version code is 1, the same as the targetVersionCode
        // used here.
        assertEquals(1, preferences.getInt("versionCode", 0))
        assertEquals(2, preferences.getInt("version", 0))
        // Stored as whole days since the epoch: milliseconds divided by the 86400000 in a day.
        assertEquals((System.currentTimeMillis() / 86400000).toInt(), preferences.getInt("lastShowTimeStamp", 0))
        // This is the same version 2 that was stored, so no second onboarding is shown.
        assertEquals("mainScreen", routeAfterCheck(update))
        // alwaysShow shows onboarding despite the stored version.
        assertEquals("onboardingScreen", routeAfterCheck(UpdateInfo(alwaysShow = true, targetVersionCode = 1, version = 2)))
        assertEquals("mainScreen", routeAfterCheck(UpdateInfo(showOnAppUpdate = true, targetVersionCode = 5, version = 3)))

        var ran = false
        val waiting = objects(pending = { ran = true })
        // With null info and a pending action, the action runs and no route is set.
        ParcelReader.checkAppUpdate(waiting)
        assertTrue(ran)
        assertNull(waiting.navController!!.currentRoute)
    }

    @Test
    fun leavingTheSplashWaitsOrGoesStraightOn() {
        val idle = objects()
        ParcelReader.navigateToMainScreen(idle, 500)
        // Nothing happens at 499 ms, and the route appears exactly at 500.
        looper.idleFor(Duration.ofMillis(499))
        assertNull(idle.navController!!.currentRoute)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals("mainScreen", idle.navController!!.currentRoute)

        var ran = false
        val pending = objects(pending = { ran = true })
        ParcelReader.navigateToMainScreen(pending, 500)
        // With a pending action the route is set at once, and the delayed action never runs.
        assertEquals("mainScreen", pending.navController!!.currentRoute)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(ran)

        val plain = objects(Robolectric.buildActivity(Activity::class.java).setup().get())
        // A plain Activity makes the call throw, and nothing is navigated later.
        assertThrows(ClassCastException::class.java) { ParcelReader.navigateToMainScreen(plain, 0) }
        looper.idle()
        assertNull(plain.navController!!.currentRoute)
    }

    @Test
    fun updateCheckLaunchesOnlyInALifecycleOwner() {
        val owner = objects()
        ParcelReader.launchInLifecycle(owner)
        looper.idle()
        assertEquals("mainScreen", owner.navController!!.currentRoute)

        val plain = objects(Robolectric.buildActivity(Activity::class.java).setup().get())
        // A plain Activity is no LifecycleOwner, so no check runs and nothing is thrown.
        ParcelReader.launchInLifecycle(plain)
        looper.idle()
        assertNull(plain.navController!!.currentRoute)
    }
}
