/*
 * Looks up the scene frame and the container frame by id at construction; there are no bound
 * variables, so every rebind is empty.
 */
package com.app.main.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_activity_scenes_container: the scene screen (the animation page under the landing page). */
class ScenesActivityScenesContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val oSceneContainer: FrameLayout = root.findViewById(R.id.oSceneContainer)
    @JvmField val containerLayout: FrameLayout = root.findViewById(R.id.container_layout)

    /**
     * Schedules a rebind that reaches the empty executeBindings, since nothing is ever reported
     * pending.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
