/*
 * Coordinates ad config handling. fetchConfig and loadPositions turn cached records into an AdId
 * and an AdSlotList for the helpers that publish them. startLoading launches a single delayed
 * preload pass over the slots that the shared FlowStoreHolder exposes. It does so only once the
 * store is ready and ActivityTracker reports that it is initialized, so earlier calls return null
 * and can be tried again. canShowAd, parseAdSource and updateAdStatus answer lookups against the
 * current slot list, map source names and apply status changes to an ADParam.
 */
package ad.config.helper

import app.ad.loader.AdLogger
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.ad.status.AdSlotList
import app.logging.core.AdLog
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.Locale
import app.ad.loader.AdManagerProvider.FlowStoreHolder
import ad.slot.AdId
import app.ad.status.AdRequest
import app.ad.sdk.bridge.ActivityTracker
import app.ad.preload.PreloadManager
import app.ad.preload.PreloadAdLoader
import ad.load.queue.AdLoadManager
import app.storage.core.data.record.DocumentRecord
import app.text.builder.codec.base.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.strings.StringDecoder

/**
 * 配置辅助 —— 预加载启动 + 配置拉取的协程管理。
 */
object ConfigHelper {

    /**
     * Set only when the preload job is launched. Early returns on the readiness checks leave it
     * false.
     */
    private val started = AtomicBoolean(false)

    init {
        StringDecoder.decode(byteArrayOf(), 53)
    }

    /**
     * 从配置记录中读取广告 ID，记录日志后返回。
     */
    suspend fun fetchConfig(o: DocumentRecord): AdId {
        // A missing key falls back to the default passed here instead of throwing.
        val stateKey = o.getString(Base64Decoder.decodeWithKey(byteArrayOf(), 184), "")
        AdLog.log(AdLogger.INFO, Base64Decoder.decodeWithKey(byteArrayOf(), 149), Base64Decoder.decodeWithKey(byteArrayOf(), 150) + stateKey)
        return AdId(stateKey)
    }

    /**
     * 加载广告位配置。
     *
     * 若 [ADConfig] 中广告位列表为 null 或空，会抛 NullPointerException。
     */
    suspend fun loadPositions(config: ADConfig): AdSlotList {
        val positions = config.o000O0
        if (positions == null || positions.isEmpty()) {
            throw NullPointerException(Base64Decoder.decodeWithKey(byteArrayOf(), 95))
        }
        // Collection runs on Dispatchers.IO, and the caller resumes on its own dispatcher with the
        // finished list.
        return withContext(Dispatchers.IO) { AdPositionCollectLambda(positions) }
    }

    /**
     * 启动预加载队列（仅一次）。
     *
     * store 未就绪或交互状态未初始化时直接返回 null。
     */
    fun startLoading(): Job? {
        // Once loading has started, every later call returns null without launching a second job.
        if (started.get()) return null
        // A null or not-ready store means the call logs isReady and returns null, and started
        // stays false.
        val store = FlowStoreHolder.getInstance().key.get()
        if (store == null || !store.isReady()) {
            AdLog.log(
                AdLogger.INFO,
                Base64Decoder.decodeWithKey(byteArrayOf(), 101),
                StringBuilderDecoder.decodeAndJoin(byteArrayOf(), 192, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 60)).append(store?.isReady()))
            )
            return null
        }
        // The activity tracker must also report initialized. Otherwise the call returns null and
        // leaves started false.
        val initialized = ActivityTracker.instance.initialized.get()
        if (!initialized) {
            AdLog.log(
                AdLogger.INFO,
                StringDecoder.decode(byteArrayOf(), 210),
                StringBuilderDecoder.decodeAndAppend(byteArrayOf(), 1, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 86)).append(initialized))
            )
            return null
        }
        // started is set before the launch, so a call that arrives during the delay also returns
        // null.
        started.set(true)
        return GlobalScope.launch(Dispatchers.Main) {
            // Waits 5000 ms before reading the store, so the slot list checked is the one current
            // after the delay, not the one at call time.
            delay(5000L)
            val manager = PreloadManager.instance
            val store = FlowStoreHolder.getInstance()
            // requests stays null when the store is disabled, has no slot list, or yields no
            // placements. The first two cases are logged.
            val requests = if (!store.enabled) {
                AdLog.log(AdLogger.INFO, StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 48))
                null
            } else {
                val cfg = store.currentSlotList()
                if (cfg == null) {
                    AdLog.log(AdLogger.INFO, Base64Decoder.decodeWithKey(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 180))
                    null
                } else {
                    // The LinkedHashSet drops a slot returned for more than one of types 0, 1 and
                    // 2 and keeps first-seen order. A null result for a type adds nothing.
                    val tags = LinkedHashSet<AdSlot>().apply {
                        manager.getPlacementsForType(cfg, 0)?.let { addAll(it) }
                        manager.getPlacementsForType(cfg, 1)?.let { addAll(it) }
                        manager.getPlacementsForType(cfg, 2)?.let { addAll(it) }
                    }
                    if (tags.isEmpty()) null
                    else {
                        // Only slots whose ad is not already ready get a PreloadAdLoader. For
                        // example, 4 tags with 1 ready give 3 loaders, and if all are ready the
                        // result is an empty list.
                        tags.filter { !manager.isAdReady(it) }.map { tag ->
                            PreloadAdLoader(AdRequest(tag.name), tag, null)
                        }
                    }
                }
            }
            // The count is appended as requests?.size, so it prints null when nothing was built.
            AdLog.log(AdLogger.INFO, StringDecoder.decode(byteArrayOf(), 229), StringBuilder().append(StringDecoder.decode(byteArrayOf(), 247)).append(requests?.size).append(']').toString())
            // Each loader is handed to the shared AdLoadManager queue in slot order.
            requests?.forEach { request ->
                AdLoadManager.getInstance().enqueue(request)
            }
        }
    }

    fun canShowAd(slot: AdSlot): Boolean {
        // With no slot list yet, the answer is false.
        return AdManagerProvider.FlowStoreHolder.getInstance().currentSlotList()?.containsSlot(slot) ?: false
    }

    fun parseAdSource(source: String?): AdSource {
        // The name is lowercased with Locale.ROOT, so matching ignores case. The first branch
        // whose value equals it wins, and null or unmatched names give UNKNOWN.
        return when (source?.lowercase(Locale.ROOT)) {
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 132) -> AdSource.HEAD_LINE
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 244) -> AdSource.SIGMOB
            TelreVex.StringDecoder.decode(byteArrayOf(), 91) -> AdSource.MTG
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 240) -> AdSource.MI
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 221) -> AdSource.GDT
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 255) -> AdSource.OPPO
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 102) -> AdSource.VIVO
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 80) -> AdSource.ADMOB
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 169) -> AdSource.BAIDU
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 221) -> AdSource.IRONS
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 135) -> AdSource.M_JUHE
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 132) -> AdSource.TOPON
            ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 10) -> AdSource.KUAISHOU
            else -> AdSource.UNKNOWN
        }
    }

    fun updateAdStatus(param: ADParam, status: AdStatus) {
        AdLogger.logger.log(TelreVex.StringDecoder.decode(byteArrayOf(), 115), ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 191) + status)
        // Only Loaded, Opened and Closed change the param. Any other status is logged above and
        // otherwise ignored.
        when (status) {
            AdStatus.Loaded -> param.setStatusLoadSuccess()
            AdStatus.Opened -> param.setStatusOpened()
            AdStatus.Closed -> param.setStatusClosed()
            else -> {
            }
        }
    }
}
