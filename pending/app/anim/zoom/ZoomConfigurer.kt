package app.anim.zoom

import shared.callback.CallbackList

/**
 * 传给 ZoomTween 的配置回调，不对 [CallbackList] 做任何额外设置。
 */
object ZoomConfigurer : (CallbackList) -> Unit {
    override fun invoke(config: CallbackList) {
    }
}
