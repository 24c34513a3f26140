/*
 * Opens an ad page for a feed item. openAdPage routes through ARouter with the item's id, source
 * and, when present, its link, expecting a BaseDialogFragment back. If routing yields none, it
 * logs a message and stops. Otherwise it shows the dialog and hands AdResumeGate a callback that
 * launches an AdActivity request, reporting its status to AdStatusLogger, once the activity is
 * resumed.
 */
package app.feed.video.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.base.ui.widget.dialog.BaseDialogFragment
import app.feed.list.ui.NewsItem
import ad.dialog.open.AdLauncher
import app.process.util.Logger
import app.process.util.TelreVex
import app.text.cipher.Base64Decoder
import app.ui.dialog.AdResumeGate
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.AdActivity

object AdPageNavigator {

    init {
        // Runs once, the first time AdPageNavigator is accessed.
        Base64Decoder.decodeWithKey(byteArrayOf(), 224)
    }

    fun openAdPage(activity: FragmentActivity, item: NewsItem) {
        val dialog = ARouter.getInstance().build(Base64Decoder.decodeWithKey(byteArrayOf(), 10))
            .withString(Base64Decoder.decodeWithKey(byteArrayOf(), 239), item.id)
            .withString(TelreVex.decrypt(byteArrayOf(), 26), item.source.toString())
            .apply {
        // The link extra is added only for a non-empty link.
        if (item.link.isNotEmpty()) withString(TelreVex.decrypt(byteArrayOf(), 211), item.link)
    }
            .navigation() as? BaseDialogFragment
        // Covers both an unresolved route and a result that is not a BaseDialogFragment, since the
        // safe cast yields null in either case.
        if (dialog == null) {
            val tag = TelreVex.decrypt(byteArrayOf(), 166)
            // Inline XOR-chained string
            val bs = byteArrayOf()
            var i1 = 42
            // Walks from the last index down to 1, XORing each byte with the one before it, then
            // XORs the first byte with a constant.
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (111 xor bs[0].toInt()).toByte()
            Logger.info(tag, String(bs, Charsets.UTF_8))
            return
        }
        AdResumeGate.launchWhenResumed(
            dialog.show(activity.supportFragmentManager, dialog.tag),
            onResumed = {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // The ad is launched only if the activity is neither destroyed nor finishing
                    // and is currently in the RESUMED state; otherwise the callback does nothing.
                    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // Inline XOR-chained string
                        val bs = byteArrayOf()
                        var i1 = 8
                        while (i1 >= 1) {
                            val i = i1 - 1
                            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                            i1 = i
                        }
                        bs[0] = (237 xor bs[0].toInt()).toByte()
                        val s = String(bs, Charsets.UTF_8)
                        // The true argument and the AdStatusLogger consumer are passed through to
                        // AdLauncher, and flag is cleared on the request.
                        AdLauncher.launchWithRequest(
                            activity,
                            AdActivity.Request(s).apply { flag = false },
                            true,
                            AdStatusLogger
                        )
                    }
                }
            }
        )
    }
}
