/*
 * Supplies a news source backed by a native content-ad manager: getNewsList returns fixed tag
 * pairs, fetchNewsByCate loads a feed for a category, and saveNewsList/loadNewsCache keep a
 * per-type cache. fetchNewsByCate checks the current fragment, builds a request with a persisted
 * custom user id and a font size taken from the scale setting, then suspends until the ad listener
 * resumes it. fetchLatestNews is fetchNewsByCate with the category taken from defaultTag. The
 * cache lives in the companion object, so every instance shares it, and it only works while the
 * router's debug flag is on.
 */
package ads.click

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import app.media.TaggedValue
import app.playback.model.MediaInfo
import app.playback.model.TagPair
import app.storage2.AppContextHolder
import app.storage2.SharedPrefs
import app.ui.host.fragment.FragmentRouter
import ads.dispatch.CpuAdManager
import app.news.config.source.NewsDataSource
import common.strings.StringDecryptor
import app.store.scale.ScaleStore
import kotlinx.coroutines.Dispatchers
import res.strings.ResourceStrings

class DocumentRecord : NewsDataSource {

    /**
     * Builds a fixed list of tag pairs chosen by count: 0 gives twelve pairs, 2 gives eight, and
     * any other value, such as 1 or 5, gives an empty list. The result always carries status 0,
     * whatever the count.
     */
    override suspend fun getNewsList(count: Int): TaggedValue<List<TagPair>> {
        val result = mutableListOf<TagPair>()
        when (count) {
            0 -> {
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 219),
                    StringDecryptor.decode(ByteArray(0), 17)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 65),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 146)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 70),
                    StringDecryptor.decode(ByteArray(0), 77)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 80),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 67)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 81),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 142)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 242),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 73)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 222),
                    StringDecryptor.decode(ByteArray(0), 114)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 229),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 154)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 1),
                    StringDecryptor.decode(ByteArray(0), 57)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 253),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 163)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 114),
                    StringDecryptor.decode(ByteArray(0), 89)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 92),
                    StringDecryptor.decode(ByteArray(0), 130)
                ))
            }
            2 -> {
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 203),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 41)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 77),
                    StringDecryptor.decode(ByteArray(0), 130)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 112),
                    StringDecryptor.decode(ByteArray(0), 174)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 73),
                    StringDecryptor.decode(ByteArray(0), 99)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 80),
                    StringDecryptor.decode(ByteArray(0), 65)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 208),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 43)
                ))
                result.add(TagPair(
                    StringDecryptor.decode(ByteArray(0), 237),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 55)
                ))
                result.add(TagPair(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 251),
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 88)
                ))
            }
        }
        return TaggedValue(0, StringDecryptor.decode(ByteArray(0), 240), result)
    }

    /**
     * Stores the list only when debug is enabled and the list is non-null, and returns true only
     * in that case. A second save under the same type replaces the earlier entry. Because the list
     * is held weakly, a later loadNewsCache may find it gone once no other reference keeps it
     * alive.
     */
    override suspend fun saveNewsList(type: String, newsList: List<MediaInfo>?): Boolean {
        if (FragmentRouter.instance.debugEnabled) {
            if (null != newsList) {
                newsCache[type] = WeakReference(newsList)
                return true
            }
        }
        return false
    }

    /**
     * Runs on the IO dispatcher and bridges the callback-based manager into a suspend call. Each
     * failed precondition resumes at once with status 1 and returns, so the continuation is
     * resumed only once on those paths. Otherwise the continuation goes to the listener, and the
     * call stays suspended until that path resumes it.
     */
    override suspend fun fetchNewsByCate(cate: String, count: Int): TaggedValue<List<MediaInfo>> {
        val result = withContext(Dispatchers.IO) {
            return@withContext suspendCoroutine<TaggedValue<List<MediaInfo>>> { cont ->
                val fragment = FragmentRouter.instance.getCurrentFragment()
                if (null == fragment) {
                    cont.resume(TaggedValue(1, ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 16)))
                    return@suspendCoroutine
                }
                // The fragment must pass matches(1) and have a non-empty id, because that id is
                // passed to the manager as the app view.
                if (!fragment.matches(1)) {
                    cont.resume(TaggedValue(1, StringDecryptor.decode(ByteArray(0), 230)))
                    return@suspendCoroutine
                }
                if (fragment.id.isEmpty()) {
                    cont.resume(TaggedValue(1, ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 165)))
                    return@suspendCoroutine
                }
                val appView = fragment.id
                // A category that is not an integer falls back to 1022. For example, "7" requests
                // channel 7, while "abc" or "" requests 1022.
                var id = cate.toIntOrNull()
                if (null == id) {
                    id = 1022
                }
                val manager = NativeCPUManager(AppContextHolder.context,
                    appView, CpuAdManager.CpuAdListener(SuspendResultConsumer<Any?>(cont)))
                val requestBuilder = CPUAdRequest.Builder()
                // A confirm policy of 1 is set before the user id and font size, and the whole
                // builder is built only once all three are on it.
                requestBuilder.setDownloadAppConfirmPolicy(1)
                var customUserId = SharedPrefs.getString2(
                    ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 56))
                // An empty stored value means no id has been saved yet, so a new one is generated.
                // Later calls then reuse the saved value, as long as the lookup finds it.
                if (customUserId.isEmpty()) {
                    // Persist a 16-character id derived from a random UUID
                    val userId = UUID.randomUUID().toString()
                    // A random UUID's text is 36 characters long. The replace is case-sensitive
                    // (ignoreCase false), and substring(0, 16) then keeps the first 16 characters
                    // that remain.
                    customUserId = userId.replace(
                        StringDecryptor.decode(ByteArray(0), 88),
                        "",
                        false
                    ).substring(0, 16)
                    SharedPrefs.putValue(StringDecryptor.decode(ByteArray(0), 108), customUserId)
                }
                requestBuilder.setCustomUserId(customUserId)
                val fontSize = ScaleStore.getInstance().getScaleLevel()
                // Maps the scale level to a landing-page font size: 0 gives REGULAR, 1 LARGE and 2
                // EXTRA_LARGE. Any other level, such as -1 or 3, falls back to REGULAR.
                val cpuFontSize = if (fontSize == 0) {
                    CpuLpFontSize.REGULAR
                } else if (fontSize == 1) {
                    CpuLpFontSize.LARGE
                } else if (fontSize == 2) {
                    CpuLpFontSize.EXTRA_LARGE
                } else {
                    CpuLpFontSize.REGULAR
                }
                requestBuilder.setLpFontSize(cpuFontSize)
                manager.setRequestParameter(requestBuilder.build())
                // The request parameters must be set before loadAd. The timeout is 10000 ms, which
                // is ten seconds.
                manager.setRequestTimeoutMillis(10000)
                // Requests count items for channel id. The call returns at once, and the result
                // arrives later through the listener.
                manager.loadAd(count, id, true)
            }
        }
        if (null != result) {
            return result
        }
        return TaggedValue(1, StringDecryptor.decode(ByteArray(0), 63))
    }

    /**
     * Uses defaultTag's value as the category. If that value does not parse as an integer,
     * fetchNewsByCate falls back to channel 1022.
     */
    override suspend fun fetchLatestNews(count: Int): TaggedValue<List<MediaInfo>> {
        return fetchNewsByCate(defaultTag.value, count)
    }

    /**
     * Returns null when debug is off, when nothing was saved for the type, or when the weakly held
     * list has already been collected.
     */
    override suspend fun loadNewsCache(type: String): List<MediaInfo>? {
        if (FragmentRouter.instance.debugEnabled) {
            val weakCache = newsCache.get(type)
            if (null != weakCache) {
                return weakCache.get()
            }
        }
        return null
    }

    companion object {
        /**
         * Creates the single shared instance on first access to value, and no earlier.
         */
        val instanceLazy = lazy { DocumentRecord() }
        /**
         * Keyed by the type string given to saveNewsList. It lives in the companion object, so
         * every instance reads and writes the same map.
         */
        val newsCache = HashMap<String, WeakReference<List<MediaInfo>>>()
        /**
         * Its value is the category that fetchLatestNews passes on to fetchNewsByCate.
         */
        val defaultTag = TagPair(
            StringDecryptor.decode(ByteArray(0), 183),
            StringDecryptor.decode(ByteArray(0), 52)
        )

        init {
            // Decoded once on class load; the result is not used
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(ByteArray(0), 114)
        }
    }

    /**
     * Runs on every construction and turns on the SDK's device-id and app-list permission flags,
     * before any request this instance makes.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

}
