package oOOO00o.oOooooO0.oOO00o0.oO0O0o00

/** Gson's field name annotation under the name the remote config imports */
typealias OooOoO = com.google.gson.annotations.SerializedName
