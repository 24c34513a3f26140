/*
 * Groups item lists, record lists and tags, all nullable and reassignable, with a mode fixed at
 * construction.
 */
package app.settings.model

import app.pair.SceneItemRecord
import app.pair.SyncState

data class QueryParams(
    var items: List<SyncState>?,
    var related: List<SceneItemRecord>?,
    var fallback: List<SceneItemRecord>?,
    var pending: List<SyncState>?,

    var tags: List<Any>?,
    val mode: Int
)
