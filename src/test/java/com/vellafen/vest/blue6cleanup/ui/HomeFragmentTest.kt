/*
 * Resolves the home page by its ARouter path and attaches it to a plain AppCompatActivity,
 * expecting the attach to throw from a colour parse inside the model's factory. The scene map is
 * copied first and restored at the end, so other tests still see the original scenes.
 */
package com.vellafen.vest.blue6cleanup.ui

import androidx.appcompat.app.AppCompatActivity
import app.camera.scene.model.PhoneSpeedScenes
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun theHomePageByItsRouteStopsAtItsModelsHiddenColour() {
        // toMap() makes a copy, so the snapshot keeps the old entries after the page registers new
        // ones.
        val scenes = ScenesManager.getInstance().getSceneMap().toMap()
        val fragment = ARouter.getInstance().build("/v_cl/fragment/home").navigation()
        assertTrue(fragment is HomeFragment)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // runCatching keeps the exception so its cause chain can be searched instead of failing
        // the test.
        val error = runCatching {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment as HomeFragment).commitNow()
        }.exceptionOrNull()
        // The page asks HomeViewModelFactory for its model: it registers its first scene, then the second
        // (CoolingFunctionCard) reads Color.parseColor("").
        assertTrue(ScenesManager.getInstance().findScene(27) is PhoneSpeedScenes)
        assertNotSame(scenes[27], ScenesManager.getInstance().findScene(27))
        // Scene 27 must be the only key the failed attach added.
        assertEquals(scenes.keys + 27, ScenesManager.getInstance().getSceneMap().keys)
        val trace = generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }
        assertTrue(trace.any { it.methodName == "parseColor" } && trace.any { it.className.endsWith("HomeViewModelFactory") })
        (ScenesManager.getInstance().getSceneMap() as MutableMap).apply { clear(); putAll(scenes) }
    }
}
