/*
 * Builds a queue Task, ties the caller's callback to it and enqueues it through TaskScheduler when
 * run.
 */
package app.ad.report.sender

import android.os.Bundle
import app.feedback.queue.Task
import app.feedback.queue.TaskScheduler

class BundleCallbackTask(@JvmField val bundle: Bundle, @JvmField val callback: Runnable) : Runnable {
    override fun run() {
        val bytes = byteArrayOf()
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 101).toByte()
        val task = Task(String(bytes, Charsets.UTF_8), 1)
        val scheduler = TaskScheduler
        // Records the task's serial in the shared Bundle under TaskScheduler.TAG, before the
        // callback is set and the task is enqueued.
        bundle.putInt(TaskScheduler.TAG, task.serial)
        task.callback = callback
        scheduler.enqueue(task)
    }
}
