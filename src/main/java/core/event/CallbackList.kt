package core.event

import androidx.lifecycle.MutableLiveData

/** A value that observers follow (LiveData): [post] hands it on from any thread, [add] on the main thread, [peek] reads it. */
class CallbackList<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)

    fun add(value: T) = setValue(value)

    fun peek(): T? = value
}
