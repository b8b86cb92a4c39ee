/*
 * Process-wide holder for raw M3U text and the active channel list.
 */
package com.prilavel.tv

object DataRepository {
    var m3uContent: String? = null
    var activePlaylist: List<Channel> = emptyList()
}
