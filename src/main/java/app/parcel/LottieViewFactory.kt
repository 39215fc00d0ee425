/*
 * Hooks the Lottie view's animator so each frame copies its value into lottieProgress and reruns
 * the LottieViewUpdate check. It then starts playback and returns the view it was given, which
 * need not be lottieView.
 */
package app.parcel

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import screen.MainScreenObjects

// Makes the Lottie view: its progress feeds lottieProgress, and at the end it leaves the splash as the
// view's update does.
class LottieViewFactory(
    private val lottieView: LottieAnimationView?,
    private val view: View,
    private val mainScreenObjects: MainScreenObjects,
    private val progressIsReady: R.X_2<Any?>,
    private val lottieProgress: R.X_2<Any?>,
    id: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val update = LottieViewUpdate(false, mainScreenObjects, progressIsReady, lottieProgress)
        // lottieView must be non-null, or invoke throws here.
        lottieView!!.addAnimatorUpdateListener {
            lottieProgress.value = it.animatedValue
            update(view)
        }
        lottieView.playAnimation()
        return view
    }
}
