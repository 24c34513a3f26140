package app.ad.loader

import androidx.lifecycle.MutableLiveData
import app.media.TaggedValue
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

    /** The slot of that name in the current slot list; null until the list is in or when it lacks the name. */
    fun getSlot(name: String): app.ad.status.AdSlot? = slotList?.findSlot(name, 0)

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

        /** The ad slots' state as the providers post it: a state code with its label. */
        val slots = SlotState()

        class SlotState : MutableLiveData<TaggedValue<Any?>>() {
            fun post(state: TaggedValue<Any?>) = postValue(state)
        }

        /** The store once a config result has been published; ready when the slot list is in. */
        val key = java.util.concurrent.atomic.AtomicReference<FlowStoreHolder?>(null)

        /** The last result of the ad id fetch */
        val configResult = Published<ad.slot.AdResult<ad.slot.AdId>>()

        /** The last result of the slot list load: a successful one becomes the manager's slot list */
        val slotListResult = Published<ad.slot.AdResult<AdSlotList>> { result ->
            if (result.code == 0) manager().slotList = result.data
        }

        val enabled: Boolean get() = manager().preloadEnabled

        fun currentSlotList(): AdSlotList? = manager().slotList

        val slotList: AdSlotList? get() = currentSlotList()

        fun isReady(): Boolean = currentSlotList() != null

        /** The slot of that name in the current slot list, if the list is in and has it. */
        fun findSlot(name: String): app.ad.status.AdSlot? = currentSlotList()?.findSlot(name, 0)

        inner class Published<T>(private val onPublish: (T) -> Unit = {}) {
            @Volatile
            private var last: T? = null

            fun publish(result: T) {
                last = result
                onPublish(result)
                key.set(this@FlowStoreHolder)
            }

            fun get(): T? = last
        }

        companion object {
            private val store = FlowStoreHolder()

            @JvmStatic
            fun get(): FlowStoreHolder = store

            @JvmStatic
            fun instance(): FlowStoreHolder = store

            @JvmStatic
            fun getInstance(): FlowStoreHolder = store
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
