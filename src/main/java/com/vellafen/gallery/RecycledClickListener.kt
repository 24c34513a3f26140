/*
 * Handles a click on the recycled-items screen by taking the activity's current items, showing a
 * loading dialog, and handing two steps to a StepRunner on the activity's lifecycle scope. In the
 * first step, an event is tracked and one cleanup task is scheduled per item on the IO dispatcher.
 * In the second, on the main thread, the loading dialog is dismissed, a confirmation dialog is
 * shown with a copy of the items, the selection is applied through the manager and a flag is
 * posted on the event bus. Each step stays suspended until its launched coroutine resumes it with
 * true.
 */
package com.vellafen.gallery

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.recycled.RecycledActivity
import com.common.kit.app.base.helper.StepRunner
import app.gallery.recycle.model.RecycledItem
import app.recycle.dialog.RecycledConfirmDialog
import gallery.util.flag.BooleanFlag
import app.gallery.manager.RecycledManager
import app.gallery.core.remove.Scheduler
import app.gallery.grid.recycle.job.CleanupTask
import app.gallery.recycle.job.CleanupJob
import app.gallery.recycle.job.RecycledItemHolder
import com.kit.core.data.EventTracker
import app.ui.base.BackKeyListener
import app.ui.base.LoadingActivity
import app.text.cipher.Base64Decoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import support.cipher.TextCipher

class RecycledClickListener(private val activity: RecycledActivity) : View.OnClickListener {

    override fun onClick(p0: View) {
        // The list is read once here and captured by both steps, so they work on the same items.
        val brightnessTutorial =
            RecycledActivity.getCurrentItems(
                activity
            )
        val complete: LoadingActivity = activity
        complete.loadingDialog.setMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 195))
        // Calling show only when the dialog is hidden avoids showing it twice.
        if (!complete.loadingDialog.isShowing) complete.loadingDialog.show()
        complete.loadingDialog.setOnKeyListener(BackKeyListener)
        // Touches outside the dialog cannot cancel it while the steps are running.
        complete.loadingDialog.setCanceledOnTouchOutside(false)
        val initSingleThread =
            activity.lifecycleScope

        // Steps run in order: queue cleanup jobs, then show the confirm dialog.
        val runner = StepRunner(null)
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                val value = Base64Decoder.decodeWithKey(byteArrayOf(), 138)
                EventTracker.track(value)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // With an empty list, no task is scheduled, but the step still resumes with
                    // true.
                    for (recycledItem in brightnessTutorial) {
                        // A new Scheduler is created for every item.
                        val scheduler = Scheduler()
                        val recycledItemHolder = RecycledItemHolder(recycledItem)
                        scheduler.schedule(CleanupTask(CleanupJob.TaskRunner(recycledItemHolder.item)))
                    }
                    stepContinuation.resume(true)
                }
            }
        })
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The loading dialog is dismissed only if it is still showing.
                    complete.loadingDialog.let { if (it.isShowing) it.dismiss() }
                    val version: FragmentActivity = activity
                    // The dialog gets its own mutable copy of the items, while the manager below
                    // receives the original list.
                    val items: MutableList<RecycledItem> = ArrayList()
                    items.addAll(brightnessTutorial)
                    val str = TextCipher.decode(byteArrayOf(), 67)
                    val recycledFragment = RecycledConfirmDialog()
                    recycledFragment.setItems(items, str)
                    val version2 = version.supportFragmentManager
                    recycledFragment.show(version2, Base64Decoder.decodeWithKey(byteArrayOf(), 90))
                    RecycledManager.getInstance().applySelection(
                        brightnessTutorial,
                        true
                    )
                    EventBus.getDefault().post(BooleanFlag(true))
                    stepContinuation.resume(true)
                }
            }
        })

        // The runner is started in lifecycleScope, so it is cancelled when the activity's
        // lifecycle is destroyed.
        initSingleThread.launch { runner.start() }

    }


}
