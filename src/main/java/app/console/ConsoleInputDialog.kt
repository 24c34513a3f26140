/*
 * Shows a password-style input dialog once run() has been called enough times: each call
 * increments tickCount, and only from the eighth call on, while the activity is not destroyed,
 * does it do anything. While the boolean under prefKey in the default MMKV store is false, it
 * builds the dialog once, keeps it in dialog, and shows it again if it was dismissed. The positive
 * button hands this object and the EditText to ConfirmDialogListener. Once the flag is true, each
 * later run opens PreAppInstallFragment for a result instead.
 */
package app.console

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.toolkit.strings.codec.runtime.ResourceStrings
import io.reactivex.rxjava3.kotlin.subscribeBy
import o0O0ooO0.oOoOo0oo.oO0O0o00

class ConsoleInputDialog(
    val activity: FragmentActivity,
) : Runnable {
    val store: MMKV = MMKV.defaultMMKV()
    val prefKey = oO0O0o00.oo00Oo00(byteArrayOf(), 74)

    var tickCount = 0
    val maxTicks = 8
    var dialog: AlertDialog? = null

    fun showDialogFragment() {
        val fm = activity.supportFragmentManager
        PreAppInstallFragment().showForResult(fm, oO0O0o00.oo00Oo00(byteArrayOf(), 113))
            .subscribeBy(onNext = { })
    }

    // After enough ticks, asks for input until the stored flag is set; afterwards opens the fragment instead.
    override fun run() {
        // tickCount is never reset, so once it reaches maxTicks every later run goes past the
        // check.
        tickCount++
        if (tickCount < maxTicks) return
        if (activity.isDestroyed) return

        if (!store.decodeBool(prefKey)) {
            val existing = dialog
            if (existing == null) {
                val input = EditText(activity).apply {
                    hint = oO0O0o00.oo00Oo00(byteArrayOf(), 197)
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }

                val dlg = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(ResourceStrings.decode(byteArrayOf(), 184))
                    .setView(input)
                    .setPositiveButton(ResourceStrings.decode(byteArrayOf(), 197), ConfirmDialogListener(this, input))
                    .create()

                dialog = dlg
                dlg.show()
            } else if (!existing.isShowing) {
                dialog?.show()
            }
        } else {
            showDialogFragment()
        }
    }
}
