/*
 * Resolves a main tab type to its Fragment and wraps the outcome in a TaggedValue. The number is 0
 * with the Fragment on success and 1 with only a message otherwise. The tab item is looked up
 * first, and its type picks how a Flowable of the Fragment is built. Every failure inside the type
 * branches is expressed as a Flowable.error rather than thrown, so a single await at the end
 * handles success, empty completion and errors in one place.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo

import io.reactivex.rxjava3.core.Flowable

import kotlinx.coroutines.reactive.awaitFirstOrNull

import app.media.TaggedValue
import base.core.app.ui.AppComponentHolder
import base.core.app.ui.BaseActivity
import base.core.util.log.Logger
import app.core.base.text.encoded.XorStrings
import app.debug.cache.EventThrottle
import app.debug.cache.AppProxy
import app.fragment.route.RouteRequest
import app.fragment.route.RouteVideoMapper
import app.fragment.route.TabFragmentLoader
import app.fragment.route.ValueExtractor
import app.tabs.pager.TabUtils

import util.text.StringDecoder
import app.text.cipher.Base64Decoder

/**
 * 获取主tab数据类
 */
class TabContainerViewModel : ViewModel() {

    /**
     * 根据类型获取Fragment方法
     */
    suspend fun loadDataSync(activity: FragmentActivity, type: String): TaggedValue<Fragment> {

        //寻找是否存在此主tab类型
        val item = TabUtils.findItemByType(type)
        // An unknown tab type returns status 1 straight away, before any Flowable is built or
        // awaited.
        if (item == null) {
            val tip = StringDecoder.decode(byteArrayOf(), 53)
            return TaggedValue(1, tip)
        }

        // The when must produce a Flowable in every branch; errors are deferred into
        // Flowable.error so the try block below turns them into status 1.
        val data: Flowable<Fragment> = when (item.type) {
            Base64Decoder.decode(byteArrayOf(), 103) -> {
                // The route path later reads request.activity.schedulers, so other activity kinds
                // end in the error branch.
                if (activity is BaseActivity) {
                    //根据route构建所需的参数
                    val request = RouteRequest(activity, item)
                    val options = request.options
                    // Checks run in order and the first match wins: null options, an unexpected
                    // options type, then three EventThrottle gates.
                    if (options == null) {
                        Logger.log(Base64Decoder.decode(byteArrayOf(), 221))
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (237.toByte().toInt() xor bytes[0].toInt()).toByte()
                        Flowable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    } else if (options.type != StringDecoder.decode(byteArrayOf(), 11)) {

                        Logger.log(Base64Decoder.decode(byteArrayOf(), 67) + options.type + "")
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (237.toByte().toInt() xor bytes[0].toInt()).toByte()
                        Flowable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottle.canRunFeature(AppComponentHolder.baseAppComponent.context())) {
                        EventThrottle.reportStep(4)
                        Logger.log(StringDecoder.decode(byteArrayOf(), 29) + XorStrings.xorString242())
                        Flowable.error(IllegalStateException(XorStrings.systemErrorMessage()))
                    } else if (EventThrottle.isFeatureEnabled()) {
                        EventThrottle.reportAction(4)
                        Logger.log(Base64Decoder.decode(byteArrayOf(), 254) + XorStrings.featureDetail()
                        )
                        Flowable.error(IllegalStateException(XorStrings.systemErrorMessage()))
                    } else if (EventThrottle.matchesRegion()) {
                        EventThrottle.reportEvent(4)
                        Logger.log(Base64Decoder.decode(byteArrayOf(), 146) + XorStrings.regionDetail()
                        )
                        Flowable.error(IllegalStateException(XorStrings.systemErrorMessage()))
                    } else {
                        //解析出该Fragment或Activity
                        val navigator = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 53))
                            .navigation()

                        // Navigation returns an untyped object; only a KuaiShouVideo instance
                        // continues, and null or any other type becomes an error.
                        val tab = navigator as? KuaiShouVideo
                        if (tab == null) {
                            Flowable.error(IllegalStateException(Base64Decoder.decode(byteArrayOf(), 161)))
                        } else {
                            // The options pass through OooOoO with the activity's scheduler, then
                            // through ooO0000o with RouteVideoMapper built from the request and
                            // tab, then through ooO0000o with ValueExtractor to produce the
                            // Fragment.
                            val routeNavigation =
                                Flowable.just(options)
                                    .OooOoO(request.activity.schedulers.scheduler())
                                    .ooO0000o(RouteVideoMapper(request, tab))
                                    .ooO0000o(ValueExtractor)

                            routeNavigation
                        }
                    }

                } else {
                    Flowable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 50)))
                }
            }
            Base64Decoder.decode(byteArrayOf(), 14) -> {
                // While AppProxy reports started, this tab type is refused with an error instead
                // of being loaded.
                if (AppProxy.isStarted()) {
                    Flowable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 204)))
                } else {
                    // The two boolean flags are passed to TabFragmentLoader as they stand; load()
                    // supplies the Flowable directly.
                    TabFragmentLoader(
                        item,
                        activity,
                        true,
                        false,
                    ).load()
                }
            }
            else -> {
                // Any other item type has no loader and fails with an error.
                val tip = Base64Decoder.decode(byteArrayOf(), 157)
                Flowable.error(IllegalStateException(tip))
            }
        }
        try {
            // Suspends until the first emission; a Fragment gives status 0 with that value, and a
            // stream that completes empty gives status 1 with no value.
            return data.awaitFirstOrNull()
                ?.run {
                    val tip = StringDecoder.decode(byteArrayOf(), 240)
                    TaggedValue(0, tip, this)
                }
                ?: run {
                    val tip2 = Base64Decoder.decode(
                        byteArrayOf(57, 88, 47, 102, 78, 52, 111, 51, 48, 110, 98, 72, 76, 53, 115, 43, 10),
                        16
                    )
                    TaggedValue(1, tip2)
                }
        } catch (op: Throwable) {
            // Errors from any branch, including the deferred Flowable.error values, land here, are
            // printed, and fall through to the fallback below.
            op.printStackTrace()
        }

        // Reached only after an exception, so the result is always status 1 without a Fragment.
        val tip0 = StringDecoder.decode(byteArrayOf(), 84)
        return TaggedValue(1, tip0)
    }
}
