package app.serial.annotation

/** Gson's field name annotation under the name the config classes use */
typealias FieldKey = com.google.gson.annotations.SerializedName
