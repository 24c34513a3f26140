package app.pair

import com.vellafen.sceneslib.entity.SceneCategory

/**
 * What a scene shows: its [type] (the scene's id), its [name] (toolbar and events), the landing page's [title] and
 * [subtitle], an [icon], the guide's [label] and [buttonText], the [hint] (the found size, set again once a scan ends),
 * the [summary] of its result, [onFinish] (run when the scene's work is done), an [extra] text, its [category] and a
 * styled [note]; [timestamp] is when the scene was last shown.
 */
class SceneItem(
    val type: Int,
    val name: String,
    val title: String,
    val subtitle: String,
    val icon: String = "",
    var label: String = "",
    val buttonText: String = "",
    hint: CharSequence = "",
    val summary: String = "",
    var onFinish: (() -> Unit)? = null,
    val extra: String = "",
    val category: SceneCategory = SceneCategory.TOOL,
    var note: CharSequence? = null,
    var preAction: (() -> Unit)? = null
) {
    @set:JvmName("assignHint")
    var hint: CharSequence = hint

    var timestamp: Long = 0L

    val path: String
        get() = name

    val sceneId: String
        get() = name

    fun setHint(text: CharSequence) {
        hint = text
    }

    fun update(text: CharSequence) = setHint(text)
}
