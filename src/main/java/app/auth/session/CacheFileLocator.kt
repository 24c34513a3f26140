package app.auth.session

import TelreVex.text.StringDecoder
import app.text.cipher.Base64Decoder

object CacheFileLocator {
    init {
        // 解码结果不保存，只在类加载时执行
        Base64Decoder.decodeWithKey(byteArrayOf(), 205)
        Base64Decoder.decodeWithKey(byteArrayOf(), 18)
        StringDecoder.decode(byteArrayOf(), 131)
    }
}
