package app.base.core.lib.app.runtime

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs blocks on the main thread for a host: a block whose host is destroyed by then is dropped. */
class Dispatcher(private val host: LifecycleOwner) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post {
            if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) block()
        }
    }
}
