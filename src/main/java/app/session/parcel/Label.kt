package app.session.parcel

/** One row of the mine page's details: [type] 1 is the avatar row, whose [value] is the picture's address. */
class Label(val type: Int, val value: String?)
