package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.ad.loader.AdManagerProvider
import app.alive.work.WorkScheduler
import app.base.data.local.alive.store.Cache
import app.debug.cache.AppProxy
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicBoolean

// The works as WorkScheduler queues them (their unique names are hidden strings: "", which WorkManager takes as unnamed).
@RunWith(RobolectricTestRunner::class)
class ScheduledWorksTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val manager = AdManagerProvider.manager()
    private val slotList = manager.slotList
    private val proxyStarted = AppProxy.isStarted()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun restore() {
        ADConfig.getInstance().o000O0 = null
        manager.slotList = slotList
        if (!proxyStarted) {
            (AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
            AppProxy.readyState.update(false)
        }
    }

    private fun infos(cls: Class<*>) = WorkManager.getInstance(context).getWorkInfosByTag(cls.name).get()

    // Runs the one queued work of that class (its network constraint and delay met) and waits for the next it queues.
    private fun runQueued(cls: Class<*>, seconds: Int = 5): WorkInfo {
        val first = infos(cls).single { it.state == WorkInfo.State.ENQUEUED }
        WorkManagerTestInitHelper.getTestDriver(context)!!.run { setAllConstraintsMet(first.id); setInitialDelayMet(first.id) }
        repeat(seconds * 50) {
            infos(cls).firstOrNull { it.id != first.id && it.state == WorkInfo.State.ENQUEUED }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no next run of ${cls.simpleName}")
    }

    @Test
    fun appAliveWorkCountsTheFirstAliveDayAndQueuesItselfForOneOClock() {
        WorkScheduler.scheduleAppAlive(0)
        val next = runQueued(AppAliveWork::class.java)
        assertEquals(1, Cache.getRecord(AppAliveWork.aliveKey)!!.count)
        assertTrue(next.initialDelayMillis in 1..25 * 3600_000L)
        // run again before 01:00 of the next day: the day is not counted twice
        runQueued(AppAliveWork::class.java)
        assertEquals(1, Cache.getRecord(AppAliveWork.aliveKey)!!.count)
    }

    @Test
    fun sdkConfigDogWorkQueuesTheMissingLoadsAndWatchesAgainIn15s() {
        AppProxy.startInitTask()
        manager.slotList = null
        WorkScheduler.scheduleSdkConfigDog(0)
        assertEquals(15_000L, runQueued(SdkConfigDogWork::class.java).initialDelayMillis)
        // no slot list, no online config, no ad id: each load is queued (their delays in ms)
        val queued = listOf(SdkConfigUpdateWork::class.java, OlCfgUpdateWork::class.java, SdkMMCWork::class.java)
        assertEquals(listOf(0L, 3000L, 1000L), queued.map { infos(it).single().initialDelayMillis })
    }

    @Test
    fun sdkConfigUpdateWorkReloadsTheSlotListAndQueuesTheNextReloadInAnHour() {
        ADConfig.getInstance().o000O0 = ADConfig.ADPositionList().apply { add(ADConfig.ADPosition("splash", "video", "s1")) }
        manager.slotList = null
        AppProxy.startInitTask()
        WorkScheduler.scheduleSdkConfigUpdate(0)
        // the work polls the load's outcome after 11 s
        val next = runQueued(SdkConfigUpdateWork::class.java, 20)
        assertEquals("splash", manager.slotList!!.slots.single().name)
        assertEquals(3600_000L, next.initialDelayMillis)
    }
}
