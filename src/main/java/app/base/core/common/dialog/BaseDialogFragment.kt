package app.base.core.common.dialog

import android.graphics.drawable.Drawable
import android.content.DialogInterface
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
 * A dialog whose content is a binding ([inflateBinding]), shown in the subclass's style and theme, on its background,
 * as wide as [dialogWidth] (the screen) and as high as [getDialogHeight]. The result code that the dialog sets before it goes
 * ([setResultCode]; 0 when none) is handed to whoever showed it with [showForResult].
 */
abstract class BaseDialogFragment : DialogFragment() {
    private var code = 0
    private val results: PublishSubject<Int> = PublishSubject.create()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getThemeResId(): Int = 0

    open fun getWindowStyle(): Int = STYLE_NORMAL

    abstract fun getBackgroundDrawable(): Drawable

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResultCode(code: Int) {
        this.code = code
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getWindowStyle(), getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(getBackgroundDrawable())
            setLayout(dialogWidth(), getDialogHeight())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(code)
        results.onComplete()
    }
}
