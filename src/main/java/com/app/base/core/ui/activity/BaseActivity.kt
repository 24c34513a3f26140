package com.app.base.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base whose screens build themselves in onCreate() once the activity is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    abstract fun onCreate()
}
