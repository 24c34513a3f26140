/*
 * Empty abstract base that makes its subclasses gallery drag callbacks.
 */
package app.feed.list.ui

abstract class AbstractMenuItem : GalleryDragCallback {
}
