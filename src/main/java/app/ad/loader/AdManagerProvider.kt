package app.ad.loader

import app.ad.status.AdSlotList
import app.common.ad.function.FilterFunction

/**
 * 广告管理：当前的广告位列表、各类型的超时，以及预加载的开关和名单。
 */
class AdManagerProvider private constructor() {
    /** 当前生效的广告位列表，配置到达前为空 */
    @Volatile
    var slotList: AdSlotList? = null

    /** 广告类型 -> 加载超时(毫秒) */
    val timeouts: MutableMap<String, Int> = HashMap()

    var preloadEnabled = false
    val preloadNames: MutableSet<String> = HashSet()
    val preloadTypes: MutableSet<String> = HashSet()
    val preloadIds: MutableSet<String> = HashSet()

    /** 加载前的拦截链：任一道给出 true 即不加载 */
    val filters: MutableList<FilterFunction<Any?, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    fun setFilter(filter: FilterFunction<Any?, Any?>) {
        filters.clear()
        filters.add(filter)
    }

    /** 预加载读取的配置就是当前的管理器 */
    object ConfigHolder {
        fun config(): AdManagerProvider = manager()
    }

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

        companion object {
            private val store = FlowStoreHolder()

            @JvmStatic
            fun get(): FlowStoreHolder = store
        }
    }

    companion object {
        private val sInstance by lazy { AdManagerProvider() }

        @JvmStatic
        fun manager(): AdManagerProvider = sInstance

        @JvmStatic
        fun getInstance(): AdManagerProvider = sInstance
    }
}
