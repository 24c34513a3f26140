package TelreVex.collections

/** A map of values by key that keeps the order in which the keys were put. */
open class KeyValueMap<K, V> : LinkedHashMap<K, V>()
