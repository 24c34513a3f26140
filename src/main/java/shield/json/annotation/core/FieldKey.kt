package shield.json.annotation.core

/** Gson's field name annotation under the name the message beans use */
typealias FieldKey = com.google.gson.annotations.SerializedName
