/*
 * Holds one immutable set of ad settings: an enabled flag, an IntPair size, Callable sources for a
 * class, a logger and a text, and the silent and strict flags. equals and hashCode both use all
 * seven properties, and toString labels each value through the decoder helpers.
 */
package app.plugin.bridge

import app.sdk.log.ErrorLogger
import app.text.builder.ByteTextBuilder
import app.text.codec.ResourceStrings.StringDecoder.Base64Decoder
import java.util.concurrent.Callable
import telrevex.core.StringDecoder

class AdConfig(
    val enabled: Boolean = false,
    val size: IntPair,
    val classSource: Callable<Class<*>>,
    val loggerSource: Callable<ErrorLogger.Logger?> = ErrorLoggerTask,
    val silent: Boolean = false,
    val strict: Boolean = false,
    val textSource: Callable<String> = ConstantStringTask
) {
    override fun equals(obj: Any?): Boolean {
        if (this !== obj) {
            if (obj is AdConfig) {
                // The Callable properties use their own equals, so two configs match only if each
                // pair of source objects reports equality; without an equals override, that means
                // the same instance.
                return this.enabled == obj.enabled && this.size == obj.size && this.classSource == obj.classSource && this.loggerSource == obj.loggerSource && this.silent == obj.silent && this.strict == obj.strict && this.textSource == obj.textSource
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from enabled as 1 or 0 and folds in each property with the multiplier 31; Int
        // arithmetic wraps on overflow. Configs equal under equals always get equal codes.
        var result = if (this.enabled) 1 else 0
        result = result * 31 + this.size.hashCode()
        result = result * 31 + this.classSource.hashCode()
        result = result * 31 + this.loggerSource.hashCode()
        result = result * 31 + (if (this.silent) 1 else 0)
        result = result * 31 + (if (this.strict) 1 else 0)
        return result * 31 + this.textSource.hashCode()
    }

    override fun toString(): String {
        // Each property value follows a label from a decoder call with its own key number.
        val builder = StringBuilder()
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 234)).append(this.enabled)
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 87)).append(this.size)
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 4)).append(this.classSource)
            .append(StringDecoder.decrypt(byteArrayOf(), 208)).append(this.loggerSource)
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 222)).append(this.silent)
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 112)).append(this.strict)
            .append(StringDecoder.decrypt(byteArrayOf(), 79)).append(this.textSource)
        // The filled builder is passed to the builder helper, and its return value is the final
        // text.
        return ByteTextBuilder.StringBuilderDecoder.build(byteArrayOf(), 32, builder)
    }
}
