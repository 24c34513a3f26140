package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Runs through the given values (a count from one number to another); the target is not changed. */
class ValueTweenAnimator(owner: LifecycleOwner, register: (MutableLiveData<Any?>) -> Unit) :
    TweenAnimator(owner, register) {
    override fun create(target: View, vararg values: Float): Animator = ValueAnimator.ofFloat(*values)
}
