package com.prilavel.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class M3uParserTest {
    @Test
    fun extinfAttributesNameGroupAndSkippedEntries() {
        val channels = M3uParser.parse("""
            #EXTM3U
            #EXTINF:-1 tvg-name="News HD" tvg-logo="http://logo/news.png" group-title="Berita" type="live",News, Pagi
            http://stream/news
            #EXTINF:-1,Sport
            http://stream/sport
            #EXTINF:-1 group-title="Film",
            http://stream/unnamed
            #EXTGRP:Musik
            #EXTINF:-1,Music
            http://stream/music
        """.trimIndent().replace("\n", "\r\n"))

        assertEquals(listOf("News, Pagi", "Sport", "Music"), channels.map { it.name })
        val news = channels[0]
        assertEquals("News HD", news.tvgName)
        assertEquals("http://logo/news.png", news.logo)
        assertEquals("live", news.type)
        assertEquals(listOf("Berita", "Berita", "Musik"), channels.map { it.group })
        assertEquals("", channels[1].logo)
        assertNull(channels[1].type)
    }

    @Test
    fun licenceAndHeadersBelongToTheNextUrlOnly() {
        val channels = M3uParser.parse("""
            #EXTINF:-1,Drm
            #KODIPROP:inputstream.adaptive.license_type=clearkey
            #KODIPROP:inputstream.adaptive.license_key=abc:def
            #KODIPROP:inputstream.adaptive.stream_headers=X-Token=t1&broken&Origin=https://o
            http://stream/drm.mpd
            #EXTINF:-1,Vlc
            #EXTVLCOPT:http-user-agent=Player/1.0
            #EXTVLCOPT:http-referrer=https://ref/
            #EXTVLCOPT:http-origin=https://o2
            http://stream/vlc
            #EXTINF:-1,Pipe
            http://stream/pipe.m3u8|User-Agent=Pipe/2&referer=https://p/|ignored=1
            #EXTINF:-1,Plain
            http://stream/plain
        """.trimIndent())

        val (drm, vlc, pipe, plain) = channels
        assertEquals("clearkey", drm.licenseType)
        assertEquals("abc:def", drm.licenseKey)
        assertEquals(mapOf("X-Token" to "t1", "Origin" to "https://o"), drm.headers)

        assertEquals(mapOf("User-Agent" to "Player/1.0", "Referer" to "https://ref/", "Origin" to "https://o2"), vlc.headers)
        assertEquals("Player/1.0", vlc.userAgent)
        assertEquals("https://ref/", vlc.referer)

        assertEquals("http://stream/pipe.m3u8", pipe.url)
        assertEquals("Pipe/2", pipe.userAgent)
        assertEquals("https://p/", pipe.referer)

        assertEquals(emptyMap<String, String>(), plain.headers)
        assertNull(plain.licenseType)
        assertNull(plain.userAgent)
    }
}
