/*
 * Stores named time predicates in a concurrent map. Registering a name that is already present
 * replaces its predicate. Each registration also calls OnlineTimeWork.schedule with the
 * application context and 0.
 */
package app.time.sync

import com.tz.gg.appproxy.online.OnlineTimeWork
import java.util.concurrent.ConcurrentHashMap
import app.base.di.holder.AppComponentHolder

object TimeSourceRegistry {
    @JvmField
    val registry = ConcurrentHashMap<String, TimePredicate>()

    @JvmStatic
    fun register(name: String, predicate: TimePredicate) {
        registry[name] = predicate
        OnlineTimeWork.schedule(AppComponentHolder.baseAppComponent.context, 0)
    }
}
