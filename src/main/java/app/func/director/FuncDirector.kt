package app.func.director

import app.ui.base2.BaseViewModel

/**
 * ViewModel，继承自 BaseViewModel。
 */
class FuncDirector : BaseViewModel()
