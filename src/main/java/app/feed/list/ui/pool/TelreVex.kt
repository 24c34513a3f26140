/*
 * An abstract base that implements GalleryDragCallback without adding members of its own.
 */
package app.feed.list.ui.pool

import app.feed.list.ui.GalleryDragCallback

internal abstract class TelreVex : GalleryDragCallback
