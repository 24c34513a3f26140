package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellafen.sceneslib.entity.EnvelopeItem
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The envelope test: each envelope is opened after its own wait; its status becomes the time (ms) it took from
 * [startTime]. [progress] is the share of the run's [pendingCount] envelopes that are open, 100 once all are.
 */
class EnvelopeTestViewModel : ViewModel() {

    val envelopeList = MutableLiveData<List<EnvelopeItem>>()
    val progress = MutableLiveData<Int>()

    var isNetworkConnected = false
    var canCreate = false
    var startTime = 0L
    var pendingCount = 0

    private var runSize = 0

    fun openEnvelope(list: MutableList<EnvelopeItem>, position: Int) {
        runSize = maxOf(runSize, pendingCount)
        if (pendingCount == runSize) progress.value = 0
        viewModelScope.launch {
            delay(Random.nextLong(300, 1500))
            val item = list[position]
            list[position] = EnvelopeItem(item.iconRes, item.title, item.subtitle, (System.currentTimeMillis() - startTime).toInt())
                .apply { type = item.type }
            envelopeList.value = list.toList()
            pendingCount--
            progress.value = if (pendingCount <= 0) 100 else (runSize - pendingCount) * 100 / runSize
            if (pendingCount <= 0) runSize = 0
        }
    }
}
