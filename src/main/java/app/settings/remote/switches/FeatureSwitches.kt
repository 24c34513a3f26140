package app.settings.remote.switches

import com.tencent.mmkv.MMKV

/** Feature switches from the remote settings, kept in the default store; off until the settings turn them on. */
object FeatureSwitches {
    const val KEY_FINISH_ON_BACKGROUND = "switch_finish_on_background"
    const val KEY_FINISH_DELAY = "switch_finish_delay"

    fun isFinishOnBackgroundEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_FINISH_ON_BACKGROUND, false)

    fun isFinishDelayEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_FINISH_DELAY, false)
}
