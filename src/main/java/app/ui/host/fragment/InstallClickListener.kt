/*
 * Logger object that FragmentHost uses, supplying its tag through getTag.
 */
package app.ui.host.fragment

import app.logging.core.TaggedLogger
import TelreVex.decoding.StringDecoder

object InstallClickListener : TaggedLogger() {
    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 19)
}
