/*
 * Wraps one ad request as a task that, when its load-finished status arrives, fills itself with
 * the preload manager's best candidate. The listener is told the outcome through AdResult. load()
 * only sets a 60-second cache timeout and registers the task with AdLogger; the results arrive
 * later through notifyStatus.
 */
package app.ad.preload

import com.vellafen.apiimpl.ad.entity.AdStatus
import app.logging.core.AdLog
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.ad.status.AdSlot
import app.media.Consumer
import app.ad.impl.core.task.base.BaseAdTask
import app.ad.loader.AdLogger

class PreloadAdLoader(
  private val request: AdRequest,
  private val slot: AdSlot,
  private val listener: Consumer<AdResult<AdRequest>>?,
) : BaseAdTask(request, slot) {
  private val logTag2 = buildString {
    append("ORIGIN37")
    append(slot.name)
    append("]")
  }

  override fun getAdInfo() = slot

  override fun getPriority() = request.priority

  override fun load() {
    val tempCacheTimeout = 60000L
    setCacheTimeout(tempCacheTimeout)
    AdLogger.getInstance().register(this)
  }

  override fun notifyStatus(apiStatus: AdStatus, extra: String) {
    // every status except ordinal 4 is forwarded to the listener as is
    if (apiStatus.ordinal != 4) {
      when (apiStatus.ordinal) {
        // Ordinals 8 through 11 release the task first, so the listener receives these statuses
        // after release.
        8, 9, 10, 11 -> super.release()
        else -> {}
      }
      val converted = apiStatus.toApiStatus()
      if (converted != null) {
        listener?.accept(AdResult(request, converted, extra))
      }
      return
    }
    var message = ""
    var loaded = true
    // An ad that is already cached is kept. Only an empty task asks PreloadManager, and a miss
    // reports not loaded with a message naming the slot.
    if (cachedAd == null) {
      val ad = PreloadManager.instance.findBestLoader(slot)
      if (ad == null) {
        message = "ORIGIN33[${slot.name}]"
        loaded = false
      } else {
        setLoadedAd(ad)
      }
    }
    AdLog.log(logTag2, "ORIGIN23${loaded}ORIGIN44$message")
    val loadEnd = AdStatus.LOAD_END.toApiStatus()
    if (loadEnd != null) {
      listener?.accept(AdResult(request, loadEnd, message))
    }
    // This path releases the task whether or not an ad was found.
    super.release()
  }

  override fun release() = super.release()

  override fun getWeight() = request.retryCount

  override fun getConfig() = request
}
