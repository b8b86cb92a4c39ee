/*
 * A minimal WireGuard tunnel with a fixed name that ignores state changes.
 */
package com.prilavel.tv

import com.wireguard.android.backend.Tunnel

class WgTunnel : Tunnel {
    override fun getName(): String = "BONTOTTV_WireGuard"
    override fun onStateChange(newState: Tunnel.State) {}
}
