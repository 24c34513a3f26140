package lib.data

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value that its observers follow (LiveData): [updateValue] sets it on the main thread and posts it from others. */
class CallbackList<T> : MutableLiveData<T>() {
    fun currentValue(): T? = value

    fun updateValue(next: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(next) else postValue(next)
    }
}
