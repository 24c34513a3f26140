package o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0

/** RxJava's consumer under the name the code uses: its implementations are handed to subscribe and to the scanners. */
typealias oOOO00o_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
