package app.base.core.framework.mvvm.viewmodel.common

/** The app's view-model base under the name the permission dialogs import. */
typealias BaseViewModel = app.ui.base2.BaseViewModel
