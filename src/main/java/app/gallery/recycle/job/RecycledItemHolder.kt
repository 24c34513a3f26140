/*
 * Holds a RecycledItem in a reassignable Any property, so readers must cast it back.
 */
package app.gallery.recycle.job

import app.gallery.recycle.model.RecycledItem

class RecycledItemHolder(item: RecycledItem) {
    var item: Any = item
}
