package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** A response of the news API whose data is wrapped once more ([DataWrap]) around the list of [T]'s items. */
class HttpResponseWarp<T> {
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("data")
    var data: DataWrap? = null
}
