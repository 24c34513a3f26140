package app.logging.core

import android.util.Log
import app.ui.host.fragment.LogTag

/** Writes a message of this log category */
fun LogTag.log(tag: String, message: String) {
    Log.i(name, "$tag $message")
}
