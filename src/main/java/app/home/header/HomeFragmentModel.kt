package app.home.header

import com.vellafen.vest.blue6cleanup.ui.HomeFragment

/** The home page's view model, as its item listeners use it. */
fun HomeFragment.viewModelOf(): ScenesBootstrap = mModel as ScenesBootstrap
