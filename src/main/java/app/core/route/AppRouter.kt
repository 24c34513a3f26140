package app.core.route

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.core.kit.base.arch.router.RouterCore

/** The pages' route values ([RouterCore]): [connect] reads them, [bind] registers values that live as long as a page. */
object AppRouter {

    @JvmStatic
    fun connect(): RouterCore = RouterCore.instance ?: RouterCore().also { RouterCore.instance = it }

    @JvmStatic
    fun bind(owner: LifecycleOwner): Binder = Binder(owner)

    class Binder(private val owner: LifecycleOwner) {
        fun register(key: String, value: Any) {
            val core = connect()
            core.register(key, value)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) core.unregister(key, value)
            })
        }
    }
}
