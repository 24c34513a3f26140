package com.vellafen.common.module.ext

import android.util.Log
import com.vellafen.common.module.core.AdLog

/** 写一条广告日志 */
fun AdLog.log(tag: String, message: String, level: Int = Log.INFO) {
    Log.println(level, tag, message)
}
