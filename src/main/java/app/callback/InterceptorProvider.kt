/*
 * Supplies a RouteInterceptor to whoever holds the provider.
 */
package app.callback

interface InterceptorProvider {
    fun getInterceptor(): RouteInterceptor
}
