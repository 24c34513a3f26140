package common.lookup.api.core

/** A listener type that the plugin SDK looks values up through (keys of type K to values of type V). */
interface Lookup<K, V>
