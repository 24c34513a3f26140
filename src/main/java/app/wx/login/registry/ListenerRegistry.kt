/*
 * Provides one lazily created, shared set of listeners of any type, which can be iterated while
 * other threads change it.
 */
package app.wx.login.registry

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode

class ListenerRegistry {

    @JvmField
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        @JvmField
        val instance: Lazy<ListenerRegistry> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ListenerRegistry() }
    }
}
