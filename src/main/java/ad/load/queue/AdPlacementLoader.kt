/*
 * Loads ads for one placement from a queue of pending AdTask objects, guarded by an atomic loading
 * flag. tryLoad takes the next queued task or, when asked to preload and the queue is empty,
 * builds a PreloadAdLoader from the slot config. A config-backed task is first served from a
 * cached loader. Otherwise, if no request is running, an AdWrapper is registered under the
 * placement's strategy name and a load is started. The wrapper's LOAD_END handling clears the
 * flag, drops the listener and calls reload, which re-enters tryLoad, so each request for the
 * placement is followed by the next one.
 */
package ad.load.queue

import android.text.TextUtils
import android.util.Log
import app.ad.loader.AdLogger
import app.ad.loader.AdManagerProvider
import app.ad.status.AdRequest
import app.pool.QueuePool
import app.ad.reward.dispatch.TimeoutAdLoader
import ad.task.AdTask
import app.ad.core.load.task.model.AdTaskWithConfig
import app.ad.preload.PreloadAdLoader
import app.ad.preload.PreloadManager
import app.cache.core.model.AdCacheManager
import app.cache.core.model.AdDetail
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告位加载器，针对单个广告位的广告加载器
 *
 * @property placementId adName
 */
class AdPlacementLoader(val placementId: String) {

    /**
     * 包装广告任务的加载回调
     */
    inner class AdWrapper(val ad: AdTask) :
        TimeoutAdLoader(ad.getInfo()) {

        /**
         * 通知广告任务返回的状态。
         *
         * @param status 广告任务返回的状态。
         */
        public override fun checkStatus(status: AdStatus, msg: String) {
            // The base class handles the status before the wrapped task is notified, so the task
            // sees it only after that handling.
            super.checkStatus(status,msg)
            ad.notifyStatus(status, msg)
            when (status) {
                AdStatus.LOAD_FAILED -> {
                    // LOAD_FAILED does not clear loading; only LOAD_END does. So reload(false)
                    // here only polls the queue: a polled config task is put back and any other
                    // task gets ERROR while the flag is still set.
                    if (ad is PreloadAdLoader) {//加载失败
                        reload(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    // The flag is cleared before reload so that the tryLoad it triggers can start
                    // a new request instead of re-queuing.
                    loading.set(false)
                    // 加载结束，移除该策略对应的回调
                    val cacheManager = AdCacheManager.getInstance()
                    // The listener was stored under this strategy name when the load began; an
                    // empty name means nothing was stored, so there is nothing to remove.
                    val strategyUuid = ADNative.getStrategyName(ad.getInfo().name)
                    if (!TextUtils.isEmpty(strategyUuid)) {
                        cacheManager.loadListeners.put(strategyUuid, null)
                    }
                    // Config-backed tasks continue with a preload pass while retryEnabled is true.
                    // For example, a finished AdTaskWithConfig with retryEnabled true calls
                    // tryLoad(true), which may build a preload task from config if the queue is
                    // empty.
                    reload(retryEnabled.get() && ad is AdTaskWithConfig)
                }
                else -> {}
            }
        }
    }

    /**
     * The log tag is a prefix followed by the placement id and a closing bracket.
     */
    val logTag = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 76) + placementId + "]"

    /**
     * 待加载队列
     */
    val pendingAds = QueuePool<AdTask>()

    // 加载状态
    var loading = AtomicBoolean(false)

    // 带配置的任务结束后是否按配置补一次预加载
    val retryEnabled = AtomicBoolean(true)

    /**
     * 尝试加载新广告,根据原有队列,无任务时预加载会读配置尝试加载
     *
     * @param isPreload 是否是预加载任务，预加载会在无法获取任务时自动从配置中获取任务
     */
    fun tryLoad(isPreload: Boolean) {
        AdLogger.logger.log(
            logTag,
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 35) + isPreload +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 208) + pendingAds.queue.size +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 181) + placementId + "]"
        )

        // 从队列取出任务（注意队列里的广告可能已加载，需判断）
        var adTask: AdTask? = pendingAds.queue.poll()
        // An empty queue yields a new task only on the preload path; tryLoad(false) stops at the
        // next null check.
        if (adTask == null) {
            // 非预加载不自动从配置补充任务
            if (isPreload) {
                // 按配置创建预加载任务
                val preloadManager = PreloadManager.instance
                // A missing slot list or a slot not found for this placement only logs, which
                // leaves adTask null.
                val adNames = AdManagerProvider.ConfigHolder.config().slotList
                if (adNames == null) {
                    AdLogger.logger.log(
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 136),
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 67)
                    )
                } else {
                    val slotInfo = adNames.findSlot(placementId, 2)
                    if (slotInfo == null) {
                        AdLogger.logger.log(
                            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 182),
                            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 141) + placementId
                        )
                    } else {
                        // canPreload is false when preloading is off or when prepareLoad reports
                        // true. Otherwise it is true if the slot's name, type or format is in the
                        // preload name, type or id lists. For example, with preloading on,
                        // prepareLoad false and the slot type in preloadTypes, a PreloadAdLoader
                        // is built.
                        val canPreload = if (!AdManagerProvider.ConfigHolder.config().preloadEnabled) {
                            AdLogger.logger.log(
                                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 153),
                                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 109) + slotInfo.format
                            )
                            false
                        } else if (preloadManager.prepareLoad(slotInfo)) {
                            AdLogger.logger.log(
                                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 248),
                                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 30) + slotInfo.format
                            )
                            false
                        } else {
                            AdManagerProvider.ConfigHolder.config().preloadNames.contains(slotInfo.name)
                                || AdManagerProvider.ConfigHolder.config().preloadTypes.contains(slotInfo.type)
                                || AdManagerProvider.ConfigHolder.config().preloadIds.contains(slotInfo.format)
                        }
                        if (canPreload) {
                            // The preload task is built from the slot's name and config, with null
                            // as its third argument.
                            adTask = PreloadAdLoader(AdRequest(slotInfo.name), slotInfo, null)
                        } else {
                            AdLogger.logger.log(
                                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 210),
                                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 33) + placementId
                            )
                        }
                    }
                }
            }
        }

        // 无任务就结束
        if (adTask == null) {
            // With no task the call ends and the loading flag keeps whatever value it had.
            AdLogger.logger.log(logTag, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 182))
            return
        }

        // 带配置的任务先尝试复用已缓存的广告
        var hasCache = false
        // Only config-backed tasks look in the preload cache; other tasks go straight to the
        // loading check.
        if (adTask is AdTaskWithConfig) {
            // 尝试从原有缓存池中获取
            val existAd = PreloadManager.instance.findBestLoader(adTask.adInfo2)
            // On a cache hit the task gets the existing loader and sees LOAD_SUCCESS, then
            // LOAD_END. These statuses are sent to the task directly, not through AdWrapper, so
            // the loading flag is untouched.
            if (existAd != null) {
                AdLogger.logger.log(logTag, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 11) + existAd.name)
                adTask.setLoadedAd(existAd)
                adTask.notifyStatus(AdStatus.LOAD_SUCCESS)
                adTask.notifyStatus(AdStatus.LOAD_END)
                hasCache = true
                // reload(true) runs inside this call and moves on to the next queued task, or to a
                // config preload.
                reload(true)
            } else {
                AdLogger.logger.log(logTag, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 18))
            }
        } else {
            AdLogger.logger.log(logTag, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 127))
        }

        // 已缓存就不发起新加载
        AdLogger.logger.log(
            logTag,
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 66) + !hasCache +
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 10) + loading.get()
        )
        // A cache hit skips everything below, so the task is never requested a second time.
        if (!hasCache) {
            // 有任务就尝试加载
            if (loading.get()) {
                // 正在加载，带配置的任务放回队列，其余任务直接报错
                AdLogger.logger.log(logTag, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 66))
                // A config-backed task goes back into the queue and is polled again by a later
                // reload, for example after LOAD_END.
                if (adTask is AdTaskWithConfig) {
                    pendingAds.queue.add(adTask)
                } else {
                    // Tasks without config are not kept; they fail at once with ERROR.
                    adTask.notifyStatus(
                        AdStatus.ERROR,
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 105)
                    )
                }
            } else {
                // 发起新请求
                val info = adTask.getInfo()
                AdLogger.logger.log(logTag, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 69) + info)

                // 预加载任务：广告位在配置中且预加载管理器已处理时直接结束
                if (adTask is PreloadAdLoader) {
                    val adConfig = AdManagerProvider.ConfigHolder.config()
                    val containsSlot = adConfig.slotList?.containsSlot(info) ?: false
                    if (containsSlot) {
                        if (PreloadManager.instance.prepareLoad(info)) {
                            AdLogger.logger.log(logTag, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 145))
                            adTask.notifyStatus(
                                AdStatus.LOAD_FAILED,
                                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 10)
                            )
                            adTask.notifyStatus(AdStatus.LOAD_END)
                            reload(false)
                            // This return happens before the loading flag is set, so the placement
                            // stays free for the next task.
                            return
                        }
                    }
                }

                // The flag is set before the request, so tryLoad calls that follow re-queue or
                // fail their tasks until LOAD_END clears it.
                loading.set(true)
                val priority = adTask.getPriority()
                val weight = adTask.getWeight()
                val builder = StringBuilder()
                // The builder gets the formatted priority, and the weight is appended to it for
                // the log line.
                oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oOO0o0O(byteArrayOf(), 196, builder, priority)
                AdLogger.logger.log(
                    logTag,
                    builder.append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 180)).append(weight).toString()
                )
                // The same wrapper is registered as the cache manager's listener and receives the
                // errors logged below.
                val listener: TimeoutAdLoader = AdWrapper(adTask)
                // 有优先级或权重时带参数加载
                if (priority > 0 || weight > 0) {
                    // This branch passes priority and weight to loadAD; the branch at 268 is taken
                    // when both are zero or below and uses the single-argument call.
                    val cacheManager = AdCacheManager.getInstance()
                    val strategyUuid = ADNative.getStrategyName(info.name)
                    Log.i("ad-manager", " loadAD -- $strategyUuid")

                    val errorDetail: AdDetail
                    // With no strategy name loadAD is never called and no listener is registered;
                    // the failure is recorded as code -1.
                    if (TextUtils.isEmpty(strategyUuid)) {
                        val sessionId = -1
                        errorDetail = AdDetail(sessionId.toString(), "no this position", "", "")

                    } else {

                        // The listener is stored before loadAD so that callbacks for this strategy
                        // can find it.
                        cacheManager.loadListeners.put(strategyUuid, listener)
                        val loadSId = ADManager.getInstance().loadAD(info.name, priority, weight)
                        Log.i("ad-manager", " loadAD --   sessionId = $loadSId")
                        // A non-negative session id means the request started. The method returns
                        // with loading still true, and the flag is cleared when LOAD_END reaches
                        // checkStatus.
                        if (loadSId >= 0) { // 加载请求已发起
                            listener.logRequest()
                            return
                        } else {                   // error
                            val sessionId = loadSId
                            // Negative codes -1 to -5 each get a fixed reason and any other
                            // negative code gets an empty one; for example, loadSId -3 gives "max
                            // limit".
                            errorDetail = when {
                                sessionId == -1 -> {
                                    AdDetail(sessionId.toString(), "no this position", "", "")
                                }
                                sessionId == -2 -> {
                                    AdDetail(sessionId.toString(), "ad is loading", "", "")
                                }
                                sessionId == -3 -> {
                                    AdDetail(sessionId.toString(), "max limit", "", "")
                                }
                                sessionId == -4 -> {
                                    AdDetail(sessionId.toString(), "can load sid is null", "", "")
                                }
                                sessionId == -5 -> {
                                    AdDetail(sessionId.toString(), "load placement is error", "", "")
                                }
                                else -> {
                                    AdDetail(sessionId.toString(), "", "", "")
                                }
                            }

                            Log.i("ad-manager", " loadAD --   error ：${errorDetail.describe()}")
                        }
                    }
                    // The error is recorded on the wrapper and then load() is called on it;
                    // loading stays true from the earlier set.
                    listener.logError(errorDetail)
                    listener.load()

                } else {

                    // The steps here match the other branch; only the loadAD call without priority
                    // or weight differs.
                    val cacheManager = AdCacheManager.getInstance()
                    val strategyUuid = ADNative.getStrategyName(info.name)
                    Log.i("ad-manager", " loadAD -- $strategyUuid")

                    val errorDetail: AdDetail

                    if (TextUtils.isEmpty(strategyUuid)) {
                        val sessionId = -1
                        errorDetail = AdDetail(sessionId.toString(), "no this position", "", "")
                    } else {


                        cacheManager.loadListeners.put(strategyUuid, listener)
                        // The same rule holds here: a result of 0 or more means the request
                        // started.
                        val loadSId = ADManager.getInstance().loadAD(info.name)
                        Log.i("ad-manager", " loadAD --   sessionId = $loadSId")

                        if (loadSId >= 0) { // 加载请求已发起
                            listener.logRequest()
                            return
                        } else {                   // error
                            val sessionId = loadSId
                            // The failure codes map to the same reasons as in the priority branch.
                            errorDetail = when {
                                sessionId == -1 -> {
                                    AdDetail(sessionId.toString(), "no this position", "", "")
                                }
                                sessionId == -2 -> {
                                    AdDetail(sessionId.toString(), "ad is loading", "", "")
                                }
                                sessionId == -3 -> {
                                    AdDetail(sessionId.toString(), "max limit", "", "")
                                }
                                sessionId == -4 -> {
                                    AdDetail(sessionId.toString(), "can load sid is null", "", "")
                                }
                                sessionId == -5 -> {
                                    AdDetail(sessionId.toString(), "load placement is error", "", "")
                                }
                                else -> {
                                    AdDetail(sessionId.toString(), "", "", "")
                                }
                            }
                            Log.i("ad-manager", " loadAD --   error ：${errorDetail.describe()}")
                        }
                    }
                    // As above, the error is recorded and load() runs on the wrapper while the
                    // loading flag is still set.
                    listener.logError(errorDetail)
                    listener.load()

                }
            }
        }
    }

    /**
     * 重新尝试加载当前广告位
     *
     * @param isPreload 是否是预加载任务，预加载会在无法获取任务时自动从配置中获取任务
     */
    fun reload(isPreload: Boolean) {
        // reload is called from AdWrapper callbacks and from tryLoad itself, so a chain of loads
        // runs through these nested calls.
        AdLogger.logger.log(
            logTag,
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 155) + isPreload + "[" + placementId + "]"
        )
        // isPreload is passed through unchanged, so reload(false) can only take a task from the
        // queue.
        tryLoad(isPreload)
    }

}
