package com.mc.cpyr.lib_common.http

import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.common.util.update.UpdateWorkScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkUpdateTest {

    // The probe's host is a hidden string: it cannot be reached, so the worker turns updates off, asks to be
    // retried and puts itself back in the queue (the dialogs' show-gate then stays closed).
    @Test
    fun unreachableProbeTurnsUpdatesOffAndRequeuesTheWorker() {
        val context = RuntimeEnvironment.getApplication() as Context
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        UpdateWorkScheduler.updateEnabled = true
        val worker = TestListenableWorkerBuilder<NetworkUpdate>(context).build()

        val result = worker.startWork().get(20, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.retry(), result)
        assertFalse(UpdateWorkScheduler.updateEnabled)
        // The worker queues itself again after it has answered: wait for that.
        val manager = WorkManager.getInstance(context)
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.getWorkInfosByTag("").get().none { !it.state.isFinished } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertTrue(manager.getWorkInfosByTag("").get().any { !it.state.isFinished })
        // one request only, the quick retry: it is not replaced by the hourly one
        Thread.sleep(300)
        assertEquals(listOf(TimeUnit.SECONDS.toMillis(1500)), manager.getWorkInfosByTag("").get().map { it.initialDelayMillis })
    }
}
