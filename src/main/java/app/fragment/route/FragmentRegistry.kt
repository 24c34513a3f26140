/*
 * Holds a settable factory that builds a Fragment from an Int and RouteOptions; it stays null
 * until assigned.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import ad.config.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

object FragmentRegistry {
    @JvmField
    var factory: BiFunction<Int, RouteOptions, out Fragment>? = null

    class RouteOptions(val request: AdConfig, val lazy: Boolean, val retain: Boolean) {
        /**
         * Unlike the constructor options, reuse can change after construction and starts false.
         */
        var reuse = false
    }
}
