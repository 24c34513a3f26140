/*
 * Formats a news channel as "id:title", a decoded separator and the channel count. With no tags it
 * ends in "]". With tags it appends the tags joined by a decoded separator and closes with ")".
 */
package app.console

import ad.config.NewsConfig
import app.text.builder.StringBuilders
import app.text.cipher.Base64Decoder
import core.strings.StringDecryptor

object PowerCfgSummaryFormatter : (NewsConfig.Channel) -> String {

    override fun invoke(ch: NewsConfig.Channel): String {
        val tags = ch.tags
        // Null and empty tag lists take the same short form.
        return if (tags == null || tags.isEmpty()) {
            "${ch.id}:${ch.title}" +
                Base64Decoder.decodeWithKey(byteArrayOf(), 217) +
                ch.count +
                "]"
        } else {
            val builder = StringBuilder()
                .append(ch.id)
                .append(':')
                .append(ch.title)
                .append(StringDecryptor.decode(byteArrayOf(), 215))
                .append(ch.count)
                .append(StringDecryptor.decode(byteArrayOf(), 35))
            // Tags are joined unchanged through StringPassthroughLambda, then ')' is appended and
            // the final string built.
            StringBuilders.appendAndBuild(
                builder,
                ch.tags!!.joinToString(
                    StringDecryptor.decode(byteArrayOf(), 167),
                    transform = StringPassthroughLambda
                ),
                ')'
            )
        }
    }
}
