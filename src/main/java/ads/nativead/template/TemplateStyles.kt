/*
 * Lists view-type codes 1 to 3 as a Java-visible static field.
 */
package ads.nativead.template

object TemplateStyles {
    @JvmField
    val viewTypes = intArrayOf(1, 2, 3)
}
