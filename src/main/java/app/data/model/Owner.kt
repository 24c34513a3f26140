package app.data.model

/** The group (album, folder) that a media item belongs to; items of one group share its subtitle. */
data class Owner(val subtitle: String? = null)
