package app.ad.loader

import androidx.lifecycle.MutableLiveData
import app.media.TaggedValue

/** The ad manager's shared state. */
object AdManagerProvider {

    /** The ad configuration as it flows in from the server. */
    class FlowStoreHolder {
        /** The last ad configuration response; null until one has arrived. */
        val code = Response()

        class Response {
            @Volatile
            private var value: Any? = null

            fun update(newValue: Any) {
                value = newValue
            }

            fun unwrap(): Any? = value
        }

        /** The ad slots' state as the providers post it: a state code with its label. */
        val slots = SlotState()

        class SlotState : MutableLiveData<TaggedValue<Any?>>() {
            fun post(state: TaggedValue<Any?>) = postValue(state)
        }

        companion object {
            private val store = FlowStoreHolder()

            @JvmStatic
            fun get(): FlowStoreHolder = store

            @JvmStatic
            fun instance(): FlowStoreHolder = store
        }
    }
}
