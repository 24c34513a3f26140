/*
 * Shows battery level updates on the charge screen as percentage text and a matching animation
 * frame, and leaves the views unchanged for levels of zero or below.
 */
package app.feature.battery.charge

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor
import app.feed.list.ui.ChargeBinding

class ProgressObserver<T>(
    private val holder: BatteryChargeFragment,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // Every emitted value is cast to BatteryMonitor.BatteryState.
        val percent = (value as BatteryMonitor.BatteryState).level
        // Worked example: a level of 50 gives frame 50 * 58 / 100 = 29, and 100 gives 58.
        if (percent > 0) {
            (holder.requireBinding() as ChargeBinding).tvPercent.apply {
                text = buildString {
                    append(percent)
                    append('%')
                }
                visibility = View.VISIBLE
            }
            (holder.requireBinding() as ChargeBinding).animView.apply {
                // Scale the level to an animation frame, never below frame 1.
                frame = (percent * (93 - 35) / 100).coerceAtLeast(1)
                visibility = View.VISIBLE
            }
        }
    }
}
