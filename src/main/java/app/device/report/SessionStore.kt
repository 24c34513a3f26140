/*
 * Holds the latest ReportCounters in a state flow exposed as sharedState. updateState persists a
 * flag derived from the counters and then publishes them. getState reads the current value under
 * the same lock. loadPages passes each value from a remote read to DeviceInfoLambda.
 */
package app.device.report

import app.auth.session.ReportCounters
import app.common.data.KeyValueStore
import app.data.remote.PageRequest as StoreClient
import app.data.remote.PageResponse as PageRequest
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow as CallbackList
import telrevex.decoder.StringDecoder

/**
 * 负责维护会话计数并提供观察能力的仓库。
 */
object SessionStore {

    /**
     * This block runs before the properties below are initialised, and its decoded results are
     * discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 214)
        StringDecoder.decode(byteArrayOf(), 215)
    }

    private val DEFAULT_STATE = ReportCounters()

    private val stateFlow = CallbackList(DEFAULT_STATE)

    val sharedState: CallbackList<ReportCounters> = stateFlow

    fun loadPages() {
        val headers = StoreClient.getService()
            .read(StringDecoder.decode(byteArrayOf(), 30))
            .defaultValue(PageRequest(""))
            .observe()
            .subscribeOn(AndroidSchedulers.mainThread())
        headers.subscribeBy(onNext = { DeviceInfoLambda(it) })
    }

    /**
     * Falls back to DEFAULT_STATE if the flow holds null.
     */
    @Synchronized
    fun getState(): ReportCounters = stateFlow.value ?: DEFAULT_STATE

    @JvmStatic
    @Synchronized
    fun updateState(store: SessionStore, counters: ReportCounters) {
        KeyValueStore.putBoolean(Base64Decoder.decodeWithKey(byteArrayOf(), 146), counters.hasReportCtr())
        // Writes to the given store's flow; callers pass SessionStore itself.
        store.stateFlow.value = counters
    }
}
