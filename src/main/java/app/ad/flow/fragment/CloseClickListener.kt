/*
 * Reports a CLOSE status to the fragment's listener on click, then dismisses or finishes that
 * fragment.
 */
package app.ad.flow.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(
    val fragment: UnlockFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.statusListener.accept(AdStatus.CLOSE)
        UnlockFragment.dismissOrFinish(fragment)
    }
}
