/*
 * Gives typed access to the card lock screen's views and mirrors the clock texts of a ClockWidget
 * into them. Each view is found once at construction. setViewModel observes the model's time and
 * date texts against the binding's lifecycle owner, so that owner has to be set first.
 */
package app.feed.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.clock.widget.ClockWidget
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Binding of ec__layout_empty_screen (the card lock screen): its animation, the settings icon, the pulsing hint, the
 * battery level, the ad container and the clock texts of its view model.
 */
class FeedScreenBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    @JvmField val settingsButton: ImageView = root.findViewById(R.id.settings_button)
    @JvmField val hintText: TextView = root.findViewById(R.id.hint_text)
    @JvmField val tvPercent: TextView = root.findViewById(R.id.tv_percent)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
    @JvmField val timeText: TextView = root.findViewById(R.id.time_text)
    @JvmField val dateText: TextView = root.findViewById(R.id.date_text)

    var viewModel: ClockWidget? = null
        private set

    /**
     * With a null model or no lifecycle owner, the model is stored but nothing is observed. Each
     * call that has both adds two more observers, and observers from an earlier model stay in
     * place.
     */
    fun setViewModel(value: ClockWidget?) {
        viewModel = value
        val owner = lifecycleOwner
        if (value != null && owner != null) {
            // Inside the lambda, timeText is this binding's view, not the model's LiveData.
            value.timeText.observe(owner) { timeText.text = it }
            value.dateText.observe(owner) { dateText.text = it }
        }
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
