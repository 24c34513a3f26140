/*
 * Handles the popup's two radio buttons. First the current selection is cleared. Then the checked
 * button and the listener's tag, one of three recognised strings, decide which event is reported
 * and which of six selection codes is set. The popup is dismissed after either button.
 */
package app.manager.installtime

import android.widget.RadioGroup
import app.cleanup.feature.manager.R
import app.ads.tracking.AdEventTracker
import app.support.text.codec.bytes.KeyedStringDecoder
import text.cipher.StringDecoder
import app.manager.AppManagerActivity

class RadioSelectionListener(val host: AppManagerActivity,
                             val tag: String) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group : RadioGroup?, checkedId : Int) {
        // This clears the selection for any checkedId, even one matching neither button, and does
        // nothing when selectionState holds no value.
        host.viewModel.selectionState.getValue()?.clear()
        // btnOne maps the three tag hashes -793979454, 2143528712 and 992749461 to codes 3, 5 and
        // 1. btnTwo maps the same hashes to 4, 6 and 2.
        if (checkedId == R.id.btnOne) {
            val i = tag.hashCode()
            if (i == -793979454) {
                if (tag == StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        183
                    )
                ) {
                    val s = StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        224
                    )
                    AdEventTracker.reportAdClose(s)
                    // Code 3 is set only after the hash and the decoded string both match.
                    host.viewModel.setSelection(3, true)
                }
            } else if (i != 992749461) {
                if (i == 2143528712 && tag == StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        27
                    )
                ) {
                    val s = StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        101
                    )
                    AdEventTracker.reportAdClose(s)
                    host.viewModel.setSelection(5, true)
                }
            } else if (tag == KeyedStringDecoder.decode(
                    byteArrayOf(),
                    183
                )
            ) {
                val s = StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    86
                )
                AdEventTracker.reportAdClose(s)
                // A tag whose hash is 992749461 but whose string differs reports nothing and sets
                // no code.
                host.viewModel.setSelection(1, true)
            }
            // The popup is dismissed even when no tag matched. The safe call skips this when no
            // popup exists.
            host.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            val i = tag.hashCode()
            // The hash dispatch is the same as in the btnOne branch, with each selection code one
            // higher.
            if (i == -793979454) {
                if (tag == StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        202
                    )
                ) {
                    // This branch decodes its event name with KeyedStringDecoder, not
                    // StringDecoder.
                    val s = KeyedStringDecoder.decode(
                        byteArrayOf(),
                        45
                    )
                    AdEventTracker.reportAdClose(s)
                    host.viewModel.setSelection(4, true)
                }
            } else if (i != 992749461) {
                if (i == 2143528712 && tag == StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        115
                    )
                ) {
                    val s = StringDecoder.decodeWithKey(
                        byteArrayOf(),
                        95
                    )
                    AdEventTracker.reportAdClose(s)
                    host.viewModel.setSelection(6, true)
                }
            } else if (tag == KeyedStringDecoder.decode(
                    byteArrayOf(),
                    117
                )
            ) {
                val s = StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    90
                )
                AdEventTracker.reportAdClose(s)
                host.viewModel.setSelection(2, true)
            }
            // As for btnOne, the popup is dismissed whether or not a tag matched.
            host.popupWindow?.dismiss()
        }
    }
}
