package ad.config

/** The short name a config field carries in the server's JSON. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AliasName(val value: String)
