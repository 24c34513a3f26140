package o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0

/** RxJava's function under the name the code uses: its implementations map a value in a chain (apply). */
typealias oooOO0Oo<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
