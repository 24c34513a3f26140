package app.listener

/** Told when the plugin host's flag changes. */
interface FlagListener {
    fun onChanged(flag: Boolean)
}
