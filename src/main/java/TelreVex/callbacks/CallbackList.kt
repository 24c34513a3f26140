package TelreVex.callbacks

/** The program's followed value (LiveData) under this package's name. */
typealias CallbackList<T> = o0O0ooO0.o00O0o0O.o0o00oo_2<T>
