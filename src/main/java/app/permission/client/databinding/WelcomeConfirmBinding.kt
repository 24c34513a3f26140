/*
 * Holds the welcome dialog's message view and its two button views, each found by id from the
 * given root when the binding is built. Nothing is bound: executeBindings is empty and no pending
 * binding is reported. inflate builds the layout and its binding together.
 */
package app.permission.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of permission_welcome_confirm: the welcome dialog's agreement text and its two buttons. */
class WelcomeConfirmBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val messageText: TextView = root.findViewById(R.id.message_text)
    @JvmField val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    @JvmField val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        /**
         * Inflates unattached so that the binding's root is the layout's own view. It attaches the
         * view by hand only when attachToRoot is true and root is non-null; with a null root,
         * attaching is skipped without error.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): WelcomeConfirmBinding =
            WelcomeConfirmBinding(null, inflater.inflate(R.layout.permission_welcome_confirm, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
