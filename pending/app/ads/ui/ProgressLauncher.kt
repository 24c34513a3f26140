/*
 * Polls every half second, for up to ten seconds, whether PageRegistry holds pageKey. A hit
 * reports a successful ad event with the tick index, stops the ad and opens SplashActivity with
 * the request as JSON and the page key. Reaching the last tick reports a failure and stops the ad
 * instead.
 */
package app.ads.ui

import android.content.Intent
import app.base.core.common.di.holder.AppComponentHolder
import app.base.core.common.util.log.ErrorLogger
import ad.flow.popup.FlowAdRequest
import app.feature.main.navigation.launcher.ActivityLauncher
import app.sdk.core.ads.internal.page.PageRegistry
import app.security.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import lib.text.TextDecoder
import app.splash2.SplashActivity

class ProgressLauncher(
    private val pageKey: String,
    private val model: FlowAdRequest,
) {
    suspend fun run() {
        flow {
            // Emits the elapsed time every 500 ms, from 0 up to 10000
            for (elapsed in 0L..10000L step 500L) {
                // The delay runs before each emit, so 0 arrives after 500 ms and 10000, the 21st
                // value, after 10.5 s. flowOn keeps this timing on Dispatchers.IO while collection
                // stays in the caller's context.
                delay(500L)
                emit(elapsed)
            }
        }.flowOn(Dispatchers.IO).catch {
            // Ignore
        }.collect { elapsedTime ->
            val index = (elapsedTime / 500L).toInt()
            // The index is elapsed / 500: 0 through 19 here, 20 on the final tick, which alone
            // takes the timeout branch.
            if (elapsedTime < 10000L) {
                ErrorLogger.log(PopupAdManager.ACTION_NAME, StringDecoder.decode(byteArrayOf(), 251))

                if (PageRegistry.getInstance().contains(pageKey)) {
                    ErrorLogger.log(PopupAdManager.ACTION_NAME, TextDecoder.decode(byteArrayOf(), 246))

                    PopupAdManager.reportAdEvent(pageKey, model, index, success = true)
                    PopupAdManager.stopAd()

                    val context = AppComponentHolder.baseAppComponent.application()
                    val intent = Intent(context, SplashActivity::class.java).apply {
                        putExtra(TextDecoder.decode(byteArrayOf(), 190), PopupAdManager.gsonLazy.value.toJson(model))
                        putExtra(StringDecoder.decode(byteArrayOf(), 13), pageKey)
                    }
                    ActivityLauncher.start(AppComponentHolder.baseAppComponent.application(), intent)
                }
            } else {
                ErrorLogger.log(PopupAdManager.ACTION_NAME, StringDecoder.decode(byteArrayOf(), 231))
                // 等待超时
                PopupAdManager.reportAdEvent(pageKey, model, index, success = false)
                PopupAdManager.stopAd()
            }
        }
    }
}
