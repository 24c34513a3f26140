/*
 * Builds a permission dialog whose title and message come from arguments that newInstance writes
 * under the same decoded keys. Its two buttons either open a settings screen for the app or just
 * dismiss. Both click listeners read source, which showDialog sets before calling show, so the
 * code expects the dialog to be created through newInstance and shown through showDialog. Width
 * and height are fixed dp sizes turned into pixels with the display density.
 */
package permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.common.base.core.dialog.BaseDialogFragment
import app.common.base.core.library.component.AppComponentHolder
import app.common.base.core.library.drawable.shape.PermissionDialog
import app.feature.scenes.databinding.PermissionDialogBinding
import app.runtime.reflect.impl.HiddenCalls
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder

class PermissionDialogFragment : BaseDialogFragment() {

    /**
     * Stays empty if the dialog is shown with show directly instead of showDialog, and the
     * listeners then report that empty value.
     */
    var source: String = ""
    /**
     * Assigned only in createBinding, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PermissionDialogBinding

    override fun createBackground(): Drawable {
        return PermissionDialog(context, 0)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = PermissionDialogBinding.inflate(inflater, group, false)
        // A missing arguments bundle or key skips setText and leaves the layout's own title text
        // in place; the message below works the same way.
        arguments?.getString(
            Base64Decoder.decodeWithKey(byteArrayOf(), 141))?.let {
            binding.title.setText(it)
        }

        arguments?.getString(
            Base64Decoder.decodeWithKey(byteArrayOf(), 133))?.let {
            binding.message.setText(it)
        }
        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        return binding
    }

    /**
     * Converts 311 dp to pixels, rounded to the nearest pixel: at density 1.5 it is (466.5 +
     * 0.5).toInt() = 467, and at 2.0 it is 622.
     */
    override fun dialogWidth(): Int = HiddenCalls.getDisplayMetrics(
        byteArrayOf(
            -46,
            70,
            -29,
            65,
            4,
            102,
            28,
            98,
            -114,
            28
        ), 226, AppComponentHolder.baseAppComponent.context().resources
    ).run { (311 * density + 0.5f).toInt() }

    /**
     * Same conversion for 361 dp, so at density 3.0 this gives (1083 + 0.5).toInt() = 1083 pixels.
     */
    override fun dialogHeight(): Int = HiddenCalls.getDisplayMetrics(
        byteArrayOf(
            -46,
            70,
            -29,
            65,
            4,
            102,
            28,
            98,
            -114,
            28
        ), 226, AppComponentHolder.baseAppComponent.context().resources
    ).run { (361 * density + 0.5f).toInt() }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Shows the dialog under [tag]; its buttons report their clicks under [source]. */
    fun showDialog(manager: FragmentManager, source: String, tag: String) {
        this.source = source
        show(manager, tag)
    }

    companion object {
        /** A dialog with the title and message that createBinding reads from its arguments. */
        fun newInstance(title: String, message: String): PermissionDialogFragment =
            PermissionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(Base64Decoder.decodeWithKey(byteArrayOf(), 141), title)
                    putString(Base64Decoder.decodeWithKey(byteArrayOf(), 133), message)
                }
            }

        val TAG = Base64Decoder.decodeWithKey(byteArrayOf(), 214)
        val SUBTAG = StringDecoder.decryptString(
            byteArrayOf(
                75,
                103,
                -100,
                46
            ), 209
        )
    }
}
