package app.auth.login

/** Receives the user info of a sign-in (null when the service has none). */
interface AuthListener {
    fun onAuthResult(result: AuthResult?)
}
