package com.vellafen.apiimpl.ad

import ad.load.queue.AdLoadManager
import ad.slot.AdResult
import app.ad.core.load.task.model.AdTaskWithConfig
import app.ad.impl.core.entry.AdConfig
import app.ad.impl.core.status.AdStatusHelper
import app.ad.impl.core.task.base.BaseAdTask
import app.ad.preload.PreloadManager
import app.ad.status.AdRequest
import app.ad.status.AdSlot
import app.media.Consumer
import app.ui.builder.ViewBuilder
import app.ui.container.api.Container
import app.ui.container.api.ContainerController
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 一次在容器里的广告：经加载队列取到广告（可直接接过预加载的），把状态交给调用方，展示时记下曝光。
 */
class AdSession(
    private val request: AdRequest,
    private val slot: AdSlot,
    private val callback: Consumer<AdResult<AdRequest>>,
) : BaseAdTask(request, slot), AdTaskWithConfig, ContainerController {
    override val adInfo2: AdSlot get() = slot

    private var container: Container? = null
    var fallbackBuilder: ViewBuilder? = null
        private set
    var parentBuilder: ViewBuilder? = null
        private set

    fun attach(container: Container, fallback: ViewBuilder?, parent: ViewBuilder?) {
        this.container = container
        fallbackBuilder = fallback
        parentBuilder = parent
        container.setTag(this)
        load()
        AdLoadManager.getInstance().enqueue(this)
    }

    override fun notifyStatus(apiStatus: AdStatus, extra: String) {
        if (apiStatus == AdStatus.LOAD_END) {
            cancelTimer()
            if (cachedAd == null) PreloadManager.instance.findBestLoader(slot)?.let { setLoadedAd(it) }
        }
        callback.accept(AdResult(request, apiStatus.toApiStatus(), extra))
        if (apiStatus.ordinal >= AdStatus.CLOSE.ordinal) release()
    }

    override fun setLoadedAd(ad: AdConfig) {
        super.setLoadedAd(ad)
        AdStatusHelper.updateAdStatus(ad.task, AdStatus.LOAD_SUCCESS)
    }

    override fun show(container: Container, primaryBuilder: ViewBuilder, secondaryBuilder: ViewBuilder): Boolean {
        val ad = cachedAd ?: return false
        if (!container.matchesTag(this)) return false
        AdStatusHelper.updateAdStatus(ad.task, AdStatus.SHOW_SUCCESS)
        notifyStatus(AdStatus.SHOW_SUCCESS)
        return true
    }

    override fun hide(container: Container, viewBuilder: ViewBuilder): Boolean {
        if (!container.matchesTag(this)) return false
        container.getParent()?.removeAllViews()
        return true
    }

    override fun close() {
        cachedAd?.let { AdStatusHelper.updateAdStatus(it.task, AdStatus.CLOSE) }
        notifyStatus(AdStatus.CLOSE)
        container?.close()
        container = null
    }

    override fun release() {
        super.release()
        cachedAd?.release()
    }
}
