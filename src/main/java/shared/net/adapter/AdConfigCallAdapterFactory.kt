/*
 * Lets Retrofit service methods declare AdConfig as their return type; AdConfig then runs the call
 * on the caller's thread.
 */
package shared.net.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Adapts service methods that return [AdConfig]. */
object AdConfigCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null tells Retrofit to try its next factory.
        if (getRawType(returnType) != AdConfig::class.java) return null
        require(returnType is ParameterizedType) { "AdConfig return type must be parameterized as AdConfig<Foo>" }
        // For AdConfig<Foo> this is Foo, the type the converter reads the body into.
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, AdConfig<Any>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): AdConfig<Any> = AdConfig(call)
        }
    }
}
