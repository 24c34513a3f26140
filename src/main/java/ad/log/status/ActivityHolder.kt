/*
 * Resolves the context, activity and content parent of a container that is held through a soft
 * reference. Once the container has been reclaimed, every lookup yields null and replaceContent
 * throws.
 */
package ad.log.status

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.ui.container.api.Container
import app.text.cipher.core.decode.StringDecoder
import app.view.host.api.ActivityHost
import common.cipher.TextDecoder
import java.lang.ref.SoftReference

internal class ActivityHolder(): ActivityHost {
    companion object {
        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 223)
        }
    }

    internal var hostRef: SoftReference<Container?>? = null

    private fun getHost(): Container? {
        return hostRef?.get()
    }

    fun getContext(): Context? {
        // The host's activity is preferred; otherwise the context of the host's parent view is
        // used.
        return getHost()?.getActivity() ?: getHost()?.getParent()?.getContext()
    }

    override fun getActivity(): Activity? {
        return getHost()?.getActivity() ?: run {
            var activity: Activity? = null
            val context = getHost()?.getParent()?.getContext()
            if (context != null) {
                if (context is Activity) {
                    activity = context
                } else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is Activity) {
                        activity = baseContext
                    }
                }
            }
            activity
        }
    }

    override fun replaceContent(view: View?, position: String?) {
        // A null view or a missing parent fails with an exception whose message ends with the
        // position.
        if (view == null) throw Exception("${TextDecoder.decode(byteArrayOf(), 213)}$position]")

        val group = getHost()?.getParent()
            ?: throw Exception("${TextDecoder.decode(byteArrayOf(), 132)}$position]")
        // Existing children are removed first, so the parent shows only the new view.
        group.removeAllViews()
        group.addView(view)
    }



}
