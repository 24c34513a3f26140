/*
 * Drives a hot-news list app widget. Each lifecycle callback logs a message. Enabling schedules
 * HotNewsWorker and HotTimeWorker, and disabling passes both to ProxyWorker.executeInBackground. A
 * matching broadcast action schedules a news refresh, and also resets paging when the list is
 * empty. Shared search state lives in the companion's AtomicReference. Code reaches it through
 * getState, which replaces a null value with a fresh HotSearchState. Callers then mutate its
 * fields in place.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.host.fragment.LogTag
import app.logging.core.log
import app.telrinex.TelriNexUpdater
import app.news.hot.widget.HotNewsWidgetViews
import app.telrinex.worker.HotNewsWorker
import app.telrinex.worker.HotTimeWorker
import app.news.hot.model.HotSearchState
import app.text.crypt.core.TextCipher
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import strings.codec.StringCodec

class TelriNexProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogTag.instance.log(
            StringCodec.decode(byteArrayOf(), 224),
            StringCodec.decode(byteArrayOf(), 190)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogTag.instance.log(
            TextCipher.decode(byteArrayOf(), 30),
            StringCodec.decode(byteArrayOf(), 8)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogTag.instance.log(
            StringCodec.decode(byteArrayOf(), 20),
            StringCodec.decode(byteArrayOf(), 9)
        )
        // On disable the two workers are handed to executeInBackground instead of scheduleWork, so
        // no delay is given.
        ProxyWorker.executeInBackground(HotNewsWorker::class.java)
        ProxyWorker.executeInBackground(HotTimeWorker::class.java)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogTag.instance.log(
            StringCodec.decode(byteArrayOf(), 84),
            StringCodec.decode(byteArrayOf(), 41)
        )
        // HotNewsWorker gets a 5000 ms delay, while HotTimeWorker gets 0 ms, so the time worker is
        // scheduled with no wait.
        ProxyWorker.scheduleWork(
            HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5)
        )
        ProxyWorker.scheduleWork(
            HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0)
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // A null context, null intent or unnamed action ends handling, but only after the base
        // class has already processed the broadcast.
        context ?: return
        intent ?: return

        val action = intent.action ?: return

        LogTag.instance.log(
            StringCodec.decode(byteArrayOf(), 32),
            StringCodec.decode(byteArrayOf(), 0) + action
        )
        if (action == StringCodec.decode(byteArrayOf(), 37)) {
            // Paging is reset to page 1 and both updater calls run only when items are null or
            // empty. The zero-delay news worker below is scheduled for every matching action
            // either way.
            if (getState().items.isNullOrEmpty()) {
                getState().pageNo = 1
                TelriNexUpdater.update()
                TelriNexUpdater.refreshHotList()
            }

            ProxyWorker.scheduleWork(
                HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0)
            )
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogTag.instance.log(
            StringCodec.decode(byteArrayOf(), 240),
            TextCipher.decode(byteArrayOf(), 216)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        LogTag.instance.log(
            TextCipher.decode(byteArrayOf(), 1),
            TextCipher.decode(byteArrayOf(), 30)
        )

        // The log call above runs even with null arguments; these returns only skip the view
        // updates.
        context ?: return
        appWidgetManager ?: return
        appWidgetIds ?: return

        for (appWidgetId in appWidgetIds) { // 单一列表可以不管appWidgetId
            // Each id gets its own newly built views object, filled by update before being pushed
            // to the manager.
            val views = HotNewsWidgetViews()
            views.update()
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {

        @JvmField
        val state = AtomicReference(HotSearchState())

        init {
            TextCipher.decode(byteArrayOf(), 207)
            TextCipher.decode(byteArrayOf(), 9)
            StringCodec.decode(byteArrayOf(), 115)
        }

        fun setText(text: String?) {
            // A null text is stored as an empty keyword.
            getState().keyword = text ?: ""
        }

        fun getState(): HotSearchState {
            var value: HotSearchState? = state.get()
            // A null reference is replaced with a new HotSearchState. Otherwise the existing
            // instance is returned, and later writes change it for every caller.
            if (value == null) {
                value = HotSearchState()
                state.set(value)
            }

            return value
        }
    }
}
