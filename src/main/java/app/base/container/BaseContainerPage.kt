package app.base.container

/** The container page under the name its fullscreen page extends: the program's fragment container activity. */
typealias BaseContainerPage = app.container.ContainerActivity
