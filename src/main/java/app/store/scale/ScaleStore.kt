package app.store.scale

import androidx.lifecycle.LiveData
import app.store.prefs.MmkvStore
import common.lifecycle.LiveTransforms
import support.live.CallbackList

/**
 * 功能：用户设置缩放，负责把存储中的数值转换为缩放值。
 */
class ScaleStore {

    val scaleLive = CallbackList<Int>() // 原始配置值的 LiveData
    private val liveLazy by lazy {
        LiveTransforms.map(scaleLive) {
            // 档位映射为缩放比例，未知档位按 1.2 处理
            when (it) {
                1 -> 1.0f
                3 -> 1.3f
                else -> 1.2f
            }
        }
    }
    val scale: LiveData<Float>
        get() {
            return liveLazy
        }

    /** The text scale dialog's seek bar position (0..2) of the current level (1..3). */
    fun getScaleLevel(): Int = (scaleLive.value ?: 2) - 1

    /** The level (1..3) of a seek bar position (0..2). */
    fun scaleFor(progress: Int): Int = progress + 1

    companion object {
        @get:JvmName("instance")
        private val instance by lazy { ScaleStore() }

        init {
            // 类加载时解码一次，结果未使用
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 162)
        }

        fun getInstance(): ScaleStore {
            return instance
        }
    }

    private constructor() {
        val scale = MmkvStore.getInstance().scaleLevel
        // 只接受 1、2、3，其余值按 2 处理
        scaleLive.update(
            when (scale) {
                1 -> scale
                2 -> scale
                3 -> scale
                else -> 2
            }
        )
    }
}
