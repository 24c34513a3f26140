package app.lifecycle3

/** The ad side of a feed page's graph: the activity the page's ads are shown in. */
class DefaultAdRepository(val activityProvider: ActivityProvider)
