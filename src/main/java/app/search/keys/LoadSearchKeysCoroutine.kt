/*
 * Fetches hot words on the IO dispatcher, keeps at most the first ten, and publishes them into
 * hotwords as a success state; a failed fetch publishes a failure state with an empty list.
 */
package app.search.keys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.core.platform.base.arch.state.UiState as Resource

import common.util.lists.copyList

import runtime.strings.StringDecoder

/**
 * 加载热词
 */
suspend fun SearchViewModel.loadSearchKeys() {
    val keys: List<SearchKey>? = try {
        //切换到IO线程
        withContext(Dispatchers.IO) {
            val remoteKeys = fetchHotwords()
            // 最多保留前 10 个热词，无数据时返回空列表
            copyList((if (remoteKeys.isNullOrEmpty()) null else remoteKeys)
                ?.let { if (it.size > 10) it.subList(0, 10) else it } ?: listOf())
        }
    } catch (e: Exception) {
        null
    }
    if (keys != null) { //刷新热词
        hotwords.setValue(Resource.Success(keys.toList())) //成功
    } else if (hotwords.getValue()?.isSuccess() != true) {
        hotwords.setValue(Resource.Flagged(
            StringDecoder.decode(byteArrayOf(), 99),
            ArrayList())) //失败
    }
}
