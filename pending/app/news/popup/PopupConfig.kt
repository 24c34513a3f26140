/*
 * Supplies a popup configuration made of a section with three tasks and a settings token. Each
 * task suspends for DELAY_MS and then returns true. The middle task also sets body and title on
 * the object returned by getToken() before it waits. createSettings builds a Token with interval 3
 * and position 13, and its strings are decoded by index through StringDecryptor or
 * ResourceStrings.
 */
package app.news.popup

import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.feed.list.ui.NewsPopupIds
import app.news.PopupConfigBase
import app.text.cipher.ResourceStrings
import kotlinx.coroutines.delay
import util.strings.StringDecryptor

/**
 * Pause of 700 milliseconds that each task makes before reporting success.
 */
private const val DELAY_MS = 700L

class PopupConfig : PopupConfigBase() {
    override fun getPopPowerIn(): Int = NewsPopupIds.news_tp_pop_power_in

    override fun buildPopupList(): Section {
        val tokens = mutableListOf<Task>()
        tokens.add(Task(StringDecryptor.decode(byteArrayOf(), 123)) {
            delay(DELAY_MS)
            true
        })
        tokens.add(Task(StringDecryptor.decode(byteArrayOf(), 208)) {
            // apply writes body and title onto whatever object getToken() returns.
            getToken().apply {
                body = ResourceStrings.decode(byteArrayOf(), 247)
                title = ResourceStrings.decode(byteArrayOf(), 38)
            }
            delay(DELAY_MS)
            true
        })
        tokens.add(Task(ResourceStrings.decode(byteArrayOf(), 225)) {
            delay(DELAY_MS)
            true
        })
        // The section receives an empty second argument and the three tasks in the order they were
        // added.
        return Section(ResourceStrings.decode(byteArrayOf(), 120), "", tokens)
    }

    override fun createSettings() = Token(
        interval = 3,
        placementId = StringDecryptor.decode(byteArrayOf(), 198),
        unitId = StringDecryptor.decode(byteArrayOf(), 216),
        content = "",
        methodPop = StringDecryptor.decode(byteArrayOf(), 186),
        methodTask = StringDecryptor.decode(byteArrayOf(), 76),
        title = ResourceStrings.decode(byteArrayOf(), 77),
        body = StringDecryptor.decode(byteArrayOf(), 246),
        adRawJson = ""
    ).apply { position = 13; text = "" }
}
