package com.kit.core.data.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** App-wide state: whether the app runs in review mode (the tabs marked for review are left out). */
object AppState {
    private val reviewMode = MutableLiveData<Boolean>()

    fun isReviewMode(): Boolean = reviewMode.value == true

    fun setReviewMode(review: Boolean) {
        reviewMode.value = review
    }

    fun reviewModeData(): LiveData<Boolean> = reviewMode
}
