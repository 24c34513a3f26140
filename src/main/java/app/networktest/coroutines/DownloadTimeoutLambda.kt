/*
 * Waits 5000 ms, logs an event, then cancels the view model's current download, which caps how
 * long one can run.
 */
package app.networktest.coroutines

import app.device.info.LogHelper
import app.text.cipher.Base64Decoder
import common.text.StringDecoder
import kotlinx.coroutines.delay

suspend fun downloadTimeout(viewModel: NetworkTestViewModel) {
    delay(5000L)
    LogHelper.logEvent(
        StringDecoder.decode(byteArrayOf(), 26),
        Base64Decoder.decodeWithKey(byteArrayOf(), 49)
    )
    // The manager is read after the delay, so one set in the meantime is the one cancelled; if it
    // is null, nothing happens.
    viewModel.downloadManager?.cancel()
}
