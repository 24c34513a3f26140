/*
 * Builds a guide view that shows one drawable resource inside a plain FrameLayout and has no click
 * handling.
 */
package app.guide.view2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.state.ViewFactory

class ResourceGuideView(val resId: Int) : ViewFactory {
    override val id: Int get() = 4
    override val minWidth: Int get() = 48
    /**
     * It has the same id and minWidth as ClickableGuideView but a different span count and
     * priority.
     */
    override val spanCount: Int get() = -20
    override val priority: Int get() = 0

    override fun createView(layoutInflater: LayoutInflater): View {
        val context = layoutInflater.context
        return FrameLayout(context).apply {
            addView(ImageView(context).apply { setImageResource(resId) })
        }
    }
}
