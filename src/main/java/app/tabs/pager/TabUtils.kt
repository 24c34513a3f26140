/*
 * Helpers for tab screens. They announce a tab's selection state by local broadcast, map a tab
 * type to its TabLayout tab through a FeatureTab list, and look up a session-configured Tab by its
 * type string. The methods share no state. findItemByType reads the current session anew on every
 * call.
 */
package app.tabs.pager

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.log.Log2
import app.text.cipher.ResourceStrings.StringDecoder.Base64Decoder
import app.auth.session.SessionManager
import ad.config.TabConfig.Tab
import com.google.android.material.tabs.TabLayout
import TelreVex.strings.StringDecoder
import app.text.format.builder.StringBuilderDecoder

/**
 * 标签页工具类
 *
 * 功能描述：
 * - 提供标签页相关的工具方法
 */
object TabUtils {

    init {
        // 解码结果未被使用
        Base64Decoder.decodeWithKey(byteArrayOf(), 126)
    }


    /**
     * 通知标签切换
     *
     * 功能：
     * - 发送标签切换的本地广播
     *
     * 参数说明：
     * - context：上下文
     * - type：标签类型
     * - isSelected：当前标签是否被选中
     */
    fun broadcastTabChange(context: Context, type: Int, isSelected: Boolean) {
        val tag = Base64Decoder.decodeWithKey(byteArrayOf(), 38)
        val builder = StringBuilder()
        // 追加解码后的前缀和 type
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 199, builder, type)
        // Logs the type and the selection flag before broadcasting.
        Log2.info(tag, builder.append(StringDecoder.decode(byteArrayOf(), 19)).append(isSelected).toString())

        // Receivers read the type and the selection flag under these two extra keys.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 76)).apply {
            this.putExtra(StringDecoder.decode(byteArrayOf(), 165), type)
            this.putExtra(Base64Decoder.decodeWithKey(byteArrayOf(), 27), isSelected)
        }

        // Delivery reaches only receivers registered with LocalBroadcastManager inside this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**
     * 按类型查找标签，找不到时返回 null
     */
    fun findTabByType(tabLayout: TabLayout, tabs: List<FeatureTab>, type: Int): TabLayout.Tab? {
        // The position in tabs is reused as the TabLayout position, so both must share one order.
        // The first tab with a matching type wins.
        val index = tabs.indexOfFirst { it.type == type }
        if (index < 0) {
            Log2.info(StringDecoder.decode(byteArrayOf(), 163), Base64Decoder.decodeWithKey(byteArrayOf(), 126) + type)
            return null
        }
        // getTabAt also returns null when the index is beyond the layout's tab count.
        return tabLayout.getTabAt(index)
    }

    /**
     * 在会话配置的四个标签中按类型查找
     */
    fun findItemByType(type: String): Tab? {
        val list= mutableListOf<Tab?>()

        // A missing session or client config adds null here, and a null entry never matches.
        list.add(SessionManager.getSession()?.getClientConfig()?.firstTab)
        list.add(SessionManager.getSession()?.getClientConfig()?.secondTab)
        list.add(SessionManager.getSession()?.getClientConfig()?.thirdTab)
        list.add(SessionManager.getSession()?.getClientConfig()?.fourthTab)

        var findItem: Tab? = null
        // Checks the first through fourth tabs in order. The return inside the inline forEach
        // exits findItemByType at the first match, so if the second and fourth tabs both have the
        // type, the second is returned.
        list.forEach { nowItem->
            if(nowItem?.type==type){
                findItem= nowItem
                return findItem
            }
        }
        // Reached only when nothing matched, so this is null.
        return findItem
    }
}
