package TelreVex.observable

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value that its observers follow (LiveData); [update] sets it from any thread. */
class CallbackList<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    /** The value last set, null before any. */
    fun latest(): T? = value

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
