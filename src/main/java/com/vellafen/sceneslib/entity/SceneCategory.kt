package com.vellafen.sceneslib.entity

/** The kind of a scene: a cleaner (works on files) or another tool. */
enum class SceneCategory {
    CLEANER,
    TOOL
}
