package app.clean.select

import androidx.lifecycle.Observer
import app.model.connection.QueryWindow
import com.lib.base.core.util.format.SizeFormatter
import com.vellafen.module.tx.TxCleanFragment
import o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00

// Shows the total and selected sizes and enables the clean button only when something is selected.
class TxCleanCountObserver<T>(val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val countWindow = value as QueryWindow
        val header = fragment.cleanHeader
        header.binding.tvTotal.text = "/" + SizeFormatter.formatValue(countWindow.totalSize) + SizeFormatter.formatUnit(countWindow.totalSize)
        header.binding.tvSelected.text = oo00Oo00(byteArrayOf(), 28) + SizeFormatter.formatValue(countWindow.selectedSize) + SizeFormatter.formatUnit(countWindow.selectedSize)
        if (countWindow.selectedSize == 0L) {
            header.binding.tvClean.text = oo00Oo00(byteArrayOf(), 148)
            header.binding.tvClean.alpha = 0.5f
            header.binding.tvClean.isClickable = false
        } else {
            val sb = StringBuilder()
                .append(oo00Oo00(byteArrayOf(), 107))
                .append(SizeFormatter.formatValue(countWindow.selectedSize))
                .append(SizeFormatter.formatUnit(countWindow.selectedSize))
                .append(')')
            header.binding.tvClean.text = sb.toString()
            header.binding.tvClean.alpha = 1f
            header.binding.tvClean.isClickable = true
        }
    }
}
