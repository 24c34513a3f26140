package ad.json.binding.annotation

/** The name a field carries in JSON. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonName(val value: String)
