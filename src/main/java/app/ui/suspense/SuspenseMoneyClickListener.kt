/*
 * Reports a click on the suspense money view to its listener, passing the view's money and
 * positionTag. Nothing happens while no listener is set.
 */
package app.ui.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(val suspenseView: SuspenseMoneyView) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (suspenseView.listener != null) {
            // This click path always passes true as the last argument.
            suspenseView.listener?.onMoneyClick(
                suspenseView,
                suspenseView.money,
                suspenseView.positionTag,
                true
            )
        }
    }
}
