package com.prilavel.tv

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat base of the app's screens.
 */
open class BaseActivity : AppCompatActivity()
