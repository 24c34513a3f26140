package app.feed.list.ui

/** The battery charge page's binding under the name its level observer casts to. */
typealias ChargeBinding = com.app.feature.battery.lib.databinding.BatteryChargeBinding
