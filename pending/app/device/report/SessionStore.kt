package app.device.report

import app.auth.session.ReportCounters
import app.base.data.store.KeyValueStore
import app.base.data.store.PageRequest
import app.base.data.store.StoreClient
import app.text.cipher.Base64Decoder
import telrevex.decoder.StringDecoder
import telrevex.observable.CallbackList

/**
 * 负责维护会话计数并提供观察能力的仓库。
 */
object SessionStore {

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
            .o0O0ooO0(o00O0o0O.oO0O0o00.oO0O0o00.oO0O0o00.OooOoO.o000O0.oO0O0o00())
        o00O0o0O.oO0O0o00.oO0O0o00.o0o000O0
            .oO0O0o00
            .oooOO0Oo(headers, null, null, PageResultLambda, 3)
    }

    @Synchronized
    fun getState(): ReportCounters = stateFlow.value ?: DEFAULT_STATE

    @JvmStatic
    @Synchronized
    fun updateState(store: SessionStore, counters: ReportCounters) {
        KeyValueStore.putBoolean(Base64Decoder.decodeWithKey(byteArrayOf(), 146), counters.hasReportCtr)
        store.stateFlow.value = counters
    }
}
