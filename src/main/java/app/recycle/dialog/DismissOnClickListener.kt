/*
 * Handles clicks in the album guide dialog: it opens a routed screen, then moves the dialog's step
 * on by one, stores that step and dismisses the dialog.
 */
package app.recycle.dialog

import android.view.View
import app.storage3.KvStore
import com.alibaba.android.arouter.launcher.ARouter as Router
import shield.strings.StringDecoder

class DismissOnClickListener(private val dialog: AlbumGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.getInstance().build(
            StringDecoder.decode(byteArrayOf(), 70)
        ).navigation()
        // Advance the guide step, persist it and close the dialog.
        dialog.currentStep = dialog.currentStep + 1
        KvStore.Companion.getInstance().writeCounter(dialog.currentStep)
        dialog.dismiss()
    }
}
