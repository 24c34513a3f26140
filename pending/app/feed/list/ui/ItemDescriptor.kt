/*
 * Immutable holder pairing a name and a label with an item type.
 */
package app.feed.list.ui

import app.common.model.ItemType

class ItemDescriptor(val name: String, val type: ItemType, val label: String)
