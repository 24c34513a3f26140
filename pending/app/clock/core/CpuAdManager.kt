package app.clock.core

import java.util.concurrent.atomic.AtomicBoolean
import app.scene.SceneViewModel
import common.function.ValueConsumer

abstract class CpuAdManager(
    val consumer: ValueConsumer<String>,
) : SceneViewModel, Runnable {

    /**
     * start는 한번만 실행 할 수 있도록
     */
    val started = AtomicBoolean(true)

    override fun start() {
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    open fun reset() {

    }

    open fun dispatch(url: String) {
        consumer.accept(url)
    }
}
