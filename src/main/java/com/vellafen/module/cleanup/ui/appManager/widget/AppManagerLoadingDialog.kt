/*
 * A loading dialog whose image spins without end while it is shown: the rotation is built once in
 * init, started in onStart, and stopped and cleared on both cancel and dismiss.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.vellafen.module.cleanup.R

class AppManagerLoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    private val ivLoading: ImageView
    private val rotateAnimation: RotateAnimation

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        ivLoading = findViewById(R.id.iv_loading)
        // Both pivots are 0.5 relative to the image itself, so it turns about its own center; one
        // full turn per 1000 ms, linear and restarting from 0, gives a steady spin with no easing
        // at the loop point.
        rotateAnimation = RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            repeatMode = Animation.RESTART
        }
    }

    override fun onStart() {
        super.onStart()
        ivLoading.startAnimation(rotateAnimation)
    }

    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        ivLoading.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        ivLoading.clearAnimation()
    }

}
