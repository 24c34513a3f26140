/*
 * Resolves the scenes module's layouts to binding objects for the data-binding runtime.
 * getLayoutId turns the tag on an inflated root, such as "layout/scenes_fragment_junk_0", into a
 * layout id through layouts. getDataBinder then looks that id up in binders and runs its factory
 * on the component and the root view. Both maps list the same fourteen layouts, so a layout added
 * to one must be added to the other. Otherwise a tagged view resolves to a layout that has no
 * binder.
 */
package app.scenes.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding classes of the scenes module's layouts, by layout id and by the tag on a layout's root. */
class ScenesBinderMapper : DataBinderMapper() {
    /**
     * Factories keyed by layout id, drawing binding classes from several packages. Each factory
     * receives the component and the root exactly as given; nothing is inflated here.
     */
    private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.scenes_activity_scenes_container to { c, v -> com.app.main.databinding.ScenesActivityScenesContainerBinding(c, v) },
        R.layout.scenes_activity_envelope_test to { c, v -> app.feature.scenes.databinding.EnvelopeTestBinding(c, v) },
        R.layout.scenes_fragment_task to { c, v -> app.task.databinding.ScenesFragmentTaskBinding(c, v) },
        R.layout.scenes_fragment_scenes_anim to { c, v -> ScenesFragmentScenesAnimBinding(c, v) },
        R.layout.scenes_fragment_cool_down to { c, v -> app.module.scenes.databinding.ScenesFragmentCoolDownBinding(c, v) },
        R.layout.scenes_fragment_landing_news to { c, v -> com.app.scenes.databinding.LandingBinding(c, v) },
        R.layout.scenes_fragment_landing_header_speed to { c, v -> LandingHeaderSpeedBinding(c, v) },
        R.layout.scenes_fragment_landing_header_report to { c, v -> app.lib.scenes.databinding.LandingHeaderReportBinding(c, v) },
        R.layout.scenes_fragment_landing_content_one_key_clean to { c, v -> ScenesFragmentLandingContentOneKeyCleanBinding(c, v) },
        R.layout.scenes_fragment_landing_header_one_key_clean to { c, v -> ScenesFragmentLandingHeaderOneKeyCleanBinding(c, v) },
        R.layout.scenes_fragment_landing_content_news to { c, v -> ScenesFragmentLandingContentNewsBinding(c, v) },
        R.layout.scenes_fragment_network_test to { c, v -> app.networktest.coroutines.NetworkTestBinding(c, v) },
        R.layout.scenes_fragment_junk to { c, v -> app.common.scenes.databinding.ScenesFragmentJunkBinding(c, v) },
        R.layout.scenes_fragment_envelope_test to { c, v -> com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding(c, v) },
    )

    /**
     * Keys are root tags ending in the _0 suffix. A tag that is not in the map yields no entry.
     */
    private val layouts: Map<String, Int> = mapOf(
        "layout/scenes_activity_scenes_container_0" to R.layout.scenes_activity_scenes_container,
        "layout/scenes_activity_envelope_test_0" to R.layout.scenes_activity_envelope_test,
        "layout/scenes_fragment_task_0" to R.layout.scenes_fragment_task,
        "layout/scenes_fragment_scenes_anim_0" to R.layout.scenes_fragment_scenes_anim,
        "layout/scenes_fragment_cool_down_0" to R.layout.scenes_fragment_cool_down,
        "layout/scenes_fragment_landing_news_0" to R.layout.scenes_fragment_landing_news,
        "layout/scenes_fragment_landing_header_speed_0" to R.layout.scenes_fragment_landing_header_speed,
        "layout/scenes_fragment_landing_header_report_0" to R.layout.scenes_fragment_landing_header_report,
        "layout/scenes_fragment_landing_content_one_key_clean_0" to R.layout.scenes_fragment_landing_content_one_key_clean,
        "layout/scenes_fragment_landing_header_one_key_clean_0" to R.layout.scenes_fragment_landing_header_one_key_clean,
        "layout/scenes_fragment_landing_content_news_0" to R.layout.scenes_fragment_landing_content_news,
        "layout/scenes_fragment_network_test_0" to R.layout.scenes_fragment_network_test,
        "layout/scenes_fragment_junk_0" to R.layout.scenes_fragment_junk,
        "layout/scenes_fragment_envelope_test_0" to R.layout.scenes_fragment_envelope_test,
    )

    /**
     * Returns null for any layout id not listed in binders. The mapper never inflates; it only
     * wraps the view it is handed.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        binders[layoutId]?.invoke(bindingComponent, view)

    /**
     * 0 means not found. A null or unknown tag, for example "layout/scenes_widget_speed_0", gives
     * 0, since only the fourteen tags above are mapped.
     */
    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
