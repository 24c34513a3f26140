package app.phrase.binding

/** The phrase game's binding under the name its statistics observer uses. */
typealias PhraseBinding = app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
