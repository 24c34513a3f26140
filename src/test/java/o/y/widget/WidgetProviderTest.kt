package o.y.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.keepalive.KeepAliveReceiver
import app.widget.speed.SpeedWidgetScheduler
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    @Test
    fun theSpeedWidgetShowsTheSpeedAndUpdatesItselfUntilItsStopButton() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))

        // placing the widget draws the speed through the provider's update: its label and size are formatted with
        // hidden strings (""), so the text is the space between them
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.kqo)
        val view = widgets.getViewFor(id)
        assertEquals(" ", view.findViewById<TextView>(R.id.n2p).text.toString())
        assertEquals(100, view.findViewById<ProgressBar>(R.id.dq5).max)

        // the first widget turns the updates on and queues the update work (its unique name is a hidden string, "",
        // which WorkManager takes as no name: each run queues one more)
        WidgetProvider().onEnabled(context)
        assertTrue(SpeedWidgetScheduler.enabled)
        val manager = WorkManager.getInstance(context)
        Thread.sleep(200)
        val base = queued(manager)
        assertTrue(base >= 1)

        // the work updates the widgets and queues its next run
        val work = TestListenableWorkerBuilder<SpeedWidgetUpdaterWork>(context).build()
        assertEquals(ListenableWorker.Result.success(), work.doWork())
        awaitQueued(manager, base + 1)

        // the widget's stop button turns the updates off: the next run queues nothing more
        KeepAliveReceiver().onReceive(context, Intent(KeepAliveReceiver.stopAction))
        assertFalse(SpeedWidgetScheduler.enabled)
        work.doWork()
        Thread.sleep(200)
        assertEquals(base + 1, queued(manager))
    }

    private fun queued(manager: WorkManager): Int =
        manager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().size

    private fun awaitQueued(manager: WorkManager, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (queued(manager) < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(count, queued(manager))
    }
}
