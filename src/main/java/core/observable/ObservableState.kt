package core.observable

import androidx.lifecycle.MutableLiveData

/** A state that observers follow with the lifecycle of their owner; [update] sets it on the main thread. */
class ObservableState<T> : MutableLiveData<T>() {
    fun update(value: T) {
        setValue(value)
    }
}
