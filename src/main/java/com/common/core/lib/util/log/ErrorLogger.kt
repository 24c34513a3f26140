package com.common.core.lib.util.log

import java.util.logging.Logger

/** Hands out the named logger of a class or tag. */
object ErrorLogger {
    fun getLogger(tag: String): Logger = Logger.getLogger(tag)
}
