package app.data.model

/** The item that a media entry comes from; its [subtitle] is the path that thumbnails load and removals match on. */
class Owner(var subtitle: String? = null)
