package com.tz.gg.appproxy.online

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.time.sync.TimePredicate
import app.time.sync.TimeSourceRegistry
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineTimeWorkTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private class Until(val end: Long) : TimePredicate {
        override fun test(time: Long) = time >= end
    }

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @After
    fun tearDown() = TimeSourceRegistry.registry.clear()

    // The work's unique name is a hidden string (""), so its runs are found by the worker's class tag.
    private fun runs(): List<WorkInfo> {
        shadowOf(Looper.getMainLooper()).idle()
        return WorkManager.getInstance(context).getWorkInfosByTag(OnlineTimeWork::class.java.name).get()
    }

    // Registering a time entry hands the worker to WorkManager, which runs it at once: the time servers are hidden
    // strings, so the fetch fails inside the worker, which still answers success and keeps the entry.
    @Test
    fun registerRunsTheWorkThroughWorkManager() {
        TimeSourceRegistry.register("a", Until(100))

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runs().map { it.state })
        assertTrue(TimeSourceRegistry.registry.containsKey("a"))
    }

    // Expired entries go; the work is queued again (30 s later) only while some entry remains.
    @Test
    fun expireEntriesRemovesExpiredAndReschedulesWhileAnyRemain() {
        TimeSourceRegistry.registry["old"] = Until(100)
        TimeSourceRegistry.registry["new"] = Until(300)
        val worker = TestWorkerBuilder<OnlineTimeWork>(context, Executors.newSingleThreadExecutor()).build()

        worker.expireEntries(200)
        assertEquals(setOf("new"), TimeSourceRegistry.registry.keys)
        assertEquals(listOf(30_000L), runs().filter { it.state == WorkInfo.State.ENQUEUED }.map { it.initialDelayMillis })

        WorkManager.getInstance(context).cancelAllWork().result.get()
        worker.expireEntries(400)
        assertTrue(TimeSourceRegistry.registry.isEmpty())
        assertTrue(runs().none { it.state == WorkInfo.State.ENQUEUED })
    }
}
