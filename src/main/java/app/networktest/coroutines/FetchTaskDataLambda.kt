/*
 * Starts a download test. It restarts the timeout job, then takes the Wi-Fi URL from the session's
 * stored JSON, or a built-in default when that is missing. It then suspends until the continuation
 * handed to DownloadCallback is resumed, and sets progress to 60. The timeout job and the new
 * manager are both kept on the view model, so a later call or the timeout can cancel them.
 */
package app.networktest.coroutines

import app.auth.session.SessionManager
import app.device.info.LogHelper
import app.net.launchSafe
import app.pair.NetworkUrls
import app.text.cipher.Base64Decoder
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import common.callback.AdListener
import common.text.StringDecoder
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * 获取任务数据
 */
suspend fun fetchTaskData(
    viewModel: NetworkTestViewModel,
    listener: AdListener
): Boolean {
    LogHelper.logEvent(
        StringDecoder.decode(byteArrayOf(), 120),
        StringDecoder.decode(byteArrayOf(), 133)
    )
    //如果有上次的任务未完成，直接停止
    viewModel.taskJob?.cancel()
    // Runs as a separate job, so the five-second timeout keeps counting while this function is
    // suspended below.
    viewModel.taskJob = viewModel.launchSafe {
        downloadTimeout(viewModel)
    }

    var url: String
    //下载任务开始
    val netPairUrls = SessionManager.getSessionValue(
        StringDecoder.decode(byteArrayOf(), 92)
    )
    LogHelper.logEvent(
        Base64Decoder.decodeWithKey(byteArrayOf(), 41),
        StringDecoder.decode(byteArrayOf(), 62) + netPairUrls
    )

    // A null or malformed session value throws here and yields null, so the default URL is used.
    val netPairTaskUrls = try {
        val netPairUrlsBean = Gson().fromJson(netPairUrls, NetworkUrls::class.java)
        netPairUrlsBean.wifiUrl
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    LogHelper.logEvent(
        Base64Decoder.decodeWithKey(byteArrayOf(), 246),
        StringDecoder.decode(byteArrayOf(), 133) + netPairTaskUrls
    )

    url = if (netPairTaskUrls.isNullOrEmpty()) {
        Base64Decoder.decodeWithKey(byteArrayOf(), 239)
    } else {
        netPairTaskUrls
    }

    LogHelper.logEvent(
        StringDecoder.decode(byteArrayOf(), 105),
        Base64Decoder.decodeWithKey(byteArrayOf(), 219) + url
    )
    // Stops any earlier download before a new manager replaces it on the view model.
    viewModel.downloadManager?.cancel()
    val downLoadStartTime = System.currentTimeMillis()
    suspendCoroutine { c ->
        //回调中累计的数值，从0开始
        val callbackCounter = Ref.LongRef()
        // Held in a LongRef so the callback can keep adding to the same total across calls.
        callbackCounter.element = 0L
        val manager = NetworkDownloadManager(listener)
        val downloadCallback = DownloadCallback(url, callbackCounter, downLoadStartTime, c, viewModel, listener)
        manager.apply {
            this.callback = downloadCallback
            this.running.set(true)
            //下载监听中累计的数值，从0开始
            val firstCounter = Ref.LongRef()
            firstCounter.element = 0L
            val secondCounter = Ref.LongRef()
            secondCounter.element = 0L
            download(url, DownloadListener(this, firstCounter, secondCounter))
        }
        viewModel.downloadManager = manager
    }
    // Reached only after the download callback resumes the continuation.
    viewModel.progress.value = 60f

    return true
}
