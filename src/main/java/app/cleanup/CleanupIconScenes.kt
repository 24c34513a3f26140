/*
 * Fourteen drawable ids exposed through @JvmField, so Java reads them as static fields of
 * CleanupIconScenes directly, with no INSTANCE getter calls.
 */
package app.cleanup

/** The home menu's scene icons. */
object CleanupIconScenes {
    /**
     * Each field is assigned once, when the object is first loaded, from this module's R.drawable.
     */
    @JvmField
    val cleanup_icon_scenes_antivirus = R.drawable.cleanup_icon_scenes_antivirus

    @JvmField
    val cleanup_icon_scenes_camera_check = R.drawable.cleanup_icon_scenes_camera_check

    @JvmField
    val cleanup_icon_scenes_caton_speed = R.drawable.cleanup_icon_scenes_caton_speed

    @JvmField
    val cleanup_icon_scenes_cool_down = R.drawable.cleanup_icon_scenes_cool_down

    @JvmField
    val cleanup_icon_scenes_network_test = R.drawable.cleanup_icon_scenes_network_test

    @JvmField
    val cleanup_icon_scenes_phone_speed = R.drawable.cleanup_icon_scenes_phone_speed

    @JvmField
    val cleanup_icon_scenes_power_save = R.drawable.cleanup_icon_scenes_power_save

    @JvmField
    val cleanup_icon_scenes_power_speed = R.drawable.cleanup_icon_scenes_power_speed

    @JvmField
    val cleanup_icon_scenes_qq_speed = R.drawable.cleanup_icon_scenes_qq_speed

    @JvmField
    val cleanup_icon_scenes_short_video_clean = R.drawable.cleanup_icon_scenes_short_video_clean

    @JvmField
    val cleanup_icon_scenes_signal_speed = R.drawable.cleanup_icon_scenes_signal_speed

    @JvmField
    val cleanup_icon_scenes_uninstall_clean = R.drawable.cleanup_icon_scenes_uninstall_clean

    @JvmField
    val cleanup_icon_scenes_wechat_clean = R.drawable.cleanup_icon_scenes_wechat_clean

    @JvmField
    val cleanup_icon_scenes_wechat_speed = R.drawable.cleanup_icon_scenes_wechat_speed
}
