/*
 * Supplies a Fragment that may be null, declared to throw RuntimeException.
 */
package ads.fragment.state

import androidx.fragment.app.Fragment

interface FragmentProvider {
    @Throws(RuntimeException::class)
    fun getFragment(): Fragment?
}
