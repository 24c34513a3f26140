package o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.o000O0.oO0O0o00

import io.reactivex.rxjava3.functions.Supplier

/** RxJava's Functions.justSupplier under the name the code calls: a supplier that always gives [value]. */
fun <T : Any> oooOO0Oo(value: T): Supplier<T> = Supplier { value }
