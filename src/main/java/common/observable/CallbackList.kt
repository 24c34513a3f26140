package common.observable

import androidx.lifecycle.MutableLiveData

/** A value that observers follow with their owner's lifecycle; each publish hands the new value on. */
class CallbackList<T> : MutableLiveData<T>() {
    fun setInitial(initial: T) {
        value = initial
    }

    fun publish(next: T) {
        value = next
    }
}
