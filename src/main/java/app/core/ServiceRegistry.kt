package app.core

import java.util.concurrent.ConcurrentHashMap

/** Finds an optional service by its class name: one instance each, none when the class is not in the app. */
object ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun find(name: String): Any? = services[name] ?: try {
        Class.forName(name).getDeclaredConstructor().newInstance().let { services.putIfAbsent(name, it) ?: it }
    } catch (e: ReflectiveOperationException) {
        null
    }
}
