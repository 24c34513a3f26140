package app.nav.route.core.view.util

import android.view.ViewGroup
import android.webkit.WebView

/** View helpers of the page host. */
object ActivityRouter {
    /** Releases the web pages that a container holds, before the container lets its views go. */
    @JvmStatic
    fun releaseView(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? WebView)?.destroy()
        }
    }
}
