package app.observable

import androidx.lifecycle.MutableLiveData

/** A page value that its observers follow (LiveData): [setValue] sets it on the main thread. */
class CallbackList<T> : MutableLiveData<T>()
