package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vellafen.module.widget.R

/** A confirm dialog: a title, a message and two buttons; each button runs its callback and closes the dialog. */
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.module_dialog_normal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callbacks cannot be kept across a re-creation: a re-created dialog has nothing to ask
        val bean = bean ?: return dismissAllowingStateLoss()
        view.findViewById<TextView>(R.id.dialog_title).text = bean.title
        view.findViewById<TextView>(R.id.dialog_message).text = bean.message
        view.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = bean.cancelStr
            setOnClickListener { dismiss(); bean.cancelCb() }
        }
        view.findViewById<TextView>(R.id.dialog_ok).apply {
            text = bean.okStr
            setOnClickListener { dismiss(); bean.okCb() }
        }
    }

    companion object {
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().also { it.bean = bean }
    }
}
