/*
 * Binds each ReportConfig.Slot to an award row: a title from start, end and level with a colored
 * tail, a button whose look and enabled state follow the selected flag and whether end equals
 * level, an icon chosen by start, and a level subtitle.
 */
package lottery.ui.list.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.feature.game.lottery.R
import app.wx.model.ReportConfig
import app.util.text.codec.impl.StringDecoder
import codec.text.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LotteryAwardAdapter(list: MutableList<ReportConfig.Slot>) :
    BaseQuickAdapter<ReportConfig.Slot, BaseViewHolder>(
        R.layout.lottery_layout_lottery_award,
        list
    ) {
    init {
        // Registers the row button for child clicks; otherwise no item-child click listener
        // receives its taps.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(helper: BaseViewHolder, item: ReportConfig.Slot) {
        val end = item.end
        val level = item.level
        // Joins start, a decoded separator, end, a slash and level, so start 3, end 5, level 5
        // begins with "3" and ends with "5/5".
        val text = item.start.toString() + TextDecoder.decode(byteArrayOf(), 54) + end + "/" + level

        val ss = SpannableString(text)

        // When end equals level the tail gets the item color, otherwise grey; the span starts one
        // past the found marker, so a missing marker (indexOf gives -1) colors the whole text.
        if (end == level) {
            val index = text.indexOf(StringDecoder.decode(byteArrayOf(), 66))
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.lottery_item_color
                    )
                ), index + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val index = text.indexOf(TextDecoder.decode(byteArrayOf(), 191))
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.black_999999
                    )
                ), index + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.lottery_small_red_packet_title, ss)

        val viewId = R.id.lottery_small_red_packet_btn
        // Only a selected slot leaves the button enabled; unselected slots are disabled, with the
        // dimmed background when end equals level, else the normal background and other text.
        if (item.selected) {
            helper.setBackgroundResource(viewId, R.drawable.lottery_list_btn_bg)
                .setText(viewId, StringDecoder.decode(byteArrayOf(), 45))
                .setEnabled(viewId, true)
        } else {
            if (end == level) {
                helper.setBackgroundResource(viewId, R.drawable.lottery_list_btn_dis_bg)
                    .setText(viewId, TextDecoder.decode(byteArrayOf(), 45))
                    .setEnabled(viewId, false)
            } else {
                helper.setBackgroundResource(viewId, R.drawable.lottery_list_btn_bg)
                    .setText(viewId, TextDecoder.decode(byteArrayOf(), 185))
                    .setEnabled(viewId, false)
            }
        }
        // Exactly 1 picks the small icon; any other start picks the big one.
        if (item.start == 1) {
            helper.setImageResource(
                R.id.lottery_small_red_packet_iv,
                R.drawable.lottery_small_red_packet_icon
            )
        } else {
            helper.setImageResource(
                R.id.lottery_small_red_packet_iv,
                R.drawable.lottery_big_red_packet_icon
            )
        }
        helper.setText(
            R.id.lottery_small_red_packet_sub_title,
            StringDecoder.decode(byteArrayOf(), 146) + item.level + TextDecoder.decode(byteArrayOf(), 95)
        )
    }
}
