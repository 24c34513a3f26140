package o0O0ooO0.oOOO00o

/** Holds one value of type T (none at first). */
class oO0O0o00<T> {
    @JvmField
    var value: T? = null
}
