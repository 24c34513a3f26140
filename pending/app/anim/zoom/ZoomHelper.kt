package app.anim.zoom

import android.view.View
import app.core.common.util.view.tween.ZoomTween
import com.mc.cpyr.lib_common.utils.anim.AnimType
import shared.callback.AdListener

/**
 * 缩放辅助类：
 * - 对应 AnimType.ZOOM 类型；
 * - 提供简洁的 zoomIn 方法；
 * - 内部调用 ZoomTween 实现实际的缩放动画。
 */
object ZoomHelper {

    /**
     * 对[view]应用缩放动画。
     *
     * @param view 要动画化的 View
     * @param listener 传给 ZoomTween 的监听器
     * @param fromScale 起始缩放，同时作为最终目标值
     * @param toScale 中间缩放
     * @param durationMillis 动画时长（ms）
     */
    @JvmStatic
    fun zoomIn(
        view: View,
        listener: AdListener,
        fromScale: Float = 1f,
        toScale: Float = 1.1f,
        durationMillis: Long = 1000L
    ) {
        val animType = AnimType.ZOOM
        ZoomTween(listener, ZoomConfigurer)
            .start(view, durationMillis, startValue = fromScale, endValue = toScale, target = fromScale)
    }
}
