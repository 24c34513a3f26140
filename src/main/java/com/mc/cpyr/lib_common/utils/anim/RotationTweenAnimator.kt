package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Turns the target through the given angles, slowing to a stop. */
class RotationTweenAnimator(owner: LifecycleOwner, register: (MutableLiveData<Any?>) -> Unit) :
    TweenAnimator(owner, register) {
    override fun create(target: View, vararg values: Float): Animator =
        ObjectAnimator.ofFloat(target, View.ROTATION, *values).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }
}
