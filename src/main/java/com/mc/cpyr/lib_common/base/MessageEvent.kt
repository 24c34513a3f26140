package com.mc.cpyr.lib_common.base

/** A text for the screen to show the user. */
class MessageEvent(val message: String)
