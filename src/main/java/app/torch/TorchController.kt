/*
 * Switches the flashlight through the system CameraManager and keeps the last requested state in
 * isTorchOn. turnOn fetches the manager on every call. turnOff reuses that manager, and it returns
 * early unless isTorchOn is true, which only turnOn sets, so the lateinit field is always assigned
 * before turnOff reads it.
 */
package app.torch

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import com.app.common.context.getContext
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

object TorchController {
    lateinit var cameraManager: CameraManager
    /**
     * 手电筒是否已打开
     */
    var isTorchOn = false

    /**
     * 新建相机管理器
     */
    private fun initCameraManager() {
        isTorchOn = false
        val context = getContext()
        cameraManager = context.getSystemService(oO0O0o00.oo00Oo00(byteArrayOf(), 83)) as CameraManager
    }

    /**
     * 打开FlashLight
     */
    fun turnOn() {
        initCameraManager()
        if (isTorchOn) return //如果手电筒为开启状态则不需要重新打开

        // setTorchMode needs API 23. Below that, the feature scan throws if a matching feature is
        // found and otherwise marks the torch on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(Base64Decoder.decode(byteArrayOf(), 135), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            for (feature in getContext().packageManager.systemAvailableFeatures) {
                if (oO0O0o00.oo00Oo00(byteArrayOf(), 22) == feature.name) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property ${oO0O0o00.oo00Oo00(byteArrayOf(), 238)} has not been initialized"
                    )
                }
            }
        }

        isTorchOn = true
    }

    /**
     * 关闭FlashLight
     */
    fun turnOff() {
        if (!isTorchOn) return //如果手电筒为关闭状态则不需要重新关闭

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(oO0O0o00.oo00Oo00(byteArrayOf(), 43), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            // Below API 23 this branch always throws, so isTorchOn stays true.
            throw UninitializedPropertyAccessException(
                "lateinit property ${oO0O0o00.oo00Oo00(byteArrayOf(), 186)} has not been initialized"
            )
        }

        isTorchOn = false
    }

}
