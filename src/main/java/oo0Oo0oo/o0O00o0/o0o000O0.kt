package oo0Oo0oo.o0O00o0

/** A draw of the lottery wheel: the picked prize range, with its weight. */
typealias o0o000O0 = app.debug.cache.WeightedPicker.Item<IntRange>
