package app.core.livedata

import androidx.lifecycle.MutableLiveData

/** Live value: [publish] posts a value from any thread, [update] sets it on the main thread, [current] reads it. */
class MutableLiveValue<T> : MutableLiveData<T>() {
    fun publish(value: T) = postValue(value)

    fun update(value: T) = setValue(value)

    fun current(): T? = value
}
