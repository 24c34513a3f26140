package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.net.progress.ProgressInterceptor
import app.net.progress.ProgressListener
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The network test's download: fetches [download]'s address with each read reported to [callback], while
 * [running]; [cancel] (or the end of [owner]'s page) stops it and tells the callback.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {
    var callback: ProgressListener? = null
    val running = AtomicBoolean(false)
    private var call: Call? = null

    fun download(url: String, listener: Callback) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(callback!!)).build()
        call = client.newCall(Request.Builder().url(url).build()).also { it.enqueue(listener) }
    }

    fun cancel() {
        if (running.getAndSet(false)) {
            call?.cancel()
            callback?.onClose()
        }
    }
}
