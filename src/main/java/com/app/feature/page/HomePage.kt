package com.app.feature.page

/** Marks the app's home page, the screen that holds the main tabs. */
interface HomePage
