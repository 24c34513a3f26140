/*
 * Checks that SdkMMCWork, run directly through the test worker builder, reads the ad id from the
 * SDK config's values and hands it to AppProxy, and that the config result then carries code 0.
 * The value is put into ADConfig before the worker is built. AppProxy is then polled until the id
 * appears. The teardown empties the config values and the holder's last result, so no later test
 * sees either.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.ad.loader.AdManagerProvider
import app.debug.cache.AppProxy
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkMMCWorkTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Captured once per test instance, so clear() can reset its private "last" field by
     * reflection.
     */
    private val configResult = AdManagerProvider.FlowStoreHolder.get().configResult

    @After
    fun clear() {
        ADConfig.getInstance().values.clear()
        configResult.javaClass.getDeclaredField("last").apply { isAccessible = true }.set(configResult, null)
    }

    @Test
    fun theWorkFetchesTheAdIdFromTheSdkConfigRecord() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppProxy.startInitTask()
        assertNull(AppProxy.getSdkMmc())
        // the record's key is a hidden string (""): the SDK's value under it is the ad id
        ADConfig.getInstance().values[""] = "5002"

        val worker = TestListenableWorkerBuilder<SdkMMCWork>(context).build()
        // The id is polled for below, every 20 ms for up to 5 s, instead of being read straight
        // after the future completes.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())

        val deadline = System.currentTimeMillis() + 5000
        while (AppProxy.getSdkMmc() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("5002", AppProxy.getSdkMmc()?.id)
        assertEquals(0, configResult.get()?.code)
    }
}
