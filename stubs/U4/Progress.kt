// Stand-in for Lottie Compose's animateLottieCompositionAsState under its minified name. With no frame
// clock, a loaded animation is at its end at once.
package U4

object a_2 {
    fun d(composition: R2.k?, composer: R.q_2) = R.X_2<Any?>(if (composition != null) 1f else 0f)
}
