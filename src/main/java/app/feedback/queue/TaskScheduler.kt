/*
 * Runs tasks through one shared priority queue. enqueue and cancel both change the queue and then
 * pass its head to dispatch. dispatch either runs the task now, posts it to the main looper with a
 * delay, or counts the attempt if the task is not in state 1. Delayed posts come back through
 * handleMessage and are dispatched again with the delay skipped. loginEndTime is one counter
 * shared by all tasks.
 */
package app.feedback.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.ErrorLogger
import ads.executor.MainThreadHandler
import app.text.cipher.codec.xor.ResourceStrings
import lib.strings.StringDecoder
import java.util.PriorityQueue

/**
 * Priority scheduler for [Task]s.
 *
 * Tasks are kept in a priority queue, highest priority first. A task runs its
 * [Task.callback] only while its state is 1 and no queued task has a higher
 * priority; delayed dispatches go through a main-thread [Handler].
 */
object TaskScheduler : Handler.Callback {
    /**
     * Computed once when the object first loads, by XOR-chaining a byte array, the same scheme
     * used for the log texts below.
     */
    val TAG: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 51).toByte()
        String(bs, Charsets.UTF_8)
    }
    val logger = ErrorLogger.getLogger(run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 165).toByte()
        String(bs, Charsets.UTF_8)
    })
    /**
     * The capacity of 5 is only a starting size. PriorityComparator makes peek return the highest
     * priority, and ties come out in no fixed order.
     */
    val queue: PriorityQueue<Task> by lazy { PriorityQueue(5, PriorityComparator) }
    /**
     * Built on first use on the main looper, with this object passed in, so delayed dispatches are
     * handled on the main thread.
     */
    val handler: Handler by lazy { MainThreadHandler(this, Looper.getMainLooper()) }

    // Number of consecutive dispatches of a task that was not in state 1
    var loginEndTime = 0

    /**
     * Only message code 1, the code dispatch uses for delayed posts, is handled. It is dispatched
     * again with ignoreDelay set so that a priority-1 task is not delayed twice. Every message
     * returns true.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 143).toByte()
            logger.log(String(bs, Charsets.UTF_8) + msg.obj)

            dispatch(msg.obj as Task, true)
        }
        return true
    }

    /**
     * The add happens under a lock, but the task dispatched afterwards is the current head, not
     * always the new one. For example, adding a priority-1 task while a priority-3 task waits
     * dispatches the priority-3 task again.
     */
    fun enqueue(task: Task) {
        val bs = byteArrayOf()
        for (i in 8 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 105).toByte()
        logger.log(String(bs, Charsets.UTF_8) + task)

        synchronized(TaskScheduler) {
            queue.add(task)
        }

        queue.peek()?.let { 
            dispatch(it, false)
        }
    }

    /**
     * The iterator removes at most the first task whose serial matches. The log and the new head's
     * dispatch below run even when no task matched.
     */
    fun cancel(seq: Int) {
        queue.iterator().run {
            while (hasNext()) {
                val task = next()
                if (task.serial == seq) {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 223).toByte()
                    logger.log(String(bs, Charsets.UTF_8) + task)
                    remove()
                    break
                }
            }
        }

        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 97).toByte()
        logger.log(String(bs, Charsets.UTF_8) + " " + seq)

        queue.peek()?.let {
            dispatch(it, false)
        }
    }

    fun dispatch(task: Task, ignoreDelay: Boolean) {
        // A task that is not in state 1 is never run. The shared counter rises to 4. On the fifth
        // call in a row it is above 3, so the task is cancelled by serial, which dispatches the
        // next head. The counter is not reset at that point.
        if (task.state != 1) {
            if (loginEndTime > 3) {
                logger.log(ResourceStrings.decode(byteArrayOf(), 106))
                cancel(task.serial)
            } else {
                loginEndTime++
            }
            val bs = byteArrayOf()
            for (i in 36 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 84).toByte()
            logger.log(String(bs, Charsets.UTF_8) + " " + task + ResourceStrings.decode(byteArrayOf(), 213) + loginEndTime)

            return
        }

        // A task in state 1 ends the streak of tasks that were not ready.
        loginEndTime = 0
        // Only a priority-1 task dispatched outside the handler waits, for 150 ms. The same task
        // coming back from handleMessage gets 0, as does any other priority.
        val delay = when (ignoreDelay) {
            true -> 0L
            else -> when (task.priority == 1) {
                true -> 150L
                false -> 0L
            }
        }
        val bs = byteArrayOf()
        for (i in 11 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 246).toByte()
        val prefix = String(bs, Charsets.UTF_8)
        val bs1 = byteArrayOf()
        for (i in 15 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (bs1[0].toInt() xor 188).toByte()
        logger.log(prefix + "," + task + String(bs1, Charsets.UTF_8) + delay)

        // The task runs only if no queued task has a strictly higher priority, so equal priorities
        // do not block it. Its state becomes 2 before the callback runs, so any later dispatch of
        // that task goes to the not-ready branch.
        if (delay == 0L) {
            val higherExists = queue.any { it.priority > task.priority }
            if (!higherExists) {
                logger.log(ResourceStrings.decode(byteArrayOf(), 89) + task.state + ResourceStrings.decode(byteArrayOf(), 225) + task)
                if (task.state == 1) {
                    logger.error("$task" + StringDecoder.decode(byteArrayOf(), 90))
                    task.state = 2
                    task.callback?.run()
                }
                return
            }

            // The task was blocked, so it is only logged. A later enqueue or cancel dispatches the
            // head again.
            val bs2 = byteArrayOf()
            for (i in 11 downTo 1) {
                bs2[i] = (bs2[i].toInt() xor bs2[i - 1].toInt()).toByte()
            }
            bs2[0] = (bs2[0].toInt() xor 246).toByte()
            val head = String(bs2, Charsets.UTF_8)
            val bs3 = byteArrayOf()
            for (i in 27 downTo 1) {
                bs3[i] = (bs3[i].toInt() xor bs3[i - 1].toInt()).toByte()
            }
            bs3[0] = (bs3[0].toInt() xor 201).toByte()
            logger.log(head + " " + task.label + " " + String(bs3, Charsets.UTF_8))
        } else {
            // The message carries the task, so the priority and state checks happen when
            // handleMessage delivers it, not now.
            handler.obtainMessage(1).apply {
                obj = task
            }.also { handler.sendMessageDelayed(it, delay) }
        }
    }
}
