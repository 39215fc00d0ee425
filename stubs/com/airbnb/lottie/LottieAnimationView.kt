// Stand-in for Lottie's LottieAnimationView, served only as an AAR needing appcompat: plays a 1 s
// progress from 0 to 1 and draws no frames.
package com.airbnb.lottie

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class LottieAnimationView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    /**
     * Always 1000 ms, while the real duration comes from the animation.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)

    fun addAnimatorUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) = animator.addUpdateListener(listener)

    fun playAnimation() = animator.start()
}
