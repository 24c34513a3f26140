package com.base.framework.core.net.api

import app.base.lib.core.app.cache.CacheViewModel
import app.net.request.PageRequest
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

/** The game's records API: [requestLottery] stores the lottery record on the server. */
object CpuAdManager {

    fun requestLottery(): Request = Request()

    /** One post: its named parameters go as a JSON object; the reply text comes on the scheduler set. */
    class Request {
        private val params = LinkedHashMap<String, String>()
        private var scheduler: Scheduler? = null

        fun param(name: String, value: String): Request {
            params[name] = value
            return this
        }

        fun observeOn(scheduler: Scheduler): Request {
            this.scheduler = scheduler
            return this
        }

        fun subscribe(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit): Disposable {
            // the API path is not in the sources: the post goes to the API's base address
            val reply = PageRequest.api().postData("", CacheViewModel.baseAppComponent.gson().toJson(params))
            return (scheduler?.let { reply.observeOn(it) } ?: reply).subscribe(onSuccess, onError)
        }
    }
}
