package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.lottery.anim.TransitionHelper

/** Flies coins (copies of a view's image) from one view to another within a container, then reports the end. */
object FlyCoinAnimUtil {

    fun start(container: ViewGroup, source: View, target: View, count: Int, onEnd: () -> Unit) {
        TransitionHelper.animateTransition(container, source, target, count, object : TransitionHelper.TransitionListener {
            override fun onStart(animator: Animator) {}

            override fun update(progress: Float) {}

            override fun onEnd(animator: Animator) {
                onEnd()
            }
        })
    }
}
