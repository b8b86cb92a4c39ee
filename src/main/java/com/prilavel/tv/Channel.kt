package com.prilavel.tv

/**
 * One playable entry of a playlist, as M3uParser reads it; headers go with every request of url.
 */
data class Channel(
    val name: String,
    val logo: String,
    val group: String,
    val url: String,
    val licenseType: String?,
    val licenseKey: String?,
    val userAgent: String?,
    val referer: String?,
    val headers: Map<String, String>,
    val type: String?,
    val season: String?,
    val tvgName: String?
)
