package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** A response of the news API: its result code and data. */
open class HttpResponse<T> {
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("data")
    var data: T? = null
}
