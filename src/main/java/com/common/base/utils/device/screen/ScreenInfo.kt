package com.common.base.utils.device.screen

import android.content.res.Resources

/** The device screen's size in pixels. */
object ScreenInfo {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
