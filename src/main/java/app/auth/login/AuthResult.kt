package app.auth.login

/** A sign-in service's user-info result: its fields by name. */
class AuthResult(private val fields: Map<String, String?>) {
    fun writeTo(map: MutableMap<String, String?>) {
        map.putAll(fields)
    }
}
