package app.data.model

/**
 * The group (album, folder) that a media item belongs to; its [subtitle] is the path that thumbnails load and removals
 * match on, shared by the items of one group.
 */
data class Owner(var subtitle: String? = null)
