/*
 * Routes ad load, show and request calls to the manager's slot list, and matches each ad unit id
 * with findSlot. loadAd puts a timed PreloadAdLoader on the AdLoadManager queue, showAd passes the
 * slot to PreloadManager, and requestAd binds an AdSession to a container and returns it. Each
 * entry point returns false or null at once when there is no slot list or no slot matches. It logs
 * the error in both cases and, where a callback is given, also sends it an ERROR AdResult.
 */
package app.ad.sdk.bridge

import app.ad.loader.AdLoaderApi
import app.ad.loader.AdLogger
import app.ad.loader.AdManagerProvider
import app.ui.container.api.Container
import app.ui.container.api.ContainerController
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.logging.core.AdLog
import app.media.Consumer
import app.ad.preload.PreloadAdLoader
import app.ad.preload.PreloadManager
import ad.load.queue.AdLoadManager
import app.auth.session.CacheFileLocator
import app.text.builder.codec.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import strings.crypt.StringDecoder

/**
 * AdBridge implements AdBridgeApi on top of the configured ad slots.
 */
class AdBridge : AdLoaderApi {
    /**
     * Changes the native and Utils debug flags only when CacheFileLocator.enabled is set, writing
     * 1 for true and 0 for false to both. Otherwise nothing changes and false is returned.
     */
    override fun show(enabled: Boolean): Boolean {
        if (CacheFileLocator.enabled) {
            ADNative.setDebug(if (enabled) 1 else 0)
            Utils.setDB(if (enabled) 1 else 0)
            return true
        }
        return false
    }

    /**
     * A true result means the job was queued with the callback. A false result means the callback
     * has already received an ERROR result.
     */
    override fun loadAd(adUnitId: String, callback: Consumer<AdResult<AdRequest>>): Boolean {
        val request = AdRequest(adUnitId = adUnitId)
        val list = AdManagerProvider.manager().slotList
        if (list == null) {
            AdLog.log(AdLogger.ERROR, StringDecoder.decrypt(byteArrayOf(), 132), StringDecoder.decrypt(byteArrayOf(), 69))
            callback.accept(AdResult(request, AdStatus.ERROR, StringDecoder.decrypt(byteArrayOf(), 138)))
            return false
        }
        val matchDef = list.findSlot(adUnitId, 0)
        if (matchDef == null) {
            AdLog.log(AdLogger.ERROR, Base64Decoder.decodeWithKey(byteArrayOf(), 147), StringBuilderDecoder.buildDecoded(byteArrayOf(), 50, StringBuilder().also { StringBuilderDecoder.appendDecoded(byteArrayOf(), 83, it, adUnitId) }))
            callback.accept(AdResult(request, AdStatus.ERROR, StringBuilderDecoder.buildDecoded(byteArrayOf(), 199, StringBuilder().also { StringBuilderDecoder.appendEncoded(byteArrayOf(), 94, it, adUnitId) })))
            return false
        }
        val job = PreloadAdLoader(request, matchDef, callback)
        job.startTimer(60000L)
        AdLoadManager.getInstance().enqueue(job)
        return true
    }

    /**
     * Unlike loadAd and requestAd this takes no callback, so a lookup failure shows only as a log
     * entry and a false return.
     */
    override fun showAd(adUnitId: String): Boolean {
        val list = AdManagerProvider.manager().slotList
        if (list == null) {
            AdLog.log(AdLogger.ERROR, StringDecoder.decrypt(byteArrayOf(), 146), StringDecoder.decrypt(byteArrayOf(), 186))
            return false
        }
        val matchDef = list.findSlot(adUnitId, 0)
        if (matchDef == null) {
            AdLog.log(AdLogger.ERROR, Base64Decoder.decodeWithKey(byteArrayOf(), 163), StringDecoder.decrypt(byteArrayOf(), 180))
            return false
        }
        return PreloadManager.instance.prepareLoad(matchDef)
    }

    override fun requestAd(request: AdRequest, container: Container, callback: Consumer<AdResult<AdRequest>>): ContainerController? {
        val list = AdManagerProvider.manager().slotList
        if (list == null) {
            AdLog.log(AdLogger.ERROR, StringDecoder.decrypt(byteArrayOf(), 115), StringDecoder.decrypt(byteArrayOf(), 248))
            callback.accept(AdResult(request, AdStatus.ERROR, Base64Decoder.decodeWithKey(byteArrayOf(), 88)))
            return null
        }
        val matchDef = list.findSlot(request.adUnitId, 0)
        if (matchDef != null) {
            // Only a timeout of zero or less is replaced, with the manager's timeout for the slot
            // type, or 5000 ms when that type has no entry. For example, timeoutMillis 0 with an
            // unmapped type becomes 5000, while a caller's 3000 is kept.
            if (request.timeoutMillis <= 0L) {
                val mgr = AdManagerProvider.manager()
                val type = matchDef.type
                val map = mgr.timeouts
                val tm = map.get(type)
                request.timeoutMillis = if (tm != null) tm.toLong() else 5000L
            }
            // The session is also the returned controller. attach links it to the container and to
            // the request's fallback and parent requests.
            val session = AdSession(request, matchDef, callback)
            session.attach(container, request.fallbackRequest, request.parentRequest)
            return session
        }
        // Reached only when no slot matches, and both the log and the callback messages include
        // the unmatched ad unit id.
        AdLog.log(AdLogger.ERROR, StringDecoder.decrypt(byteArrayOf(), 10), StringBuilderDecoder.buildEncoded(byteArrayOf(), 220, StringBuilder().also { it.append(StringDecoder.decrypt(byteArrayOf(), 150)).append(request.adUnitId) }))
        callback.accept(AdResult(request, AdStatus.ERROR, StringBuilderDecoder.buildEncoded(byteArrayOf(), 189, StringBuilder().also { it.append(Base64Decoder.decodeWithKey(byteArrayOf(), 222)).append(request.adUnitId) })))
        return null
    }

    companion object {
        init {
            StringDecoder.decrypt(byteArrayOf(), 253)
        }
    }
}
