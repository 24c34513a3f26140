package app.pair

/** A scene entry of the home page's recent list: the same record as [SyncState]. */
class SceneItemRecord(
    type: Int,
    time: Long = 0L,
    highlighted: Boolean = false,
    isOtherApp: Boolean = false
) : SyncState(type, time, highlighted, isOtherApp)
