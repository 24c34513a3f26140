package app.ui.host.fragment

import androidx.fragment.app.Fragment
import app.api.core.ValueHolder
import app.media.Consumer
import app.text.cipher.StringDecoder.Base64Decoder
import TelreVex.decoding.StringDecoder

/**
 * Holds and provides access to a FragmentProvider
 */
class FragmentHost : ValueHolder<FragmentProvider>(), FragmentProvider {
    companion object {
        @get:JvmName("instance")
        private val instance: FragmentHost by lazy { FragmentHost() }

        init {
            StringDecoder.decode(byteArrayOf(), 119)
        }

        fun getInstance(): FragmentHost = instance
    }

    override fun whenReady(callback: Consumer<Boolean>) {
        InstallClickListener.info(Base64Decoder.decode(byteArrayOf(), 49), Base64Decoder.decode(byteArrayOf(), 1))

        val provider = value
        if (provider == null) {
            InstallClickListener.error(Base64Decoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 10))
            callback.accept(false)
            return
        }

        provider.whenReady(callback)
    }

    override fun createFragment(position: Int, tag: String): Fragment? {
        InstallClickListener.info(Base64Decoder.decode(byteArrayOf(), 106), StringDecoder.decode(byteArrayOf(), 214) + position)

        val provider = value
        if (provider == null) {
            InstallClickListener.error(StringDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 131))
            return null
        }

        return provider.createFragment(position, tag)
    }
}
