/*
 * Bridges the worker's callback future to a coroutine that sends an update notification with a
 * null argument; the notifier's outcome never reaches the future.
 */
package com.mc.cpyr.mrhtq.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

import com.app.notify.update.core.UpdateNotifier

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UpdateNotificationAction : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
        // The notification runs detached; the work itself reports success right away.
        GlobalScope.launch {
            UpdateNotifier().notifyUpdate(null)
        }
        // The Boolean from set becomes the resolver's debug tag.
        return completer.set(ListenableWorker.Result.success())
    }
}
