package ad.json.binding.annotation

/** Gson's field name annotation under the name the news config uses */
typealias JsonName = com.google.gson.annotations.SerializedName
