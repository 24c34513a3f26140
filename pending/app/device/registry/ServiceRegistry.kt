package app.device.registry

import ads.api.AdProvider
import app.info.AppInfoProvider
import app.text.cipher.Base64Decoder
import common.kit.core.lazy.lazyInit

class ServiceRegistry {

    val provider by lazyInit { AppInfoProvider() }

    var appComponent: AdProvider? = null

    companion object {

        private val Encryption = Base64Decoder.decodeWithKey(byteArrayOf(),62)

        val factory by lazyInit { ServiceRegistry() }
    }
}
