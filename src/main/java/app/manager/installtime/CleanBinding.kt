package app.manager.installtime

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs the search field's follow-up (the buttons' swap) once its width animation has ended. */
class CleanBinding(private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
