package TelreVex.callbacks

/** The states a tween publishes: the program's observable value ([o0O0ooO0.o00O0o0O.o0o00oo_2]) under this name. */
typealias CallbackList<T> = o0O0ooO0.o00O0o0O.o0o00oo_2<T>
