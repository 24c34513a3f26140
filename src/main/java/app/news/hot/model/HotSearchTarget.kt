/*
 * Search word paired with two view builders; detail stays null until assigned.
 */
package app.news.hot.model

import app.ui.container.api.ContainerController
import app.ui.builder.ViewBuilder

internal data class HotSearchTarget(
	val word: String,
	val primary: ViewBuilder,
	val secondary: ViewBuilder,
) {
	var detail: ContainerController? = null
}
