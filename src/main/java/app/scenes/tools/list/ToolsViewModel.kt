/*
 * Loads tools from the repository as soon as the view model is built and publishes them as a
 * ToolList in menuLiveData. saveToolItems later hands that published list back to the repository
 * through UpdateMenuConfigCoroutine. Two methods open settings screens and log the flag each one
 * returns.
 */
package app.scenes.tools.list

import android.content.Context
import app.cleanup.tools.model.ToolList
import app.cleanup.tools.source.api.ToolsDataSource
import TelreVex.observable.CallbackList
import app.net.AppLog
import app.net.ScopeUtil
import app.scenes.settings.SettingsLauncher
import app.text.StringDecoder
import app.text.cipher.Base64Decoder
import app.ui.base2.BaseViewModel

class ToolsViewModel(
    val repository: ToolsDataSource,
) : BaseViewModel() {

    val menuLiveData = CallbackList<ToolList>()

    init {
        // Loading starts during construction, and menuLiveData is assigned only after
        // loadToolsData returns.
        ScopeUtil.launchSafe(this) {
            menuLiveData.value = loadToolsData()
        }
    }

    fun reportFlagOn(context: Context) {
        val flag = SettingsLauncher.instance.createLauncher().openNotificationSettings(context)
        // Logs a decoded message with the launcher's returned flag appended.
        AppLog.log(Base64Decoder.decode(byteArrayOf(), 26), Base64Decoder.decode(byteArrayOf(), 15) + flag)
    }

    fun reportFlagOff(context: Context) {
        val flag = SettingsLauncher.instance.createLauncher().openFallbackSettings(context)
        AppLog.log(StringDecoder.decode(byteArrayOf(), 204), Base64Decoder.decode(byteArrayOf(), 120) + flag)
    }

    suspend fun loadToolsData(): ToolList {
        val items = repository.loadTools()

        // each tool gets its icon resolved from its type
        items.forEach {
            it.retryCount = repository.getIconRes(it.type)
        }

        return ToolList(items)
    }

    /**
     * Makes a new updater on each call, which reads menuLiveData rather than taking the items as
     * arguments.
     */
    suspend fun saveToolItems() = UpdateMenuConfigCoroutine(this).update()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }
}
