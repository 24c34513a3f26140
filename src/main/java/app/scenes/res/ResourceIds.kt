/*
 * Gives the scenes layouts' generated view ids under plain names, as static fields that Java code
 * can read directly.
 */
package app.scenes.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** View ids of the scenes module's layouts. */
object ResourceIds {
    @JvmField val rootView = R.id.rootView
    @JvmField val percent = R.id.percent
    @JvmField val percent_icon = R.id.percent_icon
    @JvmField val task_layout = R.id.task_layout
    @JvmField val landing_content_news = R.id.landing_content_news
}
