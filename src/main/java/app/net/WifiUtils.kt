/*
 * Gives access to the system WifiManager, which is looked up from the app context on each access
 * rather than cached.
 */
package app.net

import android.net.wifi.WifiManager
import app.context.getContext
import app.text.cipher.Base64Decoder

object WifiUtils {

    // 初始化时解码的字符串，结果未使用
    init {
        Base64Decoder.decode(byteArrayOf(), 80)
    }

    val wifiManager: WifiManager
        get() = getContext().getSystemService(Base64Decoder.decode(byteArrayOf(), 162)) as WifiManager

}
