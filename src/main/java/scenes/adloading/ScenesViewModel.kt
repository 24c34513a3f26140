/*
 * Drives a scene's loading screen: it resolves a scene from a routing packet, plays the scene's
 * Lottie frame ranges, runs its section items in order while reporting progress, and waits for an
 * ad to be ready. loadScene must run first, because currentScene and scene are lateinit and the
 * other methods read one of them. runningTasks and adLoaded are the shared state that observers
 * watch. runTask re-posts the section whenever an item's generation changes, and adLoaded carries
 * the ad-ready flag, which loadScene, checkAdStatus and waitAdLoadEnd all post. The loading wait
 * is capped at timeoutSeconds, and time spent on items counts against that cap.
 */
package scenes.adloading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import app.ad.loader.AdLoader
import ad.slot.AdResult
import app.device.info.LogHelper
import app.media.Consumer
import app.media.CoolDownCallback
import app.net.launchSafe
import app.ad.status.AdRequest
import app.pair.Credentials
import app.pair.RoutingPacket
import app.pair.SceneItem
import app.pair.Section
import app.scenes.guide.SceneBase
import app.text.cipher.ResourceStrings
import app.ui.base2.BaseViewModel
import ad.dialog.open.AdLauncher
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.text.Charsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.observable.CallbackList
import support.text.StringDecoder

class ScenesViewModel : BaseViewModel() {

    lateinit var scene: SceneBase

    /**
     * Budget in seconds for runTask. With 8, an empty section waits 8*1000/4 = 2000 ms, and a
     * non-empty one waits at most 8000 ms measured from its first item.
     */
    val timeoutSeconds = 8

    val runningTasks = CallbackList<Section>()

    private lateinit var currentScene: RoutingPacket
    val adLoaded = CallbackList<Boolean>()

    /**
     * currentScene is set before the lookup, so later calls see the packet even when no scene is
     * registered for its type. In that case success is cleared again. On any failure, true is
     * posted to adLoaded so a waiter stops at its next poll instead of running to its timeout.
     */
    fun loadScene(packet: RoutingPacket?) {
        var success = false
        if (packet != null) {
            success = true
            currentScene = packet
            ScenesManager.getInstance().findScene(packet.type)?.also {
                scene = it

                // The scene's delegate section, if there is one, is published here so observers
                // can show its items before runTask starts.
                it.getDelegate()?.let(runningTasks::postValue)
            } ?: let {
                success = false
                LogHelper.logEvent(
                    ResourceStrings.decodeWithKey(byteArrayOf(), 78),
                    ResourceStrings.decodeWithKey(byteArrayOf(), 1) + packet.type + "]"
                )
            }
        } else {
            LogHelper.logEvent(StringDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 99))
        }

        if (!success) {
            adLoaded.postValue(true)
        }
    }

    /**
     * Only sets a repeat count of 0 and installs a one-shot listener; it does not start playback,
     * so the caller must play the view. Both end and cancel report true, and
     * removeAllAnimatorListeners also drops any other listeners on the view.
     */
    fun playOnce(animationView: LottieAnimationView, action: Consumer<Boolean>) {
        animationView.setRepeatCount(0)
        animationView.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }
        })
    }

    /**
     * Runs the scene's preAction, then plays the extra frame range once. With no credentials or no
     * extra range, it reports true at once without running preAction or touching the view.
     */
    fun playSceneAnimation(animationView: LottieAnimationView, action: Consumer<Boolean>) {
        val anim_range = getCredentials()?.extra

        if (anim_range == null) {
            action.accept(true)
            return
        }

        scene.getSceneInfo().preAction?.invoke()

        animationView.setMinAndMaxFrame(
            anim_range.startFrame,
            anim_range.endFrame
        )
        animationView.setSpeed(1f)
        animationView.setRepeatCount(0)
        animationView.setRepeatMode(LottieDrawable.RESTART)
        animationView.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }
        })
        animationView.playAnimation()
    }

    /**
     * Polls adLoaded every 100 ms until it holds a value or timeout ms pass, and a timeout yields
     * false. For example, with timeout 3000 and nothing posted, it makes about 30 polls and then
     * returns false.
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        return (withTimeoutOrNull(timeout) {
            var adStatus: Boolean? = null
            while (adStatus == null) {
                adLoaded.getValue()
                    ?.let {
                        adStatus = it
                    }
                if (adStatus == null)
                    delay(100)
            }

            adStatus
        } ?: false)
            .also {
                // If adLoaded is still empty after the wait, it is filled with the loader's
                // current readiness for the title, using an empty title when it is null, so later
                // readers find a value. The value returned by this method is not changed.
                adLoaded.getValue()
                    ?: also {
                        val title = currentScene.title ?: ""
                        adLoaded.postValue(AdLoader.getInstance().isAdReady(title))
                    }
            }
    }

    /**
     * Loops the target range with no listener attached, so action is called only when there is no
     * range. Stopping the loop is left to the caller.
     */
    fun playLooping(animationView: LottieAnimationView, action: Consumer<Boolean>) {
        val rangeLooping = getCredentials()?.target

        if (rangeLooping == null) {
            action.accept(true)
            return
        }

        animationView.setMinAndMaxFrame(
            rangeLooping.startFrame,
            rangeLooping.endFrame
        )
        animationView.setSpeed(1f)
        animationView.setRepeatCount(LottieDrawable.INFINITE)
        animationView.setRepeatMode(LottieDrawable.RESTART)
        animationView.playAnimation()
    }

    @get:JvmName("sceneInfoValue")
    val sceneInfo: SceneItem
        get() = getSceneInfo()

    /**
     * Reads through requireScene, so this needs loadScene to have found a scene.
     */
    fun getSceneInfo(): SceneItem {
        return requireScene().getSceneInfo()
    }

    fun requireScene(): SceneBase {
        return scene
    }

    /**
     * Runs inside launchSafe. With no items, it waits a quarter of the budget and reports (0, 0,
     * true). Otherwise each item's callback runs in turn, with generation set to 2 before the call
     * and 3 after, and the section is posted at each change. Progress (size, index, true) is
     * reported for every item except the last. For example, 3 items report (3,0) and (3,1), and
     * the final (3,2) comes only after the wait below.
     */
    fun runTask(
        section: Section?,
        report: CoolDownCallback<Int, Int, Boolean>
    ) {
        launchSafe {
            val actions = section?.items
            if (actions.isNullOrEmpty()) {
                delay(timeoutSeconds * 1000L / 4)
                report.onResult(0, 0, true)
            } else {
                val timestamp = System.currentTimeMillis()
                val total = actions.size
                for (i in 0.until(total)) {
                    actions[i].apply {
                        generation = 2
                        runningTasks.postValue(section)
                        this.callback.invoke()
                        generation = 3
                        if (i < actions.size - 1) {
                            runningTasks.postValue(section)
                            report.onResult(actions.size, i, true)
                        }
                    }
                }

                val timeout = timeoutSeconds * 1000L
                val curr = System.currentTimeMillis()

                // For example, if the items took 1500 ms of an 8000 ms budget, waitAdLoadEnd gets
                // 6500 ms. Its result is ignored, and the final report is true on both branches.
                val consumed = curr - timestamp
                if (consumed > timeout) { // 已经由业务配置超时，无需再计时
                    runningTasks.postValue(section)
                    report.onResult(total, total - 1, true)
                } else { // 剩余时间等待广告加载
                    val remaining = timeout - consumed
                    waitAdLoadEnd(remaining)
                    report.onResult(total, total - 1, true)
                }
            }
        }
    }

    /**
     * With no title, it logs and reports true at once. Otherwise it logs the title and passes
     * action to AdStatusObserver through AdLauncher, which then decides when action is called.
     */
    fun downloadScene(context: Context, action: Consumer<Boolean>) {
        val title = currentScene.title
        if (title.isNullOrEmpty()) {
            LogHelper.logEvent(ResourceStrings.decodeWithKey(byteArrayOf(), 152), ResourceStrings.decodeWithKey(byteArrayOf(), 132))
            action.accept(true)
        } else {
            val tag = ResourceStrings.decodeWithKey(byteArrayOf(), 149)
            // the log prefix is stored encoded and decoded in place
            val prefix = StringDecoder.decode(byteArrayOf(), 226).toByteArray()
            LogHelper.logEvent(
                tag,
                String(prefix, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 209) + title
            )
            AdLauncher.launch(context, title, false, AdStatusObserver(this, title, action))
        }
    }

    fun getCurrentScene(): RoutingPacket {
        return currentScene
    }

    /**
     * Loads the credentials' animation into the view first, so playSceneAnimation and playLooping
     * later only change frame ranges on it. Missing credentials is the only case that reports
     * false. A missing origin range reports true after the animation is set, without playing it.
     */
    fun setupAnimation(animationView: LottieAnimationView, action: Consumer<Boolean>) {
        val credentials = getCredentials()

        if (credentials == null) {
            LogHelper.logEvent(
                StringDecoder.decode(byteArrayOf(), 125),
                StringDecoder.decode(byteArrayOf(), 30)
            )
            action.accept(false)
            return
        }

        animationView.setAnimation(credentials.value)
        val anim_range = credentials.origin

        if (anim_range == null) {
            action.accept(true)
            return
        }

        animationView.setMinAndMaxFrame(
            anim_range.startFrame,
            anim_range.endFrame
        )
        animationView.setSpeed(1f)
        animationView.setRepeatCount(0)
        animationView.setRepeatMode(LottieDrawable.RESTART)
        animationView.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
                action.accept(true)
            }
        })
        animationView.playAnimation()
    }

    /**
     * Every animation method reads its frame ranges through this, so each call goes back to
     * scene.buildInfo(), and null there means that method takes its early-exit path.
     */
    fun getCredentials(): Credentials? {
        return scene.buildInfo()
    }

    /**
     * Looks up each recent id through ScenesManager and drops ids that have no registered scene.
     * Null is returned only for a null or empty id list, so an empty list means that no id
     * matched.
     */
    fun getScenesByIds(): List<SceneBase>? {
        val ids = getCurrentScene().recentIds
        if (ids.isNullOrEmpty())
            return null
        val instance = ScenesManager.getInstance()
        return ids.mapNotNull(instance::findScene)
    }

    /**
     * With no title, posts false straight away. Otherwise it requests a load and posts the
     * loader's readiness only when the result's status ordinal is 2. Other statuses are logged but
     * leave adLoaded untouched, so waitAdLoadEnd keeps polling until its timeout.
     */
    fun checkAdStatus() {
        val title = currentScene.title

        if (title.isNullOrEmpty()) {
            adLoaded.postValue(false)
        } else {
            val listener = Consumer<AdResult<AdRequest>> {
                (it as AdResult<AdRequest>).also {
                    LogHelper.logInfo(ResourceStrings.decodeWithKey(byteArrayOf(), 164), it.toString())
                    if (it.status.ordinal == 2)
                        adLoaded.postValue(AdLoader.getInstance().isAdReady(title))
                }
            }
            AdLoader.getInstance().loadAd(title, listener)
        }
    }
}
