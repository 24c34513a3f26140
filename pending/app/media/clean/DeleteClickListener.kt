package app.media.clean

import android.text.SpannableStringBuilder
import android.view.View
import app.debug.cache.EventDispatcher
import app.media.clean.SelectionToggleAction
import app.ads.tracking.AdEventTracker
import app.ui.selection.SelectionManager
import app.text.cipher.Base64Decoder
import app.text.cipher.StringBuilderDecoder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import status.core.StatusTracker
import support.text.StringDecoder

/**
 * 清理确认删除单击事件
 *
 */
class DeleteClickListener(@JvmField val owner: ImageCleanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tempList = SelectionManager.instance.selected
        if (tempList.isEmpty()) return
        val id = owner.requireModel().mode
        // 按模式取上报类型
        val type = when (id) {
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }
        val map = StringBuilderDecoder.newEventParams(byteArrayOf(), 24, type)
        map[StringDecoder.decode(byteArrayOf(), 118)] = type
        StringBuilderDecoder.logEvent(byteArrayOf(), 159, EventDispatcher.instance, map)
        val activity = owner.requireActivity()
        val confirmCb: () -> Unit = {
            AdEventTracker.reportAdClick(StringDecoder.decode(byteArrayOf(), 119), when (owner.requireModel().mode) {
                2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                else -> StringDecoder.decode(byteArrayOf(), 134)
            })
            for (data in tempList) {
                owner.deleteEntry(data)
                // 子删除
                val entry = owner.requireModel().entry
                if (entry != null && entry.children != null && entry.children!!.contains(
                        data
                    )
                ) {
                    ((owner.requireModel().entry?.children
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 167))) as MutableList<Any?>).remove(
                        data
                    )
                    owner.requireModel().entry?.count = owner.requireModel().entry?.count!! - data.size
                    owner.requireModel().binding.oo0o00Oo(owner.requireModel().entry)
                }
                // 事件
                StatusTracker.getInstance().dispatch(
                    SelectionToggleAction(
                        4,
                        owner.requireModel().entry!!
                    )
                )
            }
            // 删除全部
            val instance = SelectionManager.instance
            instance.selected.removeAll(tempList)
            instance.selectedLive.oo0o00Oo(instance.selected)
        }
        val cancelCb: () -> Unit = {
            AdEventTracker.reportAdClick(Base64Decoder.decodeWithKey(byteArrayOf(), 27), when (owner.requireModel().mode) {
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
