package com.vellafen.sceneslib.entity

/**
 * How a scene's landing page looks, by ordinal: 0 a plain header, 1 the speed header, 2 the clean report,
 * 3 the news page, 7 the speed header or the report (as the scenes manager says) with the content guide.
 */
enum class ScenesLandingStyle {
    HEADER,
    SPEED,
    CLEAN,
    NEWS,
    VIDEO,
    GAME,
    NONE,
    AUTO
}
