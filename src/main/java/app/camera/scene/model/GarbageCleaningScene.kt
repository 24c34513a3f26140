/*
 * Defines a junk-cleaning scene for the SceneBase framework. It supplies two animation frame
 * ranges, a config item and an icon, and shows JunkCleanFragment as its main content. When the
 * ScenesManager one-key guide flag is on, it swaps in its own landing header, its own one-key
 * clean guide and a one-id refresh list instead of the base behaviour. The flag is read again on
 * every call, so each screen follows its current value. Each fragment is committed into the given
 * container by that container's id.
 */
package app.camera.scene.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.process.util.FragmentCommitter
import app.media.Consumer
import app.camera.scene.R
import app.scenes.guide.SceneBase
import app.pair.Credentials
import app.pair.IntPair
import app.pair.SceneItem
import app.junk.detail.viewmodel.JunkCleanFragment
import app.scenes.landing.onekeyclean.OneKeyCleanFragment
import app.scenes.landing.header.report.LandingHeaderFragment
import app.text.cipher.string.decode.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.util.list.shuffledList
import security.strings.StringDecryptor

class GarbageCleaningScene : SceneBase() {
    /**
     * The two IntPair ranges meet at frame 65, so the second range starts where the first ends.
     */
    override fun buildInfo(): Credentials = Credentials(
        "",
        StringDecryptor.decrypt(byteArrayOf(), 28),
        null,
        IntPair(
            startFrame = 0,
            endFrame = 65
        ),
        IntPair(
            startFrame = 65,
            endFrame = 92
        )
    )

    override fun needsPermission(): Boolean = false

    override fun showFragment(
        context: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // The callback is handed to the fragment to report its Boolean result; this method never
        // calls it itself.
        val junkFragment =
            JunkCleanFragment.Companion.newInstance(callback)

        FragmentCommitter.commitFragment(
            context.supportFragmentManager,
            junkFragment,
            container.id,
            ""
        )
    }

    override fun showLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        apiLandingStyle: ScenesLandingStyle,
    ) {
        // When the flag is off, the base class decides the landing screen.
        if (ScenesManager.getInstance().onekeyGuideEnable()) {
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                LandingHeaderFragment(),
                container.id,
                ""
            )
        } else {
            super.showLanding(activity, container, apiLandingStyle)
        }
    }

    override fun refreshIds(): List<Int> {
        // With the one-key guide enabled only the first converted id is refreshed
        if(ScenesManager.getInstance().onekeyGuideEnable()) {
            // Shuffling and then taking one element returns a single random id from recentIds, or
            // an empty list when recentIds is empty.
            return recentIds.shuffledList().take(1)
        }
        return super.refreshIds()
    }


    /**
     * The four ids are appended to the base list with addAll, so an id the base already excludes
     * is added again. The value 10 is also the first argument of the SceneItem in createConfig.
     */
    override fun getExcludedIds(): MutableList<Int> = super.getExcludedIds().apply {
        addAll(listOf(
            10,
            1,
            8,
            16
        ))
    }

    override fun showGuide(
        activity: FragmentActivity,
        container: ViewGroup,
        apiLandingStyle: ScenesLandingStyle
    ) {
        // Mirrors showLanding, using the same flag to choose between OneKeyCleanFragment and the
        // base guide.
        if (ScenesManager.getInstance().onekeyGuideEnable()) {
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                OneKeyCleanFragment(),
                container.id,
                ""
            )
        } else {
            super.showGuide(activity, container, apiLandingStyle)
        }
    }

    override fun createConfig(): SceneItem =
        SceneItem(
            10,
            StringDecoder.decodeWithKey(byteArrayOf(), 137),
            StringDecryptor.decrypt(byteArrayOf(), 91),
            StringDecoder.decodeWithKey(byteArrayOf(), 175),
            "",
            StringDecoder.decodeWithKey(byteArrayOf(), 221),
            StringDecryptor.decrypt(byteArrayOf(), 233),
            "",
            StringDecryptor.decrypt(byteArrayOf(), 231)
        )

    override fun getIconRes(): Int = R.drawable.ic_garbagecleaning_function

}
