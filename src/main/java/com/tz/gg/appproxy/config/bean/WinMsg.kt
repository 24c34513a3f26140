/*
 * Holds one message read from keyed fields, with category constants for comparing its type. Each
 * optional text or icon sits in a nullable backing property and is read through a non-null getter
 * that substitutes an empty string or, for the two scan-animation texts, a decoded default.
 */
package com.tz.gg.appproxy.config.bean

import guard.text.StringDecoder
import java.io.Serializable
import shield.json.annotation.core.FieldKey
import shield.text.codec.core.impl.TextDecoder

class WinMsg : Serializable {

    companion object {
        val CATE_UNLOCK: String = StringDecoder.decode(byteArrayOf(), 177)

        /**
         * Only this constant carries JvmField, so Java callers read it as a static field, while
         * CATE_UNLOCK is reached through a getter.
         */
        @JvmField
        val CATE_HOME: String = StringDecoder.decode(byteArrayOf(), 122)
    }

    @FieldKey("msgId")
    var id: String = ""

    @FieldKey("msgType")
    var cateType: String = ""

    @FieldKey("icon1")
    var _icon1Uri: String? = ""
    val icon1Uri: String
        get() = _icon1Uri ?: ""

    @FieldKey("text1")
    var _text1: String? = ""
    val text1: String
        get() = _text1 ?: ""

    @FieldKey("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String
        get() = _icon2Uri ?: ""

    @FieldKey("text2")
    var _text2: String? = ""
    val text2: String
        get() = _text2 ?: ""

    @FieldKey("btnText")
    var _btnText1: String? = ""
    val btnText1: String
        get() = _btnText1 ?: ""

    @FieldKey("per")
    var percent: String = TextDecoder.decode(byteArrayOf(), 2)

    /**
     *
     * 动效扫描结束文案
     */
    @FieldKey("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 18)


    /**
     *
     * 动效扫描过程中文案
     */
    @FieldKey("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String
        get() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 167)
}
