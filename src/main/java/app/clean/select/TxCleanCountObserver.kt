/*
 * Observer that redraws the selection header each time a QueryWindow arrives, showing limit as the
 * total size and offset as the selected size, each formatted as a value followed by its unit. The
 * header title works as the clean button, and its text, opacity and clickability all follow the
 * offset.
 */
package app.clean.select

import androidx.lifecycle.Observer
import app.model.connection.QueryWindow
import app.common.util.SizeFormatter
import com.vellafen.module.tx.TxCleanFragment
import o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00

// Shows the total and selected sizes and enables the clean button only when something is selected.
class TxCleanCountObserver<T>(val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The unchecked cast throws ClassCastException if the observed value is not a QueryWindow,
        // so T is only nominal.
        val countWindow = value as QueryWindow
        val header = fragment.junkContainer
        header.binding.tvTotal.text = "/" + SizeFormatter.formatValue(countWindow.limit) + SizeFormatter.formatUnit(countWindow.limit)
        header.binding.tvSelected.text = oo00Oo00(byteArrayOf(), 28) + SizeFormatter.formatValue(countWindow.offset) + SizeFormatter.formatUnit(countWindow.offset)
        // Only an exact zero dims the title; any other offset, even a negative one, takes the else
        // branch.
        if (countWindow.offset == 0L) {
            header.binding.titleText.text = oo00Oo00(byteArrayOf(), 148)
            header.binding.titleText.alpha = 0.5f
            header.binding.titleText.isClickable = false
        } else {
            val sb = StringBuilder()
                .append(oo00Oo00(byteArrayOf(), 107))
                .append(SizeFormatter.formatValue(countWindow.offset))
                .append(SizeFormatter.formatUnit(countWindow.offset))
                .append(')')
            header.binding.titleText.text = sb.toString()
            header.binding.titleText.alpha = 1f
            header.binding.titleText.isClickable = true
        }
    }
}
