/*
 * Shows short, centered toasts whose view is an inflated TextView; postToast posts to the main
 * looper first, so it can be called from any thread.
 */
package app.ui.common

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.R
import app.context.context

object ToastUtils {
    /**
     * Null text shows nothing; each call builds a new Toast and inflates a fresh view.
     */
    fun showToast(any: CharSequence?) {
        if (any != null) {
            val toast =  Toast(context)
            val view = LayoutInflater.from(context).inflate(R.layout.base_black_toast, null) as TextView
            view.text = any
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    fun postToast(content: CharSequence?) {
        mainHandler.post {
            showToast(content)
        }
    }
}
