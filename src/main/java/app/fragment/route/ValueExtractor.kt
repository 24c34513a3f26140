/*
 * Maps a FragmentProvider to its fragment, throwing when the value is another type or the fragment
 * is null.
 */
package app.fragment.route

import ads.fragment.state.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<Any, Any> {
    override fun apply(value: Any): Any = (value as FragmentProvider).getFragment()!!
}
