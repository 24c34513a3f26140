package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** The wrapped data of a news list response: the news. */
class DataWrap {
    @SerializedName("data")
    var data: List<News>? = null
}
