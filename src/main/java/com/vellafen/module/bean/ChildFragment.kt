package com.vellafen.module.bean

/** The kinds of media clean page that the media clean screen shows. */
enum class ChildFragment {
    IMG,
    VIDEO,
    DOCUMENT
}
