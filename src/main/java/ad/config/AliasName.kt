package ad.config

/** Gson's field name annotation under the name the config classes use */
typealias AliasName = com.google.gson.annotations.SerializedName
