package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.guide.SceneBase

/**
 * The scenes of the app, each registered under its type ([SceneBase.config]'s type), and the switches that shape
 * their pages. A scene is started by its type: it shows its guide or asks for its permission, then opens its screen.
 */
class ScenesManager private constructor() {

    /** The scenes' mode: in the simple mode fewer scenes are offered after one ends. */
    enum class Mode { NORMAL, SIMPLE }

    private val scenes = LinkedHashMap<Int, SceneBase>()

    var mode: Mode = Mode.NORMAL

    var isDebug: Boolean = false

    /** The switches of the scenes' pages, set from the app's configuration. */
    var speedEnabled = true
    var cleanEnabled = true
    var speedHeader = true
    var guideEnabled = true
    var onekeyGuide = true
    var featureEnabled = true
    var available = true
    var enabled = true
    var pro = false
    var cleaned = false
    var cleanable = false
    var cameraPermissionedShow = false
    var batteryOn = false

    fun register(scene: SceneBase) {
        scenes[scene.config.type] = scene
    }

    fun addScene(type: Int, scene: SceneBase) {
        scenes[type] = scene
    }

    fun findScene(type: Int): SceneBase? = scenes[type]

    fun getSceneMap(): Map<Int, SceneBase> = scenes

    /** Starts the scene of [type]; false when no scene is registered under it. */
    fun startScene(context: Context, type: Int): Boolean = findScene(type)?.tryShow(context) ?: false

    fun launchScene(context: Context, type: Int): Boolean = startScene(context, type)

    fun openScene(context: Context, type: Int): Boolean = startScene(context, type)

    fun isSimpleMode(): Boolean = mode == Mode.SIMPLE

    fun isSpeedEnabled(): Boolean = speedEnabled

    fun isCleanEnabled(): Boolean = cleanEnabled

    fun useSpeedHeader(): Boolean = speedHeader

    fun isGuideEnabled(): Boolean = guideEnabled

    fun onekeyGuideEnable(): Boolean = onekeyGuide

    fun isFeatureEnabled(): Boolean = featureEnabled

    fun isAvailable(): Boolean = available

    fun isEnabled(): Boolean = enabled

    fun isPro(): Boolean = pro

    fun isCleaned(): Boolean = cleaned

    fun isCleanable(): Boolean = cleanable

    fun isCameraPermissionedShow(): Boolean = cameraPermissionedShow

    fun isCurrentBattleOn(): Boolean = batteryOn

    companion object {
        private val manager by lazy { ScenesManager() }

        @JvmStatic
        fun getInstance(): ScenesManager = manager

        @JvmStatic
        fun instance(): ScenesManager = manager

        @get:JvmName("instanceValue")
        val instance: ScenesManager
            get() = manager
    }
}
