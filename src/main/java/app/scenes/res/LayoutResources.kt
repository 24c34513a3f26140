/*
 * Exposes eight scenes-module layout ids as static fields, so Java code reads them without going
 * through the object instance.
 */
package app.scenes.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Layouts of the scenes module. */
object LayoutResources {
    /**
     * Each field only copies its R.layout id; nothing here inflates a layout.
     */
    @JvmField val scenes_widget_speed = R.layout.scenes_widget_speed
    @JvmField val scenes_activity_envelope_test = R.layout.scenes_activity_envelope_test
    @JvmField val scenes_fragment_scenes_anim = R.layout.scenes_fragment_scenes_anim
    @JvmField val scenes_fragment_cool_down = R.layout.scenes_fragment_cool_down
    @JvmField val scenes_fragment_landing_news = R.layout.scenes_fragment_landing_news
    @JvmField val scenes_fragment_landing_header_one_key_clean = R.layout.scenes_fragment_landing_header_one_key_clean
    @JvmField val scenes_fragment_landing_content_news = R.layout.scenes_fragment_landing_content_news
    @JvmField val scenes_fragment_network_test = R.layout.scenes_fragment_network_test
}
