package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * The plain confirm dialog of the clean-up pages: a title, a message, a cancel and an ok button; each button runs its
 * callback of the [DialogBean] and closes the dialog.
 */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: String,
        val message: CharSequence,
        val cancelStr: String,
        val okStr: String,
        val okCb: () -> Unit,
        val cancelCb: () -> Unit,
    )

    private var bean: DialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not kept across a re-creation: a restored dialog has nothing to run.
        if (bean == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.widget_dialog_normal, container, false)
        val bean = bean ?: return view
        view.findViewById<TextView>(R.id.normalDialogTitle).text = bean.title
        view.findViewById<TextView>(R.id.normalDialogMessage).text = bean.message
        view.findViewById<TextView>(R.id.normalDialogCancel).apply {
            text = bean.cancelStr
            setOnClickListener {
                bean.cancelCb()
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.normalDialogOk).apply {
            text = bean.okStr
            setOnClickListener {
                bean.okCb()
                dismiss()
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().also { it.bean = bean }

        @JvmStatic
        fun create(bean: DialogBean): NormalDialogFragment = newInstance(bean)
    }
}
