/*
 * Keeps one shared WireGuard GoBackend, built on the first init from the application context.
 */
package com.prilavel.tv

import android.content.Context
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend

// Singleton untuk WireGuard engine
object WgEngine {
    var backend: Backend? = null

    fun init(context: Context) {
        // Repeated calls reuse the existing backend.
        if (backend == null) {
            backend = GoBackend(context.applicationContext)
        }
    }
}
