/*
 * Checks that TorchController.turnOn and turnOff switch the torch of a camera registered with
 * Robolectric's CameraManager shadow. The application is handed to AppContextHolder first. The
 * camera manager is registered under the decoded service name, so the controller's lookup returns
 * the instance whose shadow records the torch mode.
 */
package app.torch

import android.content.Context
import android.hardware.camera2.CameraManager
import app.storage2.AppContextHolder
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class TorchControllerTest {

    @Test
    fun torchGoesOnAndOffThroughTheCameraManager() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the controller is used.
        AppContextHolder.application = app
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // the service and camera names are hidden strings: they decode to "" here, so the camera is reached under those
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(oO0O0o00.oo00Oo00(byteArrayOf(), 83), cameras)
        val camera = Base64Decoder.decode(byteArrayOf(), 135)
        // Default characteristics are enough to register the camera under that id.
        shadowOf(cameras).addCamera(camera, ShadowCameraCharacteristics.newCameraCharacteristics())

        TorchController.turnOn()
        // The shadow keeps the last torch mode set for each camera id.
        assertTrue(shadowOf(cameras).getTorchMode(camera))
        TorchController.turnOff()
        assertFalse(shadowOf(cameras).getTorchMode(camera))
    }
}
