package ad.dialog.open

import android.content.Context
import app.ad.loader.AdLoader
import app.ad.status.AdRequest
import app.kots.state.KotsStateListener
import app.media.Consumer
import app.text.cipher.StringDecoder
import ad.slot.AdResult
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告启动器类
 * 
 * 提供便捷的广告显示功能，包括普通广告启动、强制广告启动
 * 以及结果回调处理，支持灵活的广告展示控制
 */
object AdLauncher {

    /**
     * 启动广告，支持普通显示和强制显示模式
     * 
     * @param context 上下文，用于启动广告活动
     * @param adUnitId 广告单元ID
     * @param forced 是否强制显示，跳过加载验证
     * @param consumer 广告结果回调
     * @return 是否成功启动广告
     */
    fun launch(
        context: Context, adUnitId: String, forced: Boolean,
        consumer: Consumer<AdStatus>?
    ): Boolean {
        return launchWithRequest(context, AdActivity.Request(adUnitId), forced, consumer)
    }

    /**
     * 强制启动广告，跳过加载验证直接显示
     * 
     * @param context 上下文，用于启动广告活动
     * @param adUnitId 广告单元ID
     * @param consumer 广告结果回调
     * @return 是否成功启动广告
     */
    fun launchForced(
        context: Context, adUnitId: String,
        consumer: Consumer<AdStatus>?
    ): Boolean {
        return launch(context, adUnitId, true, consumer)
    }

    /**
     * 使用自定义请求对象启动广告
     * 
     * @param context 上下文，用于启动广告活动
     * @param request 广告请求对象，包含广告配置信息
     * @param forced 是否强制显示，跳过加载验证
     * @param consumer 广告结果回调
     * @return 是否成功启动广告
     */
    fun launchWithRequest(
        context: Context, request: AdActivity.Request, forced: Boolean,
        consumer: Consumer<AdStatus>?
    ): Boolean {
        return launchWithResult(context, request, forced, CallbackAdapter(consumer))
    }

    /**
     * 启动广告的核心实现方法
     * 
     * 处理广告加载验证、活动启动和结果回调，提供完整的广告启动流程
     * 
     * @param context 上下文，用于启动广告活动
     * @param request 广告请求对象，包含广告配置信息
     * @param forced 是否强制显示，跳过加载验证
     * @param consumer 广告结果回调
     * @return 是否成功启动广告
     */
    fun launchWithResult(
        context: Context, request: AdActivity.Request,
        forced: Boolean, consumer: Consumer<AdResult<AdRequest>>?
    ): Boolean {
        // 非强制显示时，检查广告是否已加载
        if (!forced && !AdLoader.getInstance().showAd(request.adUnitId)) {
            consumer?.accept(
                AdResult(
                    AdRequest(request.adUnitId),
                    AdStatus.ERROR,
                    StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 227)
                )
            )
            return false
        }
        AdActivity.startActivity(
            context,
            request,
            ActivityCallback(context, consumer)
        )
        return true
    }

    /**
     * 广告活动回调适配器
     * 
     * 将广告活动的结果转发给回调，
     * 并在特定广告状态下更新上下文的KOTS状态
     */
    class ActivityCallback(
        private val context: Context, private val callback: Consumer<AdResult<AdRequest>>?
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(data: AdResult<AdRequest>) {
            callback?.accept(data)
            when (data.status.ordinal) {
                4 -> {
                    if (context is KotsStateListener) {
                        context.kotsEnabled = false
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 结果回调适配器
     * 
     * 将AdResult回调简化为AdStatus回调，提供更简洁的回调接口
     */
    internal class CallbackAdapter(
        private val callback: Consumer<AdStatus>?
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(data: AdResult<AdRequest>) {
            callback?.accept(data.status)
        }
    }
}
