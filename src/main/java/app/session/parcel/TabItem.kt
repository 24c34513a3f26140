package app.session.parcel

/** One entry of the mine page's menu: its [type] picks the icon and the action. */
class TabItem(val type: Int)
