/*
 * Sends the counters to the store service and, without waiting for that request, records them in
 * SessionStore. A successful response goes to AfterStoreLambda, which ignores it.
 */
package app.device.report

import app.auth.session.ReportCounters
import app.data.remote.PageRequest as StoreClient
import io.reactivex.rxjava3.kotlin.subscribeBy
import telrevex.decoder.StringDecoder

/**
 * 将获取到的计数结果提交存储并更新本地状态。
 */
internal val WorkDispatchLambda: (ReportCounters) -> Unit = { counters ->
    StoreClient.getService()
        .request(StringDecoder.decode(byteArrayOf(), 239), counters)
        .let {
            it.subscribeBy(onSuccess = AfterStoreLambda)
        }

    SessionStore.updateState(SessionStore, counters)
}
