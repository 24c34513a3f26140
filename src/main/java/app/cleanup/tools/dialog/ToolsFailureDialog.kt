/*
 * Inflates the tool-failure layout, places it in a cancelable AlertDialog and shows it. The
 * layout's button then cancels that dialog, and tapping outside or pressing back can also close
 * it.
 */
package app.cleanup.tools.dialog

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import app.LayoutResources
import app.ResourceIds

/**
 * Shows the prompt that a tool could not be opened.
 */
object ToolsFailureDialog {

    @JvmStatic
    fun showFailureDialog(context: Context) {
        val view = View.inflate(context, LayoutResources.cleanupx_open_tools_failure, null)
        // The cast assumes the view with this id is a Button. Any other widget type throws a
        // ClassCastException here.
        val button = view.findViewById<View>(ResourceIds.button) as Button
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(true).create().also {
            it.show()
        }
        // The listener captures the created dialog, so a click cancels the same instance that was
        // shown.
        button.setOnClickListener {
            dialog.cancel()
        }
    }

}
