/*
 * Runs the envelope test page through the scene framework: a stub scene is registered and started
 * with ScenesManager, and the SceneActivity it launches is built from the captured intent. The
 * page's onFinished is wrapped to record its result, its ready and start steps are called, and two
 * seconds of looper time pass before the checks on the five envelopes, the 100% progress and the
 * reported end.
 */
package com.vellafen.sceneslib.envelopetest

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.Consumer
import app.pair.SceneItem
import app.process.util.FragmentCommitter
import app.scene.SceneActivity
import app.scenes.guide.SceneBase
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvelopeTestTest {

    /** Scene 19 opening the page as EnvelopeTestLanding does (its own config reads a hidden colour, ""). */
    private class EnvelopeScene : SceneBase() {
        /**
         * The 19 here is the number the test later passes to startScene.
         */
        override fun createConfig() = SceneItem(19, "", "", "")
        override fun showFragment(activity: FragmentActivity, container: ViewGroup, onFinished: Consumer<Boolean>) {
            // Hands the scene's onFinished to the page, which is how the page's end reaches the
            // caller.
            FragmentCommitter.commitFragment(activity.supportFragmentManager, EnvelopeTestFragment.newInstance(onFinished), container.id, "")
        }
    }

    @Test
    fun thePageOpensEveryEnvelopeAndReportsTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(EnvelopeScene())
        ScenesManager.getInstance().startScene(app, 19)
        // Started, not resumed: the page's header reads hidden colours ("") once shown.
        val activity = Robolectric.buildActivity(SceneActivity::class.java, shadowOf(app).nextStartedActivity).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EnvelopeTestFragment>().single()
        var finished: Boolean? = null
        val reportEnd = page.onFinished
        // The old callback is kept and still called, so recording the result does not cut out the
        // scene's own handling.
        page.onFinished = Consumer { finished = it; reportEnd?.accept(it) }

        page.onSceneReady(Consumer { })
        page.onSceneStart(Consumer { })
        // The checks below rely on the page finishing within these two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val envelopes = page.testViewModel.envelopeList.value!!
        assertEquals(5, envelopes.size)
        assertTrue(envelopes.all { it.status >= 0 })
        assertEquals("100%", page.mBinding.tvProgress.text.toString())
        assertEquals(5, page.mBinding.recyclerView.adapter!!.itemCount)
        assertEquals(true, finished)
    }
}
