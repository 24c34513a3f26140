package com.app.main.action.executor.impl

/** Carries out one kind of action that the tab configuration names ([action]). */
abstract class ActionExecutor(val action: String)
