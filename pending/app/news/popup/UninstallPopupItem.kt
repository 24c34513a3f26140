package app.news.popup

import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.core.codec.StringCodec
import app.feed.list.ui.NewsPopupIds
import app.news.PopupConfigBase
import app.process.util.ProcessUtils
import common.text.TextCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UninstallPopupItem() : PopupConfigBase() {

    override suspend fun isValidInput(value: Any?): Boolean {
        return if ((value as? String).isNullOrEmpty()) false else withContext(
            Dispatchers.IO,
            RandomNotifyTask(this@UninstallPopupItem, null)
        )
    }

    override fun getIconRes(): Int = NewsPopupIds.nf_img_pop_uninstall

    override fun createSettings(): Section {

        val settings = mutableListOf<Task>()
        settings.add(
            Task(
                StringCodec.decode(byteArrayOf(), 64)
            ) {
                ProcessUtils.killBackgroundApps()
                delay(700)
                true
            })
        settings.add(Task(StringCodec.decode(byteArrayOf(), 73)) {
            withContext(Dispatchers.IO, PopupTextTask(this@UninstallPopupItem, null))
            delay(700)
            true
        })
        settings.add(Task(TextCodec.modifyString(byteArrayOf(), 220)) {
            delay(700)
            true
        })
        return Section(
            TextCodec.modifyString(byteArrayOf(), 208),
            "",
            settings
        )
    }

    override fun createItemConfig(): Token {
        val config = Token(
            7,
            TextCodec.modifyString(byteArrayOf(), 176),
            TextCodec.modifyString(byteArrayOf(), 156),
            "",
            StringCodec.decode(byteArrayOf(), 129),
            StringCodec.decode(byteArrayOf(), 99),
            StringCodec.decode(byteArrayOf(), 18),
            TextCodec.modifyString(byteArrayOf(), 85),
            StringCodec.decode(byteArrayOf(), 61)
        )
        config.position = 21
        config.setText("")
        return config
    }
}
