package app.console

import com.tencent.mmkv.MMKV
import java.util.Optional

/** The app's launches as the key-value store keeps them: how many, and when the first was. */
object LaunchStats {
    const val COUNT_KEY = "launch_count"
    const val FIRST_TIME_KEY = "launch_first_time"

    @JvmStatic
    fun launchCount(): Int = MMKV.defaultMMKV().decodeInt(COUNT_KEY, 0)

    @JvmStatic
    fun firstLaunchTime(): Optional<Long> {
        val time = MMKV.defaultMMKV().decodeLong(FIRST_TIME_KEY, 0L)
        return if (time > 0L) Optional.of(time) else Optional.empty()
    }
}
