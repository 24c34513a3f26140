package app.util.android.lifecycle.scope.task

import androidx.fragment.app.Fragment

/** Work of a fragment that runs on its view: posted there, so it runs after layout and only while the view lives. */
class FragmentScope private constructor(private val fragment: Fragment) {

    fun post(task: Runnable): Boolean = fragment.view?.post(task) ?: false

    companion object {
        @JvmStatic
        fun of(fragment: Fragment): FragmentScope = FragmentScope(fragment)
    }
}
