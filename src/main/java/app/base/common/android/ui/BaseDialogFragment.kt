/*
 * Dialog base whose subclass supplies the binding; the base sizes the window and clears its
 * background in onStart, and on dismissal emits the stored result to the Observable that
 * showForResult returned, then completes it.
 */
package app.base.common.android.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog whose content is a binding, as wide as [getDialogWidth]. The result that the dialog sets before it goes
 * ([setResult]; 0 when none) is handed to whoever showed it with [showForResult].
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Starts at 0, so a dialog dismissed without setResult reports 0; a later setResult call
     * overwrites an earlier one.
     */
    private var result = 0
    /**
     * A PublishSubject keeps no past values, so a subscriber added after dismissal sees only
     * completion and never the code.
     */
    private val results: PublishSubject<Int> = PublishSubject.create()

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResult(code: Int) {
        result = code
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Completing right after the emission means the subject delivers at most one code.
        results.onNext(result)
        results.onComplete()
    }
}
