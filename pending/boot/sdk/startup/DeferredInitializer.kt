/*
 * Defers subclass setup until the SDK reports readiness. As an androidx.startup Initializer with
 * no dependencies, create subscribes to SdkStatus's readyState and returns true at once, without
 * waiting for the state to turn true.
 */
package boot.sdk.startup

import android.content.Context
import androidx.startup.Initializer
import common.base.service.SdkStatus

abstract class DeferredInitializer : Initializer<Boolean> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        SdkStatus.instance().readyState.subscribe { loaded ->
            if (loaded) init()
        }
        return true
    }

    // Called each time the observed state reports true
    abstract fun init()
}
