package app.ad.flow.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(
    val fragment: FlowAdFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.closeCallback.accept(AdStatus.CLOSE)
        FlowAdFragment.dismissOrFinish(fragment)
    }
}
