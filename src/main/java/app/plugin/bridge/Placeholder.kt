package app.plugin.bridge

interface Placeholder {

    companion object {
        @JvmField
        val DEFAULT: Placeholder = Empty()

        // No-op implementation used as the shared default
        class Empty : Placeholder
    }
}
