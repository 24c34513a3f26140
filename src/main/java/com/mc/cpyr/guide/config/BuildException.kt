/*
 * A runtime exception whose localized message puts a decoded prefix before the stored detail text.
 */
package com.mc.cpyr.guide.config

import guard.strings.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String =
        StringDecoder.decode(byteArrayOf(), 182) +
                mDetailMessage
}
