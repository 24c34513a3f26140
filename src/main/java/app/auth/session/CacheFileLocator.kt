/*
 * Exposes a global mutable flag, a plain static field for Java callers, which starts off.
 */
package app.auth.session

import TelreVex.text.StringDecoder
import app.text.cipher.Base64Decoder

object CacheFileLocator {
    /** 调试开关：打开后广告 SDK 才会接受调试设置 */
    @JvmField
    var enabled = false

    init {
        // 解码结果不保存，只在类加载时执行
        Base64Decoder.decodeWithKey(byteArrayOf(), 205)
        Base64Decoder.decodeWithKey(byteArrayOf(), 18)
        StringDecoder.decode(byteArrayOf(), 131)
    }
}
