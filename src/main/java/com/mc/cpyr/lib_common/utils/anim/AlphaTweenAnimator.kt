package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Fades the target through the given alphas. */
class AlphaTweenAnimator(owner: LifecycleOwner, register: (MutableLiveData<Any?>) -> Unit) :
    TweenAnimator(owner, register) {
    override fun create(target: View, vararg values: Float): Animator = ObjectAnimator.ofFloat(target, View.ALPHA, *values)
}
