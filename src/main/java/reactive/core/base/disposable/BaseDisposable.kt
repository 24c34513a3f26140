package reactive.core.base.disposable

/** RxAndroid's MainThreadDisposable under the name the ad loaders use */
typealias BaseDisposable = io.reactivex.rxjava3.android.MainThreadDisposable
