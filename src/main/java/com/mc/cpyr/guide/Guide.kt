package com.mc.cpyr.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listener.DismissListener
import app.ui.listener.ViewVisibilityListener
import app.ui.state.ViewFactory
import com.mc.cpyr.guide.config.BuildException
import com.mc.cpyr.guide.config.Configuration
import com.mc.cpyr.guide.view.MaskView

/**
 * A guide over an activity: a mask over the activity's content with a hole around the target view and the
 * components beside it. Each tap on the mask goes to the click listener (with whether it was on the target) and,
 * with auto-dismiss, dismisses the guide; the visibility listener hears when the guide is shown and dismissed.
 */
class Guide private constructor(
    private val config: Configuration,
    target: View,
    components: List<ViewFactory>,
    private val visibilityListener: DismissListener?,
    private val clickListener: ViewVisibilityListener?,
    activity: Activity
) {
    private val maskView = MaskView(activity, config, target, ::onMaskClick)

    init {
        val inflater = LayoutInflater.from(activity)
        components.forEach { maskView.addComponent(it, it.createView(inflater)) }
    }

    fun show(activity: Activity) {
        if (maskView.parent != null) return
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        visibilityListener?.onShow()
    }

    fun dismiss() {
        val parent = maskView.parent as? ViewGroup ?: return
        parent.removeView(maskView)
        visibilityListener?.onDismiss()
    }

    private fun onMaskClick(onTarget: Boolean) {
        clickListener?.onVisibilityChanged(maskView, onTarget)
        if (config.autoDismiss) dismiss()
    }

    class Builder {
        val config = Configuration()
        private val components = ArrayList<ViewFactory>()
        private var visibilityListener: DismissListener? = null
        private var clickListener: ViewVisibilityListener? = null

        fun setTargetView(view: View) = apply { config.targetView = view }

        fun setAlpha(alpha: Int) = apply {
            if (alpha !in 0..255) throw BuildException("alpha $alpha is not in [0, 255]")
            config.alpha = alpha
        }

        fun setHighTargetCorner(corner: Int) = apply { config.highTargetCorner = corner }

        fun setHighTargetPadding(padding: Int) = apply { config.highTargetPadding = padding }

        fun setAutoDismiss(autoDismiss: Boolean) = apply { config.autoDismiss = autoDismiss }

        fun setOnVisibilityChangedListener(listener: DismissListener) = apply { visibilityListener = listener }

        fun setOnGuideClickListener(listener: ViewVisibilityListener) = apply { clickListener = listener }

        fun addComponent(component: ViewFactory) = apply { components.add(component) }

        fun createGuide(activity: Activity): Guide {
            val target = config.targetView ?: throw BuildException("no target view")
            return Guide(config, target, components.toList(), visibilityListener, clickListener, activity)
        }
    }
}
