/*
 * Declares suspending calls for a nullable scanned wireless list and current connection details.
 */
package app.data.model.api

import app.model.entry.ParcelableEntry
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkData {
    suspend fun getWifiInfoList(): List<ParcelableEntry>?
    suspend fun getConnectInfo(): ConnectInfo
}
