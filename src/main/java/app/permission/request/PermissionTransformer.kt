package app.permission.request

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/** Turns each trigger of a stream into the requests of [permissions], one result per permission. */
class PermissionTransformer<T : Any>(
    private val requester: PermissionRequester,
    private val permissions: Array<String>
) : ObservableTransformer<T, PermissionResult> {
    override fun apply(upstream: Observable<T>): ObservableSource<PermissionResult> =
        upstream.flatMap { requester.request(permissions) }
}
