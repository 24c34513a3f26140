/*
 * Supplies an XmlConfigLoader that reads its data from an app asset. The companion's lazy factory
 * builds one shared instance on first use and reads its entries before returning it.
 */
package app.process.util

import app.text.cipher.Base64Decoder
import app.xml.XmlConfigLoader
import core.strings.StringDecoder
import java.io.InputStream

class AssetSource : XmlConfigLoader(){
    companion object {
        val factory: Lazy<XmlConfigLoader> =
            lazy { AssetSource().apply { entries } }
    }

    /**
     * Each call opens a new stream on the named asset from the loader's context.
     */
    override fun openStream(): InputStream {
        return context.assets.open(StringDecoder.decode(byteArrayOf(), 191))
    }

    override val rootTag: String
        get() = Base64Decoder.decode(byteArrayOf(), 31)
}
