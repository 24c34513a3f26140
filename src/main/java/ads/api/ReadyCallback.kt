package ads.api

/**
 * 就绪回调接口。
 */
interface ReadyCallback {
    /**
     * 目标就绪时触发。
     */
    fun onReady()
}
