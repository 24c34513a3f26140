package com.mc.cpyr.lib_common.data.repository

import androidx.lifecycle.LiveData
import app.progress.control.ProgressController

/** The user's gold: the balance that [ProgressController] keeps, and its changes. */
class GoldRepository private constructor() {

    fun getGold(): Float = ProgressController.instance.progress

    fun goldLiveData(): LiveData<Float> = ProgressController.instance.liveProgress

    /** The gold of an award: the balance's next step. */
    fun calcAwardGold(): Float = ProgressController.instance.computeStep()

    companion object {
        private val sInstance by lazy { GoldRepository() }

        fun getInstance(): GoldRepository = sInstance
    }
}
