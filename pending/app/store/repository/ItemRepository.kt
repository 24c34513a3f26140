package app.store.repository

import app.session.parcel.ItemGroup

/**
 * 表示一个数据仓库
 */
interface ItemRepository {
    /**
     * 从数据仓库中读取一条数据并解析为 [ItemGroup] 实例
     *
     * @return 一条解析为 [ItemGroup] 的数据（若不存在或解析失败则为 `null`）
     */
    fun loadItem(): ItemGroup?

    /**
     * 向数据仓库中写入一条数据
     *
     * @return 是否写入成功
     */
    fun saveItem(item: ItemGroup): Boolean
}
