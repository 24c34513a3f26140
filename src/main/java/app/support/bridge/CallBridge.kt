package app.support.bridge

/**
 * Calls a method by its hidden name: the decoded bytes (given back as text) name a method without parameters of
 * [target], which is called and its result given; null when the target has no such method.
 */
object CallBridge {
    @JvmStatic
    fun invokeMethod(bytes: ByteArray, key: Int, target: Any): Any? {
        val name = String(bytes)
        val method = generateSequence<Class<*>>(target.javaClass) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .firstOrNull { it.name == name && it.parameterCount == 0 } ?: return null
        method.isAccessible = true
        return method.invoke(target)
    }
}
