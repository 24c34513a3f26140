package com.vellafen.common.module.core

/** 同一个广告日志的另一个名字 */
typealias AdLog = app.logging.core.AdLog
