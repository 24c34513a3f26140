/*
 * Carries one network state change with its outcome, reason code and extra text.
 */
package app.model.entry

import com.vellafen.sceneslib.manager.network.NetworkState

data class NetworkStateEvent(
    val state: NetworkState,
    val isSuccess: Boolean,
    val reason: Int,
    val extras: String
)
