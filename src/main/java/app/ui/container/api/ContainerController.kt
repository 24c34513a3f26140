package app.ui.container.api

import app.ui.builder.ViewBuilder

/**
 * Controller for showing and hiding content within a container.
 */
interface ContainerController {

    /**
     * Shows a view builder within the given container.
     *
     * @param container Target container
     * @param primaryBuilder Primary view builder
     * @param secondaryBuilder Secondary view builder
     * @return `true` if operation succeeded
     */
    fun show(container: Container, primaryBuilder: ViewBuilder, secondaryBuilder: ViewBuilder): Boolean

    /**
     * Hides a view builder from the given container.
     *
     * @param container Target container
     * @param viewBuilder View builder to hide
     * @return `true` if operation succeeded
     */
    fun hide(container: Container, viewBuilder: ViewBuilder): Boolean

    /**
     * Closes the controller and releases any associated resources.
     */
    fun close()
}
