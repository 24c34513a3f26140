package support.live

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value that notifies its observers: [update] sets it on the main thread, posts it from others. */
class CallbackList<T> : MutableLiveData<T>() {
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
