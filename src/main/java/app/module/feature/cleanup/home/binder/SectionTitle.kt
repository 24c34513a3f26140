package app.module.feature.cleanup.home.binder

import app.module.shared.action.HeaderAction

/** A section's title row of the home list: its title, subtitle and action. */
class SectionTitle(val title: String, val subtitle: String, val action: HeaderAction)
