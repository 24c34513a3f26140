/*
 * Runs RecycledActivity.refreshItems after each assignment to the delegated tab property.
 */
package app.gallery.recycled

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RecycledSelectionProperty(
    private val currentTab: String,
    initialValue: String,
    private val activity: RecycledActivity,
) : ObservableProperty<String>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: String,
        newValue: String,
    ) {
        // This also runs when the new value equals the old one, because beforeChange is not
        // overridden.
        RecycledActivity.refreshItems(activity)
    }
}
