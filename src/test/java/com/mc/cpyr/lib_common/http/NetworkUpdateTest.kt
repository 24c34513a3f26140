package com.mc.cpyr.lib_common.http

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.common.util.update.UpdateWorkScheduler
import app.storage2.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkUpdateTest {

    @Test
    fun anUnreachableProbeTurnsUpdatesOffAndSchedulesTheNextCheck() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        UpdateWorkScheduler.updateEnabled = true

        // the probe's host is a hidden string, kept as its bytes: it does not resolve
        val result = TestListenableWorkerBuilder<NetworkUpdate>(app).build().startWork().get(20, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.retry(), result)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UpdateWorkScheduler.updateEnabled)
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(NetworkUpdate::class.java.name).get()
        // both schedules of the failed probe wait (their unique name is a hidden string, "" here)
        assertTrue(queued.isNotEmpty() && queued.all { it.state == WorkInfo.State.ENQUEUED })
    }
}
