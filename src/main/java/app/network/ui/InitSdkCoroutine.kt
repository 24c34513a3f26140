package app.network.ui

import app.process.util.Logger
import app.util.text.codec.strings.ResourceStrings
import common.cipher.StringDecoder
import kotlinx.coroutines.delay

// 作用：等待 helper 给出的时长后再触发同步。
suspend fun initSdk(helper: SyncController): Unit {
    val timeout = helper.getTimeout()
    Logger.error(StringDecoder.decode(byteArrayOf(),28),StringDecoder.decode(byteArrayOf(),47) + timeout)
    delay(timeout)
    helper.syncData(ResourceStrings.decode(byteArrayOf(),110),true)
}
