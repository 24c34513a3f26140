/*
 * Starts fetching the online config for the string held in configRef, and stores the resulting
 * subscription in SessionManager.refreshJob. The Rx chain maps each ApiResponse through
 * ConfigResponseMapper, passes the resulting OnlineConfig to GalleryDragCallback, and subscribes
 * on the io scheduler.
 */
package app.auth.session

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConfigFetchCoroutine(val configRef: Ref.ObjectRef<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sdkCfg = configRef.element
        // ConfigResponseMapper fills this shared slot with the Job it launches, and ResultHandler
        // receives the same slot.
        val activeSession = Ref.ObjectRef<Any?>()
        activeSession.element = null
        val configStream = (SessionManager.serviceLazy.value as ConfigApi)
            .fetchAppCfg(sdkCfg)
            .doOnSubscribe(ErrorLogConsumer)
            .map(ConfigResponseMapper(activeSession))
            .doOnNext(GalleryDragCallback)
            .subscribeOn(Schedulers.io())
            .doFinally(StateResetTask::run)
        SessionManager.refreshJob =
            configStream.subscribeBy(onError = ErrorReporter, onNext = ResultHandler(activeSession))
    }

}
