/*
 * Forwards image requests to whatever ImageLoadEngine the inherited ValueHolder currently holds.
 * Each call looks the engine up again, so a backend held later is picked up. With no engine held,
 * it logs through DefaultImageLogger and returns false.
 */
package app.imageloader

import android.widget.ImageView
import app.api.core.ValueHolder
import app.media.Consumer
import app.text.cipher.StringDecoder

class ImageLoader : ValueHolder<ImageLoadEngine>(), ImageLoadEngine {

    // Logs when no engine has been registered yet.
    private fun resolveEngine(consumer: Consumer<*>? = null): ImageLoadEngine? {
        val engine = getOrNull()
        if (engine == null) {
            DefaultImageLogger.info(StringDecoder.decode(byteArrayOf(), 0x40), StringDecoder.decode(byteArrayOf(), 0x5c))
        }
        return engine
    }

    override fun loadImage(
        imageView: ImageView, source: Any, targetWidth: Int, targetHeight: Int,
        placeholderRes: Int, errorRes: Int
    ): Boolean {
        // The elvis return means a missing engine reports failure instead of throwing.
        val engine = resolveEngine() ?: return false
        return engine.loadImage(imageView, source, targetWidth, targetHeight, placeholderRes, errorRes)
    }

    override fun loadFallback(
        imageView: ImageView, source: Any, targetWidth: Int, targetHeight: Int,
        placeholderRes: Int, errorRes: Int
    ): Boolean {
        val engine = resolveEngine() ?: return false
        return engine.loadFallback(imageView, source, targetWidth, targetHeight, placeholderRes, errorRes)
    }

    /**
     * The single targetSize is used as both width and height, so 200 asks for 200 by 200. The
     * default zeros pass through unchanged.
     */
    fun loadSimple(imageView: ImageView, source: Any, targetSize: Int = 0, placeholderRes: Int = 0, errorRes: Int = 0): Boolean {
        return loadImage(imageView, source, targetSize, targetSize, placeholderRes, errorRes)
    }

    companion object {
        /**
         * Built on first access, and Kotlin's default lazy mode is synchronized.
         */
        val instance: ImageLoader by lazy { ImageLoader() }
    }
}
