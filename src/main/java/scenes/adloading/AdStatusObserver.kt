/*
 * Handles each AdStatus update for a scene. It logs the status with the given tag, then for
 * EXPOSED, CLOSED and CLICKED builds a parameter map tied to the current sceneId and sends it
 * through EventDispatcher.instance. CLOSED and FAILED both call the callback with true to signal
 * the ad has finished. EXPOSED, CLICKED, any other status and null never call the callback.
 */
package scenes.adloading

import app.debug.cache.EventDispatcher
import app.device.info.LogHelper
import app.media.Consumer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringBuilderDecoder
import app.text.cipher.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusObserver(
    private val viewModel: ScenesViewModel,
    private val tag: String,
    private val callback: Consumer<Boolean>
) : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        val logTag = Base64Decoder.decode(byteArrayOf(), 118)
        // the prefix bytes are XOR-chained and decoded in place
        val prefix = StringDecoder.decode(byteArrayOf(), 226).toByteArray()
        // The message joins the prefix, a separator, the tag, another separator and the status, so
        // a null status is logged as the text null.
        LogHelper.logEvent(
            logTag,
            StringBuilder()
                .append(String(prefix, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 121))
                .append(tag)
                .append(Base64Decoder.decode(byteArrayOf(), 111))
                .append(t)
                .toString()
        )
        when (t) {
            AdStatus.EXPOSED -> {
                // sceneId is read at the moment of each event, so it reflects whatever scene the
                // view model holds then.
                val sceneId = viewModel.scene.getSceneInfo().sceneId
                val params = StringBuilderDecoder.buildParams(byteArrayOf(), 103, sceneId)
                // After the map is built, the sceneId is also written under its own key.
                params[StringDecoder.decode(byteArrayOf(), 155)] = sceneId
                StringBuilderDecoder.track(byteArrayOf(), 38, EventDispatcher.instance, params)
            }
            AdStatus.CLOSED -> {
                val sceneId = viewModel.scene.getSceneInfo().sceneId
                val params = StringBuilderDecoder.buildParams(byteArrayOf(), 54, sceneId)
                params[StringDecoder.decode(byteArrayOf(), 26)] = sceneId
                StringBuilderDecoder.track(byteArrayOf(), 101, EventDispatcher.instance, params)
                // Tracking is sent before the callback, so a callback that moves the flow on
                // cannot skip the close event.
                callback.accept(true)
            }
            AdStatus.FAILED -> {
                // A failed ad sends no tracking but still reports true, so the waiting flow
                // continues as it does after a close.
                callback.accept(true)
            }
            AdStatus.CLICKED -> {
                val sceneId = viewModel.scene.getSceneInfo().sceneId
                val params = StringBuilderDecoder.createParams(byteArrayOf(), 63, sceneId)
                params[StringDecoder.decode(byteArrayOf(), 61)] = sceneId
                // Clicks go through createParams and report, unlike the buildParams and track pair
                // used for exposure and close.
                StringBuilderDecoder.report(byteArrayOf(), 186, EventDispatcher.instance, params)
            }
            else -> {

            }
        }
    }

}
