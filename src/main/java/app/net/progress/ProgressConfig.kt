/*
 * Declares no members; its only effect is the decode work run when the object is first loaded.
 */
package app.net.progress

import app.text.cipher.Base64Decoder
import codec.text.StringDecoder

object ProgressConfig {
    // 初始化时解码的字符串，结果未使用
    init {
        Base64Decoder.decode(byteArrayOf(), 115)
        StringDecoder.decode(byteArrayOf(), 43)
    }
}
