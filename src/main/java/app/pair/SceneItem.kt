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
    val label: String = "",
    val buttonText: String = "",
    hint: CharSequence = "",
    val summary: String = "",
    var onFinish: (() -> Unit)? = null,
    val extra: String = "",
    val category: SceneCategory = SceneCategory.TOOL,
    var note: CharSequence? = null,
    var preAction: (() -> Unit)? = null
) {
    private var hintText: CharSequence = hint

    var timestamp: Long = 0L

    val hint: CharSequence
        get() = hintText

    val path: String
        get() = name

    val sceneId: Int
        get() = type

    fun setHint(text: CharSequence) {
        hintText = text
    }

    fun update(text: CharSequence) = setHint(text)
}
