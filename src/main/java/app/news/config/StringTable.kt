package app.news.config

import app.text.cipher.Base64Decoder

class StringTable {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            Base64Decoder.decodeWithKey(byteArrayOf(), 4)
        }
    }
}
