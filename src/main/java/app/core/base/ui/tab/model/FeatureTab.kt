package app.core.base.ui.tab.model

import androidx.fragment.app.Fragment
import lib.flow.stream.core.ValueHolder

/** One feature of the main screen's tabs: its type, title, icon and page (which may come later). */
abstract class FeatureTab {
    abstract fun getType(): Int

    abstract fun getTitle(): String

    abstract fun getIconRes(): Int

    /** A page shown over the tab's own page, if any. */
    abstract fun getOverlayFragment(): Fragment?

    abstract fun onTabSelected()

    abstract fun createFragment(): ValueHolder<Fragment>

    open fun isEnabled(): Boolean = true

    open fun isAvailable(): Boolean = true
}
