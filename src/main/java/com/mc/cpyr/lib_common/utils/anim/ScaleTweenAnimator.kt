package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Scales the target through the given factors, both ways. */
class ScaleTweenAnimator(owner: LifecycleOwner, register: (MutableLiveData<Any?>) -> Unit) :
    TweenAnimator(owner, register) {
    override fun create(target: View, vararg values: Float): Animator = ObjectAnimator.ofPropertyValuesHolder(
        target,
        PropertyValuesHolder.ofFloat(View.SCALE_X, *values),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
    )
}
