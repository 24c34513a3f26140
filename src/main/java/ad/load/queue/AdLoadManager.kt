/*
 * Serialises ad load requests. enqueue marks a task as started, puts it on a shared pending queue
 * and starts draining. drainQueue empties that queue and rejects any task that a configured filter
 * claims. Each remaining task goes to a loader cached per non-empty format key, and loading then
 * proceeds through that loader's own queue and tryLoad.
 */
package ad.load.queue

import app.ad.loader.AdManagerProvider
import app.ad.loader.AdLogger
import ad.task.AdTask
import app.pool.QueuePool
import app.text.cipher.core.decode.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import common.cipher.TextDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告加载队列管理器（单例）
 *
 * 对外提供：
 *   - enqueue()：将广告任务加入待处理队列并触发排队处理
 *   - drainQueue()：从队列取出任务，经 isUnhandled() 校验后分发 tryLoad()
 *   - isUnhandled()：拦截链校验，判断某广告是否允许加载
 */
internal class AdLoadManager private constructor() {

    companion object {
        private val instanceLazy = lazy { AdLoadManager() }
        fun getInstance(): AdLoadManager = instanceLazy.value

        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 37)
        }
    }

    internal val cacheByKey = ConcurrentHashMap<String, AdPlacementLoader>()
    internal val pendingQueue = QueuePool<AdTask>()

    var isProcessing = AtomicBoolean(false)


    /**
     * 从配置取出拦截链，逐个调用 apply()，任意返回 true 则拦截；
     * 全部返回 false 则放行（允许加载）。
     *
     * @return true = 放行（允许加载），false = 拦截
     */
    fun isUnhandled(task: AdTask): Boolean {
        // Filters are checked in order and the first one returning true ends the scan; a null
        // result counts as not claiming the task, and an empty chain lets every task through.
        val filterChain = AdManagerProvider.getInstance().filters
        for (item in filterChain) {
            if (item.apply(task.getInfo()) == true) {
                AdLogger.AMI.d(
                    TextDecoder.decode(byteArrayOf(), 16),
                    "${StringDecoder.decode(byteArrayOf(), 161)}${task.getInfo()}"
                )
                return false
            }
        }
        return true
    }

    /**
     * 根据任务获取或创建对应的加载器实体
     */
    internal fun getOrCreateEntry(task: AdTask): AdPlacementLoader? {
        // A task with an empty format gets no loader and the caller drops it.
        val loadKey = task.getInfo().format.takeIf { it.isNotEmpty() } ?: return null
        // Kotlin's getOrPut on a ConcurrentHashMap may run its factory more than once under
        // contention, so the lock keeps this to a single loader per key.
        synchronized(this) {
            return cacheByKey.getOrPut(loadKey) { AdPlacementLoader(loadKey) }
        }
    }

    // ────────────────────────────────────────────────────────────────────────
    // 对外：入队
    // ────────────────────────────────────────────────────────────────────────

    fun enqueue(task: AdTask) {
        // Status is reported before queueing, so a task rejected while draining sees LOAD_START
        // and then LOAD_FAILED.
        task.notifyStatus(AdStatus.LOAD_START)

        pendingQueue.queue.add(task)

        drainQueue()
    }

    // ────────────────────────────────────────────────────────────────────────
    // 排队处理
    // ────────────────────────────────────────────────────────────────────────

    /**
     * 从待处理队列逐个取出任务，先经过拦截链校验，通过后交给对应的 PlacementLoader.tryLoad()；
     * 不通过则直接通知失败并丢弃。
     */

    @Synchronized
    fun drainQueue() {
        // getAndSet lets only one drain run at a time; a reentrant call on the same thread returns
        // at once, and its task is still handled because the running loop polls until the queue is
        // empty.
        if (isProcessing.getAndSet(true)) return
        while (true) {
            val task = pendingQueue.queue.poll() ?: break
            if (!isUnhandled(task)) {
                task.notifyStatus(AdStatus.LOAD_FAILED)
                continue
            }
            // A task without a loader key is skipped here with no further status notice.
            val entry = getOrCreateEntry(task) ?: continue
            // The task joins the loader's queue before tryLoad is called, so that non-preload load
            // can find it.
            entry.pendingAds.queue.add(task)
            entry.tryLoad(isPreload = false)
        }
        // The flag is cleared only after the queue has come up empty.
        isProcessing.set(false)
    }
}
