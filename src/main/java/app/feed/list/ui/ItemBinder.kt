/*
 * Base for objects that fill a given View; NewsItem lists its binders through binders().
 */
package app.feed.list.ui

import android.view.View

abstract class ItemBinder {
    abstract fun bind(view: View)
}
