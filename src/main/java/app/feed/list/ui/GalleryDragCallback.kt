/*
 * Callback that receives the NewsFeedFragment on which a drag happened.
 */
package app.feed.list.ui

interface GalleryDragCallback {
    fun onDrag(fragment: NewsFeedFragment)
}
