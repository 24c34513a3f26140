package app.guide.model

/**
 * Guide entry identified by [type]; [condition] tells whether it applies.
 */
data class GuideItem(
    val type: Int,
    val condition: () -> Boolean
)
