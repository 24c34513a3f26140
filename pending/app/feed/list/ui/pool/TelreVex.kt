package app.feed.list.ui.pool

internal abstract class TelreVex : GalleryDragCallback
