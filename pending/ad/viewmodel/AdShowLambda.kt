/*
 * Wraps an ad-display callback as a no-argument function that forwards the activity, container id
 * and ad data to the tracker.
 */
package ad.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.session.parcel.TabItem

/** 广告展示时执行的回调：交给 [tracker] 分发处理。
 */
class AdShowLambda(
    private val tracker: AdActionViewModel,
    private val activity: FragmentActivity,
    private val view: View,
    private val containerId: Int,
    private val adData: TabItem
) : Function0<Unit> {
    /**
     * Each call dispatches again, and nothing here prevents repeated invocation.
     */
    override fun invoke() {
        tracker.dispatchAction(activity, containerId, adData)
    }
}
