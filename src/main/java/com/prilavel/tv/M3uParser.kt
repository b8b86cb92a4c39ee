/*
 * Turns M3U playlist text into Channel entries in a single pass over its lines. The directive
 * lines #KODIPROP, #EXTVLCOPT, #EXTINF and #EXTGRP set pending fields and headers. The next line
 * without a leading '#' after a named #EXTINF is taken as the URL. That line emits a Channel from
 * the pending state and then clears everything except the group, which carries over to later
 * entries.
 */
package com.prilavel.tv

import java.util.regex.Pattern

object M3uParser {
    /**
     * Matches from the start of the line to the first comma that is not inside a double-quoted
     * span.
     */
    private val NAME_COMMA = Pattern.compile("^(?:[^\",]|\"[^\"]*\")*,")

    fun parse(m3uContent: String): List<Channel> {
        val channels = mutableListOf<Channel>()

        // Splitting on \n and then trimming each line also drops the trailing \r of CRLF files.
        val lines = m3uContent.split("\n")
        var currentName = ""
        var currentLogo = ""
        var currentGroup = "Uncategorized"
        var currentLicType: String? = null
        var currentLicKey: String? = null
        var currentType: String? = null
        var currentSeason: String? = null
        var currentTvgName: String? = null
        var isExtInfFound = false

        val currentHeaders = mutableMapOf<String, String>()

        for (line in lines) {
            val cleanLine = line.trim()
            if (cleanLine.isEmpty()) continue

            if (cleanLine.startsWith("#KODIPROP")) {
                // For example, "#KODIPROP:inputstream.adaptive.license_key=abc" splits at the
                // first '=', so the key is the text after the colon and the value "abc" keeps any
                // later '=' signs.
                val parts = cleanLine.split("=", limit = 2)
                if (parts.size == 2) {
                    val key = parts[0].substringAfter(":")
                    val value = parts[1]
                    if (key.contains("license_type")) currentLicType = value
                    if (key.contains("license_key")) currentLicKey = value
                    if (key.contains("stream_headers")) {
                        // The value is an &-separated list of Name=value pairs, stored as given; a
                        // pair with no '=' is dropped.
                        val headerParts = value.split("&")
                        for (part in headerParts) {
                            val kv = part.split("=", limit = 2)
                            if (kv.size == 2) currentHeaders[kv[0]] = kv[1]
                        }
                    }
                }
            } else if (cleanLine.startsWith("#EXTVLCOPT")) {
                // For example, "#EXTVLCOPT:http-user-agent=Foo" gives hKey "http-user-agent",
                // which is cut to "user-agent", capitalized to "User-agent" and then mapped to
                // "User-Agent" below.
                val optValue = cleanLine.substringAfter(":")
                if (optValue.contains("=")) {
                    val kv = optValue.split("=", limit = 2)
                    var hKey = kv[0]
                    val hVal = kv[1]

                    if (hKey.startsWith("http-", ignoreCase = true)) {
                        hKey = hKey.substring(5)
                        if (hKey.isNotEmpty()) hKey = hKey[0].uppercase() + hKey.substring(1)
                    }

                    // These two mappings give the spellings that the header lookups further down
                    // search for.
                    if (hKey.equals("Referrer", ignoreCase = true)) hKey = "Referer"
                    if (hKey.equals("User-agent", ignoreCase = true)) hKey = "User-Agent"

                    currentHeaders[hKey] = hVal
                }
            } else if (cleanLine.startsWith("#EXTINF")) {
                // The group carries over to following entries unless a new one is given
                val groupMatch = extractAttribute(cleanLine, "group-title")
                if (!groupMatch.isNullOrEmpty()) currentGroup = groupMatch

                val logoMatch = extractAttribute(cleanLine, "tvg-logo")
                // Logo, type, season and tvg-name are reset on every #EXTINF, unlike the group.
                currentLogo = if (!logoMatch.isNullOrEmpty()) logoMatch else ""

                val typeMatch = extractAttribute(cleanLine, "type")
                currentType = if (!typeMatch.isNullOrEmpty()) typeMatch else null

                val seasonMatch = extractAttribute(cleanLine, "season")
                currentSeason = if (!seasonMatch.isNullOrEmpty()) seasonMatch else null

                val tvgNameMatch = extractAttribute(cleanLine, "tvg-name")
                currentTvgName = if (!tvgNameMatch.isNullOrEmpty()) tvgNameMatch else null

                // The display name is the text after the first comma outside a quoted attribute
                // value, so a name containing a comma is kept whole.
                val nameComma = NAME_COMMA.matcher(cleanLine)
                // For example, in #EXTINF:-1 tvg-name="A, B",News, Live the quoted comma is
                // skipped and the name becomes "News, Live".
                currentName = if (nameComma.find())
                    cleanLine.substring(nameComma.end()).trim()
                else ""

                // An #EXTINF with no name leaves this false, so the URL line after it is ignored.
                isExtInfFound = currentName.isNotEmpty()

            } else if (cleanLine.startsWith("#EXTGRP")) {
                // #EXTGRP replaces the group, and the new group also stays in effect for later
                // entries.
                currentGroup = cleanLine.substringAfter(":").trim()

            } else if (!cleanLine.startsWith("#") && isExtInfFound) {
                // Only a line that follows a named #EXTINF reaches here; any other line without
                // '#' is skipped and leaves the pending state in place.
                var urlTarget = cleanLine

                if (cleanLine.contains("|")) {
                    val pipeParts = cleanLine.split("|")
                    urlTarget = pipeParts[0].trim()

                    val headerParts = pipeParts[1].split("&")
                    for (part in headerParts) {
                        val kv = part.split("=", limit = 2)
                        if (kv.size == 2) {
                            currentHeaders[kv[0]] = kv[1]
                        }
                    }
                }

                // Search headers case-insensitively for common keys
                val finalUA = currentHeaders.entries.find { it.key.equals("user-agent", ignoreCase = true) }?.value
                // If several keys differ only in case, the one inserted first wins, because the
                // map keeps insertion order.
                val finalRef = currentHeaders.entries.find { it.key.equals("referer", ignoreCase = true) }?.value

                // An empty URL, such as from a line starting with '|', adds no channel but still
                // resets the state below.
                if (urlTarget.isNotEmpty()) {
                    // The headers are passed as a copy because currentHeaders is cleared right
                    // after this.
                    channels.add(
                        Channel(
                            name = currentName,
                            logo = currentLogo,
                            group = currentGroup,
                            url = urlTarget,
                            licenseType = currentLicType,
                            licenseKey = currentLicKey,
                            userAgent = finalUA,
                            referer = finalRef,
                            headers = HashMap(currentHeaders),
                            type = currentType,
                            season = currentSeason,
                            tvgName = currentTvgName
                        )
                    )
                }

                // This reset keeps license data, headers and attributes from leaking into the next
                // entry; currentGroup is kept.
                currentName = ""
                currentLogo = ""
                isExtInfFound = false
                currentLicType = null
                currentLicKey = null
                currentType = null
                currentSeason = null
                currentTvgName = null
                currentHeaders.clear()
            }
        }
        return channels
    }

    private fun extractAttribute(line: String, attribute: String): String? {
        // A new pattern is compiled on each call; it returns the quoted value of the first
        // attribute="..." match, or null if there is none.
        val pattern = Pattern.compile("$attribute=\"([^\"]*)\"")
        val matcher = pattern.matcher(line)
        return if (matcher.find()) matcher.group(1) else null
    }
}
