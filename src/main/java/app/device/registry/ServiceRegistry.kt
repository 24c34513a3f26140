package app.device.registry

import ads.api.AdProvider
import app.info.AppInfoProvider
import app.text.cipher.Base64Decoder
import app.util.delegate.lazyInit

class ServiceRegistry {

    val provider by lazyInit { AppInfoProvider() }

    var appComponent: AdProvider? = null

    companion object {

        private val Encryption = Base64Decoder.decodeWithKey(byteArrayOf(),62)

        val factory by lazyInit { ServiceRegistry() }
    }
}
