package app.ui.dialog

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor

/** The card screen's battery observer: shows the level once the battery reports one. */
class LayoutReadyListener(private val fragment: CardScreenFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val percent = (value as BatteryMonitor.BatteryState).level
        if (percent > 0) {
            fragment.binding.tvPercent.apply {
                text = buildString {
                    append(percent)
                    append('%')
                }
                visibility = View.VISIBLE
            }
        }
    }
}
