package ad.config

/** Gson's field name annotation under the name the remote config uses */
typealias SerialAlias = com.google.gson.annotations.SerializedName
