package app.base.ui.widget.dialog.themed

import android.app.Dialog
import android.content.Context

/** A dialog in the given theme */
class ThemedDialog(context: Context?, theme: Int) : Dialog(requireNotNull(context), theme)
