package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.storage2.AppContextHolder
import app.time.sync.TimePredicate
import app.time.sync.TimeSourceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnlineTimeWorkTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    private fun expiresAt(time: Long) = object : TimePredicate {
        override fun test(p: Long): Boolean = p >= time
    }

    @After
    fun clear() {
        TimeSourceRegistry.registry.clear()
    }

    @Test
    fun registeringQueuesTheWorkWhichDropsExpiredEntriesAndRequeuesForTheRest() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        TimeSourceRegistry.register("soon", expiresAt(100L))
        TimeSourceRegistry.register("later", expiresAt(200L))
        val manager = WorkManager.getInstance(context)
        fun pending() = manager.getWorkInfosByTag(OnlineTimeWork::class.java.name).get().count { !it.state.isFinished }
        // the test work manager ran each at once (their unique name is a hidden string, "", so neither replaced the
        // other): the time fetch fails, both entries stay and each work waits to run again
        assertEquals(listOf(1, 1), manager.getWorkInfosByTag(OnlineTimeWork::class.java.name).get().map { it.runAttemptCount })
        assertEquals(2, pending())
        assertEquals(setOf("soon", "later"), TimeSourceRegistry.registry.keys)

        val worker = TestListenableWorkerBuilder<OnlineTimeWork>(context).build()
        worker.expireEntries(150L)
        assertEquals(setOf("later"), TimeSourceRegistry.registry.keys)
        assertEquals(3, pending())

        // the time servers are hidden strings (none here): the fetch fails, nothing expires, the work asks to run again
        assertEquals(ListenableWorker.Result.retry(), worker.doWork())
        assertEquals(setOf("later"), TimeSourceRegistry.registry.keys)
    }
}
