package app.ui.dialog2

import app.text.cipher.TelreVex

class NullHolder {
    companion object {
        @JvmField
        val EMPTY: NullHolder? = null

        init {
            // The decoded value is not used
            TelreVex.StringDecoder.decode(byteArrayOf(), 239)
        }
    }
}
