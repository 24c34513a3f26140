package base.ui.host

import androidx.appcompat.app.AppCompatActivity

/** An activity that hosts a page's views and their animations; the screen that ads are shown for. */
abstract class AnimationHost : AppCompatActivity()
