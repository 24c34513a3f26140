/*
 * Okio forwarding source that keeps a running byte count and reports every read, including the
 * final end-of-stream read, to the body's listener.
 */
package app.net.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * 描述: 带进度回调的数据源
 */
class ProgressSource(
    private val responseBody: ProgressResponseBody, private val source: Source,
    delegate: Source
) : ForwardingSource(delegate) {
    private var bytesRead = 0L
    private var totalBytes = 0L

    /**
     * Reports (this read, running total, content length), e.g. a 1000-byte body read as 400, then
     * 600, then end gives (400,400,1000), (600,1000,1000), (0,1000,1000).
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read: Long = super.read(sink, byteCount)
        //当读取完成会返回-1
        val finishedRead = if (read == -1L) 0L else read
        totalBytes = responseBody.contentLength()
        bytesRead += finishedRead
        //更新接受进度的监听者
        responseBody.listener.update(finishedRead, bytesRead, totalBytes)
        return read
    }

}
