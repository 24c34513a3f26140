package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态。调用方按 ordinal 分支：3 曝光，4 点击，6 关闭，7 出错。
 * 同一状态在各处的其它叫法作为别名放在伴生对象里。
 */
enum class AdStatus {
    NORMAL,
    LOAD,
    LOAD_SUCCESS,
    EXPOSED,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_END;

    companion object {
        @JvmField val Ready = LOAD_SUCCESS
        @JvmField val SHOW_SUCCESS = EXPOSED
        @JvmField val STATUS_SHOW = EXPOSED
        @JvmField val CLICKED = CLICK
        @JvmField val STATUS_CLICKED = CLICK
        @JvmField val STATUS_AD_CLICK = CLICK
        @JvmField val STATUS_AD_COMPLETED = REWARD
        @JvmField val STATUS_AD_VIDEO_COMPLETE = REWARD
        @JvmField val CLOSED = CLOSE
        @JvmField val STATUS_AD_CLOSED = CLOSE
        @JvmField val FAILED = ERROR
        @JvmField val Failed = ERROR
        @JvmField val STATUS_AD_FAIL_TO_SHOW = ERROR
        @JvmField val LoadStart = LOAD
        @JvmField val LoadSuccess = LOAD_SUCCESS
        @JvmField val ShowStart = EXPOSED
        @JvmField val ShowComplete = LOAD_END
        @JvmField val Click = CLICK
        @JvmField val Reward = REWARD
        @JvmField val Close = CLOSE
        @JvmField val Error = ERROR
    }
}
