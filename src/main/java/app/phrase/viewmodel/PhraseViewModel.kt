package app.phrase.viewmodel

/** The phrase game's view model under the name its screen and its answer rule use. */
typealias PhraseViewModel = SceneViewModel
