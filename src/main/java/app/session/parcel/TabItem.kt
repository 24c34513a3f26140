package app.session.parcel

/** One entry of the mine page's menu: its [type] picks the icon and the action; [extra]/[description] its mark. */
class TabItem(val type: Int, var extra: Int = 0, var description: String = "")
