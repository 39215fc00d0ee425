/*
 * Funnels every way out of the splash through leaveSplash, whose shared progressIsReady flag lets
 * only the first caller navigate. A failed load or progress at 1 triggers it, whether a coroutine
 * effect or the view's update does the checking, so whichever fires first wins and the rest do
 * nothing. The icon and update-check blocks bypass the flag and call ParcelReader directly.
 */
package app.parcel

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screen.MainScreenObjects

// Leaves the splash once: the first call marks progressIsReady and moves on to the main screen.
fun leaveSplash(mainScreenObjects: MainScreenObjects, progressIsReady: R.X_2<Any?>) {
    // A null or false flag both count as not ready, since the value is compared to true rather
    // than cast.
    if (progressIsReady.value != true) {
        progressIsReady.value = true
        ParcelReader.navigateToMainScreen(mainScreenObjects, 0)
    }
}

/**
 * lottieProgress must already hold a number, or the cast throws; for example 0.99 gives false and
 * 1.0 gives true.
 */
private fun reachedEnd(lottieProgress: R.X_2<Any?>) = (lottieProgress.value as Number).toFloat() >= 1f

// When the animation could not be loaded, leaves the splash.
class LeaveOnLoadFailure(
    private val loadFailed: Boolean,
    private val mainScreenObjects: MainScreenObjects,
    private val progressIsReady: R.X_2<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (loadFailed) leaveSplash(mainScreenObjects, progressIsReady)
    }
}

// When the animation has played to its end, leaves the splash.
class LeaveAtEnd(
    private val mainScreenObjects: MainScreenObjects,
    private val lottieProgress: R.X_2<Any?>,
    private val progressIsReady: R.X_2<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reachedEnd(lottieProgress)) leaveSplash(mainScreenObjects, progressIsReady)
    }
}

// The Lottie view's update: leaves the splash when the animation can't load or has reached its end.
class LottieViewUpdate(
    private val loadFailed: Boolean,
    private val mainScreenObjects: MainScreenObjects,
    private val progressIsReady: R.X_2<Any?>,
    private val lottieProgress: R.X_2<Any?>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Because || short-circuits, a failed load leaves without reading lottieProgress at all.
        if (loadFailed || reachedEnd(lottieProgress)) leaveSplash(mainScreenObjects, progressIsReady)
    }
}

// The icon's effect: leaves for the main screen after a second.
class IconEffect(private val mainScreenObjects: MainScreenObjects, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ParcelReader.navigateToMainScreen(mainScreenObjects, 1000)
}

// The update check launched in the activity's lifecycle.
class UpdateCheckLaunch(private val mainScreenObjects: MainScreenObjects, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ParcelReader.checkAppUpdate(mainScreenObjects)
}
