package app.store.holder

import app.store.repository.ItemRepository
import app.store.repository.json.JsonItemRepository
import runtime.strings.StringDecoder

/**
 * 持有一个惰性创建的 [ItemRepository] 实现类（使用 Mmkv 以 Json 格式存储数据）的包装类
 */
class StoreHolder {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 219)
        }
    }

    /**
     * 惰性初始化的 [JsonItemRepository] 实例
     */
    val store: Lazy<ItemRepository> = lazy { JsonItemRepository() }
}
