package app.base.common.android.util.screen

/** The device screen's size: the common ScreenInfo under the name the permission dialogs import. */
typealias ScreenInfo = com.common.base.utils.device.screen.ScreenInfo
