/*
 * Exposes eight tools-list drawable ids as static fields, so Java callers can read them without
 * the R class. Each value is the R.drawable id fixed at build time.
 */
package app

/** Icons of the tools list (weather, calendar, data flow, phone parameters, flashlight, font, alarm, album). */
object DrawableResources {
    @JvmField val cleanup_icon_tools_weather = R.drawable.cleanup_icon_tools_weather
    @JvmField val cleanup_icon_tools_calendar = R.drawable.cleanup_icon_tools_calendar
    @JvmField val cleanup_icon_tools_flow = R.drawable.cleanup_icon_tools_flow
    @JvmField val cleanup_icon_tools_parameter = R.drawable.cleanup_icon_tools_parameter
    /**
     * Only the flashlight icon's open state is exposed here.
     */
    @JvmField val cleanup_icon_tools_flashlight_open = R.drawable.cleanup_icon_tools_flashlight_open
    @JvmField val cleanup_icon_tools_font = R.drawable.cleanup_icon_tools_font
    @JvmField val cleanup_icon_tools_alarm = R.drawable.cleanup_icon_tools_alarm
    @JvmField val cleanup_icon_tools_album = R.drawable.cleanup_icon_tools_album
}
