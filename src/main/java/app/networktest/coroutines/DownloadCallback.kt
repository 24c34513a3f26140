package app.networktest.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.model.Payload
import app.net.progress.ProgressListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * The test download's progress: each read gives the speed so far (bytes per second since [startTime], the bytes
 * counted in [received]) as [viewModel]'s payload and the time run as its timer, while [owner]'s page lives; the
 * end, a failure (payload code -1) or the stop resumes the test ([continuation]) once.
 */
class DownloadCallback(
    val url: String,
    val received: Ref.LongRef,
    val startTime: Long,
    val continuation: Continuation<Unit>,
    val viewModel: NetworkTestViewModel,
    val owner: LifecycleOwner
) : ProgressListener {
    private val resumed = AtomicBoolean(false)

    override fun update(currentByte: Long, totalByte: Long, contentLength: Long) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        received.element = totalByte
        val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(1L)
        viewModel.timer.postValue(elapsed)
        viewModel.payload.postValue(Payload(0, data = received.element * 1000 / elapsed))
    }

    override fun onFailed(throwable: Throwable?) {
        viewModel.payload.postValue(Payload(-1, throwable?.message))
        resume()
    }

    override fun onClose() = resume()

    override fun onFinished(success: Boolean) = resume()

    private fun resume() {
        if (resumed.compareAndSet(false, true)) continuation.resume(Unit)
    }
}
