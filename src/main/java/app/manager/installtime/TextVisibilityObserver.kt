/*
 * Ignores the observed value and re-reads the view model's query. uninstallSizeText shows the
 * query only when it is non-empty and contains neither of two decoded substrings. Otherwise the
 * view is hidden.
 */
package app.manager.installtime

import android.view.View
import androidx.lifecycle.Observer
import app.support.text.codec.bytes.KeyedStringDecoder
import text.cipher.StringDecoder
import app.manager.AppManagerActivity

class TextVisibilityObserver<T>(val host: AppManagerActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The case-sensitive equals on a nullable receiver returns false for null, so a null query
        // counts as non-empty here.
        val notEmpty = !host.viewModel.query.getValue().equals(
            "",
            false
        )
        val containsFirst = host.viewModel.query.getValue()?.contains(
            StringDecoder.decodeWithKey(
                byteArrayOf(),
                68
            )
        )
        // Kotlin's infix and does not short-circuit, so both operands are evaluated every time.
        val showText = notEmpty and !containsFirst!!
        val containsSecond = host.viewModel.query.getValue()?.contains(
            KeyedStringDecoder.decode(
                byteArrayOf(),
                243
            )
        )
        // All three conditions must hold. For example, a non-empty query containing the second
        // substring hides the text.
        if (showText and !containsSecond!!) {
            host.uninstallSizeText.setVisibility(View.VISIBLE)
            host.uninstallSizeText.setText(
                host.viewModel.query.getValue()
            )
        } else {
            host.uninstallSizeText.setVisibility(View.GONE)
        }
    }
}
