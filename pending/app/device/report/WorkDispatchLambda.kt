package app.device.report

import app.auth.session.ReportCounters
import app.base.data.store.StoreClient
import telrevex.decoder.StringDecoder

/**
 * 将获取到的计数结果提交存储并更新本地状态。
 */
internal val WorkDispatchLambda: (ReportCounters) -> Unit = { counters ->
    StoreClient.getService()
        .request(StringDecoder.decode(byteArrayOf(), 239), counters)
        .let {
            o00O0o0O.oO0O0o00.oO0O0o00.o0o000O0.oO0O0o00.oOoO(
                it,
                null,
                AfterStoreLambda,
                1
            )
        }

    SessionStore.updateState(SessionStore, counters)
}
