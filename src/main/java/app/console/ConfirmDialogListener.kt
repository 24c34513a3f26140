/*
 * Checks a passcode typed into a console dialog and unlocks the console when it matches. The
 * expected value is rebuilt on every click from a fixed prefix, the current date formatted in the
 * default locale, and a one-byte suffix. A match stores true under the owner's preference key and
 * then shows the owner's dialog fragment.
 */
package app.console

import android.content.DialogInterface
import android.widget.EditText
import app.text.cipher.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets

class ConfirmDialogListener(
    val owner: ConsoleInputDialog,
    val input: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        // The text is read before the field is cleared below, so the comparison sees what the user
        // typed.
        val value = input.text.toString()
        dialogInterface.dismiss()
        input.setText("")
        val date = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 40), Locale.getDefault()).format(Date())
        val prefix = StringDecoder.decode(byteArrayOf(), 116)
        val suffixBytes = byteArrayOf(53)
        // XORs the single byte with 3 in place, giving the one-character suffix.
        suffixBytes[0] = (3 xor suffixBytes[0].toInt()).toByte()
        if (value == (prefix + date + String(suffixBytes, Charsets.UTF_8))) {
            owner.store.encode(owner.prefKey, true)
            owner.showDialogFragment()
        }
    }
}
