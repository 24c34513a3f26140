package app.auth.session

import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConfigFetchCoroutine(val configRef: Ref.ObjectRef<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sdkCfg = configRef.element
        val activeSession = Ref.ObjectRef<Any?>()
        activeSession.element = null
        val configStream = (SessionManager.serviceLazy.value as ConfigApi)
            .fetchAppCfg(sdkCfg)
            .oooOO0Oo(ErrorLogConsumer)
            .map(ConfigResponseMapper(activeSession))
            .doOnNext(GalleryDragCallback)
            .o0O0ooO0(o00O0o0O.oO0O0o00.oO0O0o00.oO0O0o00.OooOoO.o000O0.oO0O0o00())
            .oOO00o0(StateResetTask)
        SessionManager.refreshJob =
            configStream.subscribeBy(onError = ErrorReporter, onNext = ResultHandler(activeSession))
    }

}
