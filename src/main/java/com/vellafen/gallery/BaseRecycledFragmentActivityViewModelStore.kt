/*
 * Supplies a fragment's host activity's ViewModelStore through a function call, so that view
 * models are shared with the activity.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class BaseRecycledFragmentActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        // This throws unless the fragment is attached to an activity.
        return fragment.requireActivity().viewModelStore
    }

}
