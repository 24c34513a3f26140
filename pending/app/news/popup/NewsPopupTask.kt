package app.news.popup

import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.feed.list.ui.NewsPopupIds
import app.news.PopupConfigBase
import app.process.util.ProcessUtils
import app.text.builder.ByteTextBuilder
import app.text.cipher.ResourceStrings
import strings.cipher.StringDecryptor
import kotlinx.coroutines.delay

/**
 * Popup config with three delayed steps; the first puts a count from [ProcessUtils] into the popup body.
 */
class NewsPopupTask : PopupConfigBase() {
    override fun getPopupType(): Int {
        return NewsPopupIds.news_tp_pop_yxsdbm
    }

    override fun buildPopupConfig(): Section {
        val taskList = ArrayList<Task>()

        // Step 1: put the count returned by ProcessUtils into the popup body
        taskList.add(Task(
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 1),
            {
                val processUtils = ProcessUtils.instance
                val killedApps = ProcessUtils.killBackgroundApps()

                val builder = StringBuilder()
                ByteTextBuilder.appendDecoded(byteArrayOf(), 88, builder, killedApps)
                // Update popup body
                popupToken.body = builder.append(StringDecryptor.decrypt(byteArrayOf(), 59)).toString()

                delay(700)
                true // Task completed successfully
            }
        ))

        taskList.add(Task(
            StringDecryptor.decrypt(byteArrayOf(), 215),
            {
                delay(700)
                true
            }
        ))

        taskList.add(Task(
            StringDecryptor.decrypt(byteArrayOf(), 23),
            {
                delay(700)
                true
            }
        ))

        return Section(
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 141),
            "",
            taskList
        )
    }

    override fun createPopupOptions(): Token {
        return Token(
            1,
            StringDecryptor.decrypt(byteArrayOf(), 161),
            StringDecryptor.decrypt(byteArrayOf(), 243),
            "",
            StringDecryptor.decrypt(byteArrayOf(), 85),
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 181),
            StringDecryptor.decrypt(byteArrayOf(), 230),
            StringDecryptor.decrypt(byteArrayOf(), 243),
            ""
        ).apply {
            mode = 7
        }
    }
}
