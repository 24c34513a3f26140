/*
 * Finds its views by id at construction and binds no layout expressions; only the clock texts are
 * wired in code, by observing the view model's LiveData when it is assigned.
 */
package com.app.feature.battery.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.clock.widget.ClockWidget
import com.airbnb.lottie.LottieAnimationView
import com.app.feature.battery.lib.R

/**
 * Binding of lsc_fragment_battery_charge: the charge animation (also the level's frame), the level text, the
 * message, the settings icon, the clock texts of its [viewModel] and the container of the feed page.
 */
class BatteryChargeBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    /**
     * The same view as animationView under a second name; both fields refer to one
     * LottieAnimationView.
     */
    @JvmField val animView: LottieAnimationView = animationView
    @JvmField val tvPercent: TextView = root.findViewById(R.id.tv_percent)
    @JvmField val messageText: TextView = root.findViewById(R.id.message_text)
    @JvmField val iconView: ImageView = root.findViewById(R.id.icon_view)
    @JvmField val timeText: TextView = root.findViewById(R.id.time_text)
    @JvmField val dateText: TextView = root.findViewById(R.id.date_text)
    @JvmField val container: FrameLayout = root.findViewById(R.id.container)

    var viewModel: ClockWidget? = null
        set(value) {
            field = value
            val owner = lifecycleOwner
            // Observation needs a lifecycleOwner, so set it before viewModel; if it is still null,
            // or the value is null, no texts are observed and the views keep their old text.
            if (value != null && owner != null) {
                value.timeText.observe(owner) { timeText.text = it }
                value.dateText.observe(owner) { dateText.text = it }
            }
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        /**
         * The view is inflated unattached and then added by hand, so the binding wraps the
         * layout's root; with a null root and attachToRoot true nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): BatteryChargeBinding =
            BatteryChargeBinding(null, inflater.inflate(R.layout.lsc_fragment_battery_charge, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
