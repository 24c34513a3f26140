package base.app.proxy.core.bus

import androidx.lifecycle.MutableLiveData

/** The app proxy's bus: the online config as it comes in, for the observers that set up the ads from it. */
object ObserverBus {
    val observers = MutableLiveData<Any?>()
}
