package runtime.internal

/** Checks of the values that the app's handlers are given and read. */
object ViewHelper {

    object Preconditions {

        /** Refuses a null argument [value]; [name] tells which one it was. */
        @JvmStatic
        fun requireNotNullArgument(value: Any?, name: String) {
            if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
        }

        /** Refuses a null [value] read from [expression]. */
        @JvmStatic
        fun requireNotNullValue(value: Any?, expression: String) {
            if (value == null) throw NullPointerException("$expression must not be null")
        }
    }
}
