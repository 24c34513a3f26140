/*
 * Supplies a fragment's host activity's default ViewModel factory through a function call, so that
 * view models are built at activity scope.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class BaseRecycledFragmentActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so this call must wait until the
        // fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
