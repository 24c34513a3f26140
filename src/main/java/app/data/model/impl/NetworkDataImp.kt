/*
 * Implements NetworkData by logging an event and then calling ScanResultsFetcher or
 * ConnectInfoFetcher on the IO dispatcher. Scan results are sorted strongest first and cut down to
 * one entry per network name, and each survivor is wrapped as a ParcelableEntry.
 */
package app.data.model.impl

import app.data.model.api.NetworkData
import app.device.info.LogHelper
import app.model.entry.ParcelableEntry
import app.text.cipher.Base64Decoder
import cipher.text.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NetworkDataImp(): NetworkData {
    override suspend fun getWifiInfoList(): List<ParcelableEntry>? {
        NetworkModule.instance.run {
            LogHelper.logEvent(
                StringDecoder.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 249)
            )
        }

        // If the fetch yields null, the method returns null instead of an empty list.
        val scanResults = withContext(Dispatchers.IO) {
            //扫描无线列表
            ScanResultsFetcher()
        } ?: return null

        //转化成自己的类型
        val infoEntries = ArrayList<ParcelableEntry>()
        val set = mutableSetOf<String>()
        scanResults
            .sortedByDescending { it.level }
            .filter {
                // The filter runs after the sort, so it keeps the strongest entry for each
                // repeated SSID and drops null or empty SSIDs. For example, two entries for one
                // SSID at -40 and -70 keep only -40.
                val isNew = !it.SSID.isNullOrEmpty() && !set.contains(it.SSID)
                set.add(it.SSID)
                isNew
            }.forEach {
                infoEntries.add(ParcelableEntry(it.SSID, it.BSSID, it.level, false, false, it.capabilities))
            }

        return infoEntries
    }

    override suspend fun getConnectInfo(): ConnectInfo {
        NetworkModule.instance.run {
            LogHelper.logEvent(
                Base64Decoder.decode(byteArrayOf(), 230),
                Base64Decoder.decode(byteArrayOf(), 174)
            )
        }
        val name = ""
        val speed: Int = 0
        val identification = ""
        val address = ""
        val gateway = ""
        return withContext(Dispatchers.IO) {
            //获取当前wifi连接信息
            ConnectInfoFetcher(name, speed, identification, address, gateway)
        }
    }
}
