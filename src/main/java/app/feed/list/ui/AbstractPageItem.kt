/*
 * Empty internal abstract base with no members or supertypes declared.
 */
package app.feed.list.ui

internal abstract class AbstractPageItem {

}
