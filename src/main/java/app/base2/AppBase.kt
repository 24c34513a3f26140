package app.base2

import core.base.app.AppCore

class AppBase : AppCore()
