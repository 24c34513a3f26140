/*
 * Declares no members of its own; subclasses inherit the GalleryDragCallback contract.
 */
package app.feed.list.ui

abstract class BaseListFragment : GalleryDragCallback
