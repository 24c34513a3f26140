/*
 * Handles the result of a soft-input request. When the code reports the keyboard as hidden, it
 * toggles the keyboard through a system service from the application held by AppContextHolder.
 */
package app.storage2

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import text.decoding.StringDecoder

class KeyboardToggleReceiver(handler: Handler?) : ResultReceiver(handler) {
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Toggle the soft keyboard when it is reported as hidden
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            // This throws if AppContextHolder.application was never assigned. The service named by
            // the decoded string must be an InputMethodManager, or the cast throws.
            val inputMethodManager = AppContextHolder.requireApplication()
                .getSystemService(StringDecoder.decode(byteArrayOf(), 88)) as InputMethodManager

            inputMethodManager.toggleSoftInput(0, 0)
        }
    }
}
