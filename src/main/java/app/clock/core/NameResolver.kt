package app.clock.core

object NameResolver {
    @JvmStatic
    fun resolve(name: String): String {
        return NameTable.resolve(name)
    }
}
