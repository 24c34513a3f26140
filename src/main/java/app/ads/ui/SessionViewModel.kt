package app.ads.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Consumer
import app.media.TaggedValue
import app.ui.data.SceneData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One scene session, shared by its pages through the activity: what the pages show ([router]), the request that
 * started it ([request], whose pair tags the ads and events), and the run of its task list ([requestResult]).
 */
class SessionViewModel : ViewModel() {

    /** The intro page's texts; [proceedResult] is handed on when the page is left. */
    class Content(
        val title: String,
        val description: String,
        val buttonText: String,
        val proceedResult: Boolean
    )

    /** The session's icon, intro texts and its scenes, of which [index] is the one running. */
    class Router(val iconRes: Int, val content: Content, val scenes: List<SceneData>) {
        var index = 0

        fun currentScene(): SceneData = scenes[index]
    }

    /** The request's key ([router]) and value ([request]), and how long a page stays before it moves on. */
    class Request(val router: String, val request: String, val delaySeconds: Int) {
        fun fetchResult(): Map<String, String> = mapOf(router to request)
    }

    lateinit var router: Router
    lateinit var request: Request

    val params: Map<String, String>
        get() = request.fetchResult()

    val taskState = MutableLiveData<List<SceneData>>()
    val counter = MutableLiveData<Int>()
    val resultState = MutableLiveData<TaggedValue<Boolean>>()
    val adOpened = AtomicBoolean(false)

    /** Runs the scenes one after another, then reports the session done to [consumer]. */
    fun requestResult(consumer: Consumer<Boolean>) {
        val scenes = router.scenes
        taskState.value = scenes
        viewModelScope.launch {
            scenes.forEachIndexed { position, scene ->
                delay(STEP_MILLIS)
                router.index = position
                scene.done = true
                counter.value = position
            }
            resultState.value = TaggedValue(1, TAG, true)
            consumer.accept(true)
        }
    }

    companion object {
        val TAG: String = SessionViewModel::class.java.simpleName
        val LOG_TAG: String = TAG
        private const val STEP_MILLIS = 600L
    }
}
