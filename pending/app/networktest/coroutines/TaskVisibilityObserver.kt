/*
 * Toggles the fragment's loading layout from each observed value, read as a nullable Boolean. When
 * the bridge check passes, both the loading text and the layout root become visible; otherwise the
 * root turns INVISIBLE, keeping its space.
 */
package app.networktest.coroutines

import android.view.View

import androidx.lifecycle.Observer

import app.support.bridge.CallBridge

class TaskVisibilityObserver<T>(@JvmField val holder: NetworkTestFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast lets null through but throws ClassCastException for any value that is not a
        // Boolean.
        val visible = value as Boolean?
        if (CallBridge.invokePredicate(byteArrayOf(-84, -40), 197, visible)) {
            NetworkTestFragment.accessBinding(holder).loadingLayout.tvLoading.apply {
                visibility = View.VISIBLE
            }
            NetworkTestFragment.accessBinding(holder).loadingLayout.root.visibility = View.VISIBLE
        }else{
            val tvLoading = NetworkTestFragment
                .accessBinding(holder)
                .loadingLayout
                .tvLoading
            // The loading layout is hidden only while its text is showing
            if (tvLoading.visibility == View.VISIBLE) {
                NetworkTestFragment
                    .accessBinding(holder)
                    .loadingLayout
                    .root.apply {
                        visibility = View.INVISIBLE
                    }
            }
        }
    }
}
