package app.sdk.dp.setting.core.model

/** The content SDK's settings, by name, as the news configuration gives them. */
class DpConfig(val values: Map<String, Any?>)
