/*
 * A tool entry that passes its id, time and two boolean flags to SyncState and adds a mutable
 * selection flag.
 */
package app.cleanup.tools.model

import android.annotation.SuppressLint

import app.pair.SyncState

@SuppressLint("ParcelCreator")
class ToolItem(
    id: Int,
    time: Long = 0,
    installAllowed: Boolean = false,
    remoteAllowed: Boolean = false
) : SyncState(id, time, installAllowed, remoteAllowed) {

    @JvmField
    var selected = false
}
