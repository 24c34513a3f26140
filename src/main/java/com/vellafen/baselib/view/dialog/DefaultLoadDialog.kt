package com.vellafen.baselib.view.dialog

import android.app.Activity
import app.ui.callback.Callback2
import com.vellafen.baselib.view.loading.LoadingDialog

/**
 * Loading dialog of a screen: each [execute] shows it when hidden and hides it when shown.
 */
class DefaultLoadDialog(activity: Activity) : Callback2 {
    private val dialog = LoadingDialog(activity)

    override fun execute() {
        if (dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog.show()
        }
    }
}
