/*
 * Holds network status as observable values, filled from a repository on a main-thread coroutine
 * scope. Creating the single instance starts loading the connection info and Wi-Fi list at once,
 * and each load publishes its result when the repository call returns. Callers forward state
 * changes to onNetworkStateChanged, which reloads connection info on connect or disconnect and
 * publishes every change as an event.
 */
package app.model.entry

import app.core.livedata.MutableLiveValue
import app.data.model.api.NetworkData as NetworkDataSource
import app.data.model.impl.NetworkDataImp
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {

    companion object {
        val INSTANCE: NetworkData by lazy {
            NetworkData()
        }

        fun getInstance() = INSTANCE
    }

    private val networkDataRepository: NetworkDataSource by lazy { NetworkDataImp() }
    private val scope by lazy { MainScope() }

    val connectInfo: MutableLiveValue<ConnectInfo> =
        MutableLiveValue()

    val wifiState: MutableLiveValue<WifiState> =
        MutableLiveValue()

    val wifiInfoList: MutableLiveValue<List<ParcelableEntry>?> =
        MutableLiveValue()

    val stateEvents: MutableLiveValue<NetworkStateEvent> =
        MutableLiveValue()

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scope.launch {
            // A null list publishes nothing, so observers keep the previous list.
            networkDataRepository.getWifiInfoList()?.let {
                wifiInfoList.publish(it)
            }
        }
    }

    fun onNetworkStateChanged(
        state: NetworkState, isSuccess: Boolean, reason: Int, extras: String
    ) {
        if (state == NetworkState.CONNECTED || state == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        // The reload above only launches, so its new connection info may arrive after this event.
        stateEvents.publish(NetworkStateEvent(state, isSuccess, reason, extras))
    }

    fun loadConnectInfo() {
        scope.launch {
            val info = networkDataRepository.getConnectInfo()
            connectInfo.publish(info)
        }
    }
}
