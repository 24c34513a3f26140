package app.core.common.base.data.live

/** AndroidX's MutableLiveData under the name the ad provider API uses */
typealias MutableLiveValue<T> = androidx.lifecycle.MutableLiveData<T>
