/*
 * Gives AdLog an action log, written at info level under the given tag.
 */
package app.ad.loader

import android.util.Log
import app.logging.core.AdLog

/** 广告展示过程中的动作日志 */
fun AdLog.action(tag: String, message: String) {
    Log.i(tag, message)
}
