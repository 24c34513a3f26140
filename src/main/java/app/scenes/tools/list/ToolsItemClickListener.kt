/*
 * Handles a click on a tool row by mapping the item's type code to an event name, dispatching that
 * event, and then running the action for that code. The actions are: reporting a flag on or off
 * through the view model, opening one of several settings screens and logging the launcher's
 * result, or toggling the torch. After the action, it stamps the item's time, flips its selected
 * flag, redraws the row and hands a save of the items to ScopeUtil.launch. Flag and torch failures
 * are caught, printed and shown in a failure dialog, while unknown codes go straight to that
 * dialog.
 */
package app.scenes.tools.list

import android.view.View
import app.debug.cache.EventDispatcher
import app.net.AppLog
import app.net.ScopeUtil
import app.scenes.settings.SettingsLauncher
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.dialog.ToolsFailureDialog
import app.torch.TorchController
import app.ui.base.BaseItemAdapter.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

/**
 * The adapter must be the one showing the clicked item, because position is passed straight to
 * notifyItemChanged on it.
 */
class ToolsItemClickListener(private val owner: ToolsFragment, private val adapter: MultiTypeAdapter) : OnItemClickListener<ToolItem> {
    /**
     * 具体item被点击之后的事件执行
     * @param view      被点击的view
     * @param position  被点击view在ItemAdapter中的索引
     * @param item     被点击的数据
     */
    override fun onItemClick(view: View?, position: Int, item: ToolItem) {
        val type: Int
        // This cast throws ClassCastException unless the fragment's mModel is a ToolsViewModel,
        // and requireContext throws if the fragment is detached, so either failure stops the click
        // before any event is sent.
        val toolsViewModel = owner.mModel as ToolsViewModel
        val context = owner.requireContext()
        type = item.type
        // Codes 111 through 811 in steps of 100 each get their own event name, and any other code
        // takes the else value, so an event is still sent for unknown types.
        val eventName = when (type) {
            111 -> {
                (o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 68))
            }
            211 -> {
                (oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 49))
            }
            311 -> {
                (oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 82))
            }
            411 -> {
                (o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 41))
            }
            511 -> {
                (o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 87))
            }
            611 -> {
                (o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 3))
            }
            711 -> {
                (oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 47))
            }
            811 -> {
                (oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 253))
            }
            else -> {
                (o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 108))
            }
        }
        // report the click event for this tool
        val dispatchParam = oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O0ooO0(byteArrayOf(), 120, eventName)
        // The same event name is stored in the parameters under a second key before they are
        // dispatched through EventDispatcher.
        dispatchParam.put(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 148), eventName)
        oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oooO0O00(byteArrayOf(), 53, EventDispatcher, dispatchParam)
        // This branch uses the same type codes as the event mapping above, so a new tool type
        // needs a case in both places to keep its event and action paired.
        when (type) {
            111 -> {
                // The exception is handled here, so the time, selection and save steps below still
                // run after a failed report.
                try {
                    toolsViewModel.reportFlagOn((context))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.showFailureDialog((context))
                }
            }
            211 -> {
                try {
                    toolsViewModel.reportFlagOff((context))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.showFailureDialog((context))
                }
            }
            311 -> {
                // Each click creates a new launcher, and the boolean it returns is only written to
                // the log, not used to change the flow.
                val settingLauncher = SettingsLauncher.instance.createLauncher()
                val isReady = settingLauncher.openSystemSettings((context))
                val appLog = AppLog
                appLog.log(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 93), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 41) + isReady)
            }
            411 -> {
                val settingLauncher = SettingsLauncher.instance.createLauncher()
                val isVisible = settingLauncher.openComponentSettings((context))
                val appLog = AppLog
                appLog.log(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 36), oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 254) + isVisible)
            }
            511 -> {
                // The torch action depends on the current state: when the torch is off it calls
                // turnOn, and when it is on it calls turnOff; a throw from either call shows the
                // failure dialog.
                val isTorchOn = TorchController.isTorchOn
                if (!isTorchOn) {
                    try {
                        TorchController.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.showFailureDialog((context))
                    }
                } else {
                    try {
                        TorchController.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.showFailureDialog((context))
                    }
                }
            }
            611 -> {
                val settingLauncher = SettingsLauncher.instance.createLauncher()
                val isSet = settingLauncher.openAppSettings((context))
                val appLog = AppLog
                appLog.log(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 20), oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 214) + isSet)
            }
            711 -> {
                val settingLauncher = SettingsLauncher.instance.createLauncher()
                val isAllowed = settingLauncher.openPowerSettings((context))
                val appLog = AppLog
                appLog.log(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 68), oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 126) + isAllowed)
            }
            811 -> {
                val settingLauncher = SettingsLauncher.instance.createLauncher()
                val isEnabled = settingLauncher.openStorageSettings((context))
                val appLog = AppLog
                appLog.log(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 172), oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 100) + isEnabled)
            }
            else -> {
                // An unknown code shows the dialog, but the item is still stamped, toggled and
                // saved below.
                ToolsFailureDialog.showFailureDialog((context))
            }
        }
        // record the click time, toggle the item's state and refresh its row
        val refreshModel = owner.mModel as ToolsViewModel
        // The time is set on every click, whether or not the action above succeeded.
        item.time = System.currentTimeMillis()
        // The selected flag alternates with each click, false to true and true to false, and both
        // branches redraw the same row.
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        // The save is passed as a block to ScopeUtil.launch with the view model.
        ScopeUtil.launch(refreshModel) {
            refreshModel.saveToolItems()
        }
    }
}
