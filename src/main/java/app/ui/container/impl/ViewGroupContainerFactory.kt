package app.ui.container.impl

import android.view.ViewGroup

/**
 * Factory for creating [ViewGroupContainer] instances.
 */
object ViewGroupContainerFactory {

    /**
     * Creates a container wrapping the supplied [ViewGroup].
     *
     * @param viewGroup Target view group
     * @return Newly created container
     */
    @JvmStatic
    fun create(viewGroup: ViewGroup): ViewGroupContainer {
        return ViewGroupContainer(viewGroup)
    }
}
