package oOOO00o.oOooooO0.oOO00o0.OooOoO

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Gson's type token under the name the code reads: a subclass's [type] is the type argument it names. */
abstract class oO0O0o00<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
