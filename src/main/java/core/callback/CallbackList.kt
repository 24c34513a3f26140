package core.callback

import androidx.lifecycle.MutableLiveData

/** A value that its observers follow (LiveData); [add] sets the next value on the main thread. */
class CallbackList<T> : MutableLiveData<T>() {
    fun add(next: T) = setValue(next)
}
