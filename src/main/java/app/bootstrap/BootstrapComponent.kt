package app.bootstrap

import app.settings.store.DataSource

/** The home page's data: its lists as the [dataSource] keeps them. */
class BootstrapComponent(val dataSource: DataSource)
