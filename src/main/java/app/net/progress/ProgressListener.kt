package app.net.progress

/**
 * 描述: 文件状态监听
 */
interface ProgressListener {
    //更新当前进度
    fun update(
        currentByte: Long,
        totalByte: Long,
        contentLength: Long
    )

    //下载失败
    fun onFailed(throwable: Throwable?)

    //下载中断的回调
    fun onClose()

    //下载完成
    //是否下载成功
    fun onFinished(success: Boolean)
}
