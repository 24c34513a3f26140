package com.tz.gg.zz.nfs.baidu.api

/** A Baidu content-feed request that failed */
class BaiduAdException(message: String) : Exception(message)
