/*
 * Handles a delete tap for the owning fragment by logging an event typed by the current mode and
 * then asking for confirmation in a dialog. Nothing is removed until OK is pressed. The OK
 * callback deletes each selected item through the owner, trims it from the selected option's
 * children and count, and posts an event per item. It then drops the items from the shared
 * SelectionManager selection and republishes that selection.
 */
package app.media.clean

import android.text.SpannableStringBuilder
import android.view.View
import app.debug.cache.EventDispatcher
import app.model.typed.TypedValue2 as SelectionToggleAction
import app.ads.tracking.AdEventTracker
import app.ui.selection.SelectionManager
import app.text.cipher.Base64Decoder
import app.text.cipher.StringBuilderDecoder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import app.event.EventDispatcher as StatusTracker
import support.text.StringDecoder

/**
 * 清理确认删除单击事件
 *
 */
class DeleteClickListener(@JvmField val owner: CleanDocumentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tempList = SelectionManager.getInstance().selected
        // With nothing selected, no event is logged and no dialog is shown.
        if (tempList.isEmpty()) return
        val id = owner.mModel.selectedIndex
        // 按模式取上报类型
        val type = when (id) {
            // Only modes 2 and 4 get their own type; every other index falls to the default
            // branch.
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }
        val map = StringBuilderDecoder.newEventParams(byteArrayOf(), 24, type)
        // The type goes into the params when they are built and is also stored under a second key
        // before the event is logged.
        map[StringDecoder.decode(byteArrayOf(), 118)] = type
        StringBuilderDecoder.logEvent(byteArrayOf(), 159, EventDispatcher, map)
        val activity = owner.requireActivity()
        // The mode is read again when OK is pressed, so the report uses the mode at confirm time,
        // not at tap time.
        val confirmCb: () -> Unit = {
            AdEventTracker.reportAdClick(StringDecoder.decode(byteArrayOf(), 119), when (owner.mModel.selectedIndex) {
                2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                else -> StringDecoder.decode(byteArrayOf(), 134)
            })
            for (data in tempList) {
                owner.delete(data)
                // 子删除
                val entry = owner.mModel.selectedOption
                // Children and count change only when the deleted item is one of the option's
                // children; otherwise only the event below is posted.
                if (entry != null && entry.children != null && entry.children!!.contains(
                        data
                    )
                ) {
                    ((owner.mModel.selectedOption?.children
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 167))) as MutableList<Any?>).remove(
                        data
                    )
                    // The count drops by the item's size, so a count of 10 with an item of size 3
                    // becomes 7. Setting optionsLive afterwards pushes the updated option to
                    // observers.
                    owner.mModel.selectedOption?.count = owner.mModel.selectedOption?.count!! - data.size
                    owner.mModel.optionsLive.setValue(owner.mModel.selectedOption)
                }
                // 事件
                StatusTracker.getInstance().post(
                    SelectionToggleAction(
                        4,
                        owner.mModel.selectedOption!!
                    )
                )
            }
            // 删除全部
            val instance = SelectionManager.getInstance()
            instance.selected.removeAll(tempList)
            instance.selectedLive.setValue(instance.selected)
        }
        // Cancel only reports the click, and the selection is left as it was.
        val cancelCb: () -> Unit = {
            AdEventTracker.reportAdClick(Base64Decoder.decodeWithKey(byteArrayOf(), 27), when (owner.mModel.selectedIndex) {
                2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                else -> StringDecoder.decode(byteArrayOf(), 134)
            })
        }
        val ssb = SpannableStringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 138))
        }
        val normalDialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                title = Base64Decoder.decodeWithKey(byteArrayOf(), 135),
                message = ssb,
                cancelStr = Base64Decoder.decodeWithKey(byteArrayOf(), 109),
                okStr = StringDecoder.decode(byteArrayOf(), 165),
                okCb = confirmCb,
                cancelCb = cancelCb,
            )
        )
        normalDialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 78))
    }

}
