package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * 广告位内部的加载/展示状态。ordinal 4 为加载结束，8 及以后为终止状态（关闭、出错、展示失败）。
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    SHOW_FAILED;

    /** 对外的状态 */
    fun toApiStatus(): ApiAdStatus = when (this) {
        NORMAL -> ApiAdStatus.NORMAL
        LOAD_START -> ApiAdStatus.LOAD
        LOAD_SUCCESS -> ApiAdStatus.LOAD_SUCCESS
        LOAD_END -> ApiAdStatus.LOAD_END
        SHOW_SUCCESS -> ApiAdStatus.EXPOSED
        CLICK -> ApiAdStatus.CLICK
        REWARD -> ApiAdStatus.REWARD
        CLOSE -> ApiAdStatus.CLOSE
        LOAD_FAILED, ERROR, SHOW_FAILED -> ApiAdStatus.ERROR
    }

    companion object {
        @JvmField val Loaded = LOAD_SUCCESS
        @JvmField val Opened = SHOW_SUCCESS
        @JvmField val Closed = CLOSE
    }
}
