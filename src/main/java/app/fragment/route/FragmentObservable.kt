/*
 * An RxJava Observable that resolves an ARouter path to a Fragment synchronously on the
 * subscribing thread. Each subscriber gets its own FragmentSubscription, which is passed to
 * onSubscribe and then run. It emits the fragment and completes, or signals a NullPointerException
 * with the path in its message when navigation returns null or a non-Fragment.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class FragmentObservable(val path: String) : Observable<Fragment>() {
    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val fragmentSubscription = FragmentSubscription(observer)
        // onSubscribe comes before run so the observer holds the disposable, and can dispose,
        // before any event arrives.
        observer.onSubscribe(fragmentSubscription)
        fragmentSubscription.run()
    }

    inner class FragmentSubscription(
        val observer: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {

        override fun run() {
            val fragment =
                ARouter.getInstance().build(path).navigation() as? Fragment
            if (fragment == null) {
                // Checks isDisposed so a disposed observer receives no error.
                if (!isDisposed) {
                    observer.onError(NullPointerException(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(
                                byteArrayOf(),
                                206
                            ) + path + ')'))
                }
                return
            }
            // Only an undisposed observer gets the fragment followed by completion.
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }

        /**
         * Nothing to release, since all work finishes inside run.
         */
        public override fun onDispose() {}
    }
}
