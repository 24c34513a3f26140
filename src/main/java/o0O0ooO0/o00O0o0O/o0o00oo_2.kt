package o0O0ooO0.o00O0o0O

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A value that observers follow (LiveData), empty or with a first value: [ooO0000o] and [oo0o00Oo] set it
 * (posted when off the main thread), [oOO00o0] reads it, [oooOO0Oo] observes it for as long as an owner lives.
 */
class o0o00oo_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun ooO0000o(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun oo0o00Oo(value: T) = ooO0000o(value)

    /** Sets the value, null included (a tween without an animator publishes null). */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(value: T?) = ooO0000o(value as T)

    fun oOO00o0(): T? = value

    fun oooOO0Oo(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
