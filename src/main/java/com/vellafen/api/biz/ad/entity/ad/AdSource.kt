package com.vellafen.api.biz.ad.entity.ad

/** 广告来自哪个平台 */
enum class AdSource {
    UNKNOWN,
    HEAD_LINE,
    SIGMOB,
    MTG,
    MI,
    GDT,
    OPPO,
    VIVO,
    ADMOB,
    BAIDU,
    IRONS,
    M_JUHE,
    TOPON,
    KUAISHOU
}
