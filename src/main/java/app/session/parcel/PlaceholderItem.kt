package app.session.parcel

/** One entry of the mine page's app menu; [type] 0 shows its icon in place of its hint. */
class PlaceholderItem(val type: Int)
