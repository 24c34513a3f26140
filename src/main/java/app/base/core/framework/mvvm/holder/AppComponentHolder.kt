package app.base.core.framework.mvvm.holder

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** The app-wide component: the theme values the shared pages colour themselves with. */
object AppComponentHolder {
    class BaseAppComponent {
        /** The colour resource of the app's primary colour. */
        fun primaryColor(): Int = R.color.colorPrimary
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
