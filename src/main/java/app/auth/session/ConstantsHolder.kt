package app.auth.session

import common.text.StringDecoder

object ConstantsHolder {
    init {
        // Decoded values are not kept
        StringDecoder.decode(byteArrayOf(), 29)
        StringDecoder.decode(byteArrayOf(-53, -6), 191)
    }
}
