/*
 * Expects each observed value to be a Boolean, logs it, and then has the TabsManager refresh its
 * tabs.
 */
package app.tabs.pager

import androidx.lifecycle.Observer
import app.network.log.Log2
import app.text.cipher.ResourceStrings.StringDecoder.Base64Decoder
import com.tz.gg.kits.newtab.TabsManager
import TelreVex.strings.StringDecoder

/**
 * 整体Tabs的数据观察器
 */
class TabsObserver(private val ctc: TabsManager) :
    Observer<Any> {
    /**
     * 收到新值后记录日志并刷新tabs
     */
    override fun onChanged(value: Any) {
        // A non-Boolean value throws ClassCastException. Both true and false lead to a refresh.
        val kt = value as Boolean
        Log2.info(
            StringDecoder.decode(byteArrayOf(), 29),
            Base64Decoder.decodeWithKey(byteArrayOf(), 15) + kt
        )
        ctc.refreshTabs()
    }
}
