/*
 * Stores one ItemGroup in the default MMKV instance as a Gson JSON string and reads it back,
 * logging the raw string on each call. Both methods reach MMKV through the lazily created
 * MmkvStore singleton, so whichever runs first creates it.
 */
package app.store.repository.json

import app.log2.Log2
import app.store.mmkv.MmkvStore
import app.store.repository.ItemRepository
import app.session.parcel.ItemGroup
import app.text.cipher.Base64Decoder
import com.google.gson.Gson
import runtime.strings.StringDecoder

/**
 * 使用 Gson 和 Mmkv 来存储并读取数据的 [ItemRepository] 实现类
 */
internal class JsonItemRepository : ItemRepository {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 74)
        }
    }

    /**
     * 读取保存的 [ItemGroup] 对象
     */
    override fun loadItem(): ItemGroup? {
        // The "" default turns a missing key into an empty string, which the check below maps to
        // null.
        val string: String = MmkvStore.factory.value.mmkv
            .decodeString(StringDecoder.decode(byteArrayOf(), 84), "")
        Log2.log(Base64Decoder.decode(byteArrayOf(), 13), Base64Decoder.decode(byteArrayOf(), 97) + string)

        return if (string.isNotEmpty()) {
            var groupItemRegistry: ItemGroup? = null
            // A parse exception is caught and printed, so the method returns null instead of
            // throwing.
            try {
                groupItemRegistry = Gson().fromJson(string, ItemGroup::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            groupItemRegistry
        } else {
            null
        }
    }

    /**
     * 保存 [ItemGroup] 对象
     */
    override fun saveItem(item: ItemGroup): Boolean {
        var json: String? = null
        // If serialization throws, json stays null and the save is reported as failed.
        try {
            json = Gson().toJson(item)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        Log2.log(Base64Decoder.decode(byteArrayOf(), 226), Base64Decoder.decode(byteArrayOf(), 15) + json)

        // This covers both a failed serialization and empty output, and in either case nothing is
        // written.
        return if (json.isNullOrEmpty()) {
            false
        } else {
            // The result of encode is not checked, so true only means a write was attempted.
            MmkvStore.factory.value.mmkv.encode(Base64Decoder.decode(byteArrayOf(), 93), json)
            true
        }
    }
}
