package com.app.game.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.foundation.core.android.support.logging.AppLog
import com.mc.cpyr.lib_common.base.MessageEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** A game screen's view model: its requests end with it; [messageEvent] carries the texts its screen shows. */
abstract class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    val messageEvent = MutableLiveData<MessageEvent>()

    val logger: AppLog.Printer by lazy { AppLog.tag(javaClass.simpleName) }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
