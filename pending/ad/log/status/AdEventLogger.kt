/*
 * Turns ad callbacks into text lines and sends them to the AD log category through logMessage. The
 * logging callbacks build their text around describeParam. It renders an ADParam as its position
 * name, type, strategy name, platform name, id and ecpm, joined by decoded separator strings. The
 * status callback adds a label chosen by status code, the raw code in brackets and, for load
 * failures, the fields of the parameter's loadError. Besides the lazily created instance in the
 * companion, no state is kept between calls.
 */
package ad.log.status

import app.ad.core.logging.channel.LogCategory
import app.ad.core.logging.output.logMessage
import app.sdk.model.error.AdDetail
import app.text.cipher.primary.impl.KeyedDecoder.decodeWithKey
import app.text.format.builder.BuilderText.builderToString
import codec.strings.StringDecoder.decode
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdEventLogger : ADManager.oO0O0o00 {

    /**
     * A SUCCESS result logs only the parameter description. Any other result also appends
     * error?.describe(), which shows as "null" in the text when error is null, since a nullable
     * value is concatenated.
     */
    override fun OooOoO(param: ADParam?, result: ADDefine.ADResult, error: AdDetail?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            logMessage(LogCategory.AD, decodeWithKey(byteArrayOf(), 248), decode(byteArrayOf(), 102) + describeParam(param))
        } else {
            logMessage(
                LogCategory.AD,
                decode(byteArrayOf(), 48),
                decodeWithKey(byteArrayOf(), 40) + describeParam(param) + decode(byteArrayOf(), 54) + error?.describe()
            )
        }
    }

    override fun o000O0(param: ADParam, status: Int) {
        // The text is built in this order: prefix, description, a space, label, the code in
        // brackets, then a space. A code matching none of the eight constants, such as 99, gets an
        // empty label and ends as "[99] ".
        val builder = StringBuilder().append(decode(byteArrayOf(), 193))
            .append(describeParam(param)).append(" ")
            .append(
                when (status) {
                    ADParam.ADItemStaus_Loading -> decodeWithKey(
                        byteArrayOf(),
                        220
                    )

                    ADParam.ADItemStaus_LoadFail -> decode(
                        byteArrayOf(),
                        22
                    )

                    ADParam.ADItemStaus_LoadSuccess -> decodeWithKey(
                        byteArrayOf(),
                        207
                    )

                    ADParam.ADItemStaus_LoadUnknow -> decode(
                        byteArrayOf(),
                        108
                    )

                    ADParam.ADItemStaus_Opening -> decode(byteArrayOf(), 26)
                    ADParam.ADItemStaus_Opened -> decode(byteArrayOf(), 51)
                    ADParam.ADItemStaus_Closing -> decode(byteArrayOf(), 137)
                    ADParam.ADItemStaus_Closed -> decodeWithKey(byteArrayOf(), 204)
                    else -> ""
                }
            )
            .append("[")
            .append(status)
            .append("]")
            .append(" ")
        // This stays empty unless the status is LoadFail and loadError is non-null, so every other
        // status logs the builder text alone.
        var errorText = ""
        if (status == ADParam.ADItemStaus_LoadFail) {
            val error = param.loadError
            if (error != null) {
                val errorBuilder = StringBuilder()
                errorBuilder.append(decodeWithKey(byteArrayOf(), 252))
                // Each error field is appended only when it is non-null and non-empty, between its
                // own pair of decoded delimiters. An error whose four fields are all empty leaves
                // just the leading decoded text.
                if (!error.code.isNullOrEmpty()) {
                    errorBuilder.append(decodeWithKey(byteArrayOf(), 86))
                        .append(error.code)
                        .append(decodeWithKey(byteArrayOf(), 87))
                }
                if (!error.message.isNullOrEmpty()) {
                    errorBuilder.append(decode(byteArrayOf(), 101))
                        .append(error.message)
                        .append(decode(byteArrayOf(), 133))
                }
                if (!error.detail.isNullOrEmpty()) {
                    errorBuilder.append(decode(byteArrayOf(), 11))
                        .append(error.detail)
                        .append(decode(byteArrayOf(), 75))
                }
                // Unlike the fields above, extra gets only a leading delimiter and nothing after
                // it.
                if (!error.extra.isNullOrEmpty()) {
                    errorBuilder.append(decodeWithKey(byteArrayOf(), 64))
                        .append(error.extra)
                }
                errorText = builderToString(byteArrayOf(), 33, errorBuilder)
            }
        }
        // errorText is appended last, so the error details follow the bracketed status code.
        logMessage(LogCategory.AD, decodeWithKey(byteArrayOf(), 150), builder.append(errorText).toString())
    }

    /**
     * This uses the same leading decoded prefix as the status log before the parameter
     * description.
     */
    override fun oO0O0o00(param: ADParam?) {
        logMessage(
            LogCategory.AD,
            decodeWithKey(byteArrayOf(), 242),
            decode(byteArrayOf(), 193) + describeParam(param)
        )
    }

    /**
     * This callback has an empty body, so these events produce no log output.
     */
    override fun oOO00o0(param: ADParam?) {

    }

    /**
     * A null param returns one fixed decoded string. Otherwise fields are written in a fixed
     * order, and a null property prints as "null" through StringBuilder.append.
     */
    fun describeParam(param: ADParam?): String {
        return if (param == null) {
            decode(byteArrayOf(), 227)
        } else {
            StringBuilder()
                .append(decode(byteArrayOf(), 97)).append(param.positionName).append(decodeWithKey(byteArrayOf(), 136))
                .append(param.type)
                .append(decode(byteArrayOf(), 144))
                .append(param.strategyName)
                .append(decode(byteArrayOf(), 248))
                .append(param.platformName)
                .append(decodeWithKey(byteArrayOf(), 100))
                .append(param.id)
                .append(decodeWithKey(byteArrayOf(), 169))
                .append(param.ecpm)
                .toString()
        }
    }

    companion object {
        /**
         * The instance is created on the first access to value and reused afterward. Kotlin's
         * default lazy synchronizes that first creation.
         */
        val lazyLogger = lazy { AdEventLogger() }

        init {
            // Runs the string decoder once when the class is loaded; the result is not used.
            decode(byteArrayOf(), 202)
        }
    }
}
