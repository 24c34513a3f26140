package com.vellafen.sceneslib

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.widget.memory.MemoryWidgetScheduler
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoryWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun queuedUpdates() = WorkManager.getInstance(context)
        .getWorkInfosByTag(MemoryWidgetUpdaterWork::class.java.name).get().size

    @Test
    fun firstWidgetStartsTheRefreshAndTheLastOneStopsIt() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val provider = MemoryWidgetProvider()
        provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        // the update runs at once; it stops at the activity service, whose name is a hidden string
        assertEquals(1, queuedUpdates())

        provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertFalse(MemoryWidgetScheduler.enabled)
        // once switched off, a worker's request for its next run queues nothing more
        MemoryWidgetScheduler.enqueueUpdate(context, 5L)
        assertEquals(1, queuedUpdates())
    }
}
