package TelreVex.callbacks

import androidx.lifecycle.MutableLiveData

/** The states a tween publishes: the program's observable value ([MutableLiveData]) under this name. */
typealias CallbackList<T> = MutableLiveData<T>
