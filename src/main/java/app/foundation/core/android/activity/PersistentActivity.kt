package app.foundation.core.android.activity

/** An activity that stays open when the app finishes its pages on going to the background. */
interface PersistentActivity
