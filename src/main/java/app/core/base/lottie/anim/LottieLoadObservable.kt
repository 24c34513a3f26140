/*
 * Wraps one animation load as a cold Observable of LottieComposition. Each subscription creates a
 * LoadTask, hands it to the observer as its Disposable, then runs it at once. Running it asks
 * CacheFileLocator to load the composition named by anim.name, using the app context from
 * AppComponentHolder, and attaches resultCallback. The callback turns a null result into an error
 * and a composition into one value followed by completion, but only while the task is not
 * disposed.
 */
package app.core.base.lottie.anim

import io.reactivex.rxjava3.core.Observable as ValueHolder
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer as UninstallCleanScenes
import reactive.core.base.disposable.BaseDisposable

import app.core.base.di.component.holder.AppComponentHolder
import app.animation.core.GuideHolder
import app.animation.core.LottieComposition
import app.animation.core.CacheFileLocator

class LottieLoadObservable(val anim: LottieAnim) : ValueHolder<LottieComposition>() {
    /** This load, ended by [binder] (e.g. when the page that shows it goes). */
    fun load(binder: ObservableTransformer<LottieComposition, LottieComposition>): ValueHolder<LottieComposition> =
        compose(binder)

    /**
     * Calls onSubscribe before run so the observer already holds the task and can dispose it
     * before any result arrives; the load then starts on the subscribing thread.
     */
    override fun subscribeActual(observer: UninstallCleanScenes<in LottieComposition>) {
        val task = LoadTask(observer)
        observer.onSubscribe(task)
        task.run()
    }

    inner class LoadTask(
        val observer: UninstallCleanScenes<in LottieComposition>,
    ): BaseDisposable(), Runnable{
        // Starts loading the animation by name; the result is delivered to resultCallback.
        override fun run() {
            CacheFileLocator.load(AppComponentHolder.baseAppComponent.context(), anim.name)
                .addListener(resultCallback)
        }

        /**
         * Shared by this task's run call; it ends each subscription with either onError or onNext
         * plus onComplete, never both.
         */
        val resultCallback = object : GuideHolder<LottieComposition>() {
            override fun onResult(result: LottieComposition?) {
                if (result == null) {
                    // Once the observer disposed the task, the null result is dropped silently
                    // instead of raised.
                    if (!isDisposed) {
                        observer.onError(NullPointerException("load null anim"))
                    }
                } else {
                    // Dispose check here too, so a subscriber that left gets neither the value nor
                    // completion.
                    if (!isDisposed) {
                        observer.onNext(result)
                        observer.onComplete()
                    }
                    // Runs the task's dispose hook after a composition arrives, whether or not it
                    // was delivered.
                    onDispose()
                }
            }
        }

        override fun onDispose() {

        }
    }
}
