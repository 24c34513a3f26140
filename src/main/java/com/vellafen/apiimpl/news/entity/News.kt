package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** A news of the news API's lists: title, source, publish time, cover images and page address. */
class News {
    @SerializedName("t")
    var title: String? = null

    @SerializedName("f")
    var from: String? = null

    @SerializedName("p")
    var timestamp: String? = null

    var imageUrls: List<String>? = null

    @SerializedName("u")
    var url: String? = null
}
