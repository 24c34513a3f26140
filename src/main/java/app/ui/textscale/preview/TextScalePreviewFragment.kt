/*
 * Subclasses BaseViewModel; its companion only decodes a string once and discards it.
 */
package app.ui.textscale.preview

import app.ui.base2.BaseViewModel
import lib.strings.StringDecoder

class TextScalePreviewFragment : BaseViewModel() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 57)
        }
    }
}
