package app.module.shared.action

/** The action of a home section's title row; no file says what it does, and nothing calls on it. */
class HeaderAction
