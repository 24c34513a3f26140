package com.cleanup.module

/** View ids of the media clean screen. */
object Ids {
    @JvmField val container = R.id.container
}
