package app.networktest.coroutines

import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer

/**
 * Reads the test download's body and drops it while [manager] runs ([received] counts the bytes, [reads] the
 * reads); the end or a failure goes to the manager's callback, unless the download was stopped first.
 */
class DownloadListener(
    val manager: NetworkDownloadManager,
    val received: Ref.LongRef,
    val reads: Ref.LongRef
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (manager.running.getAndSet(false)) manager.callback?.onFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val source = it.body!!.source()
            val sink = Buffer()
            while (manager.running.get()) {
                val read = source.read(sink, 8192L)
                if (read == -1L) break
                received.element += read
                reads.element++
                sink.clear()
            }
        }
        if (manager.running.getAndSet(false)) manager.callback?.onFinished(response.isSuccessful)
    }
}
