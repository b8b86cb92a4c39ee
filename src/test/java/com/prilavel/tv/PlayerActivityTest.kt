package com.prilavel.tv

import android.view.KeyEvent
import android.view.View
import android.widget.ListView

import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.sun.net.httpserver.Headers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import stubs.StreamServer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts behind the activation check, with a playlist held as a successful fetch leaves it, and
 * plays its channel from a tap in MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private lateinit var stream: StreamServer

    @Before
    fun start() {
        stream = StreamServer.start(0)
    }

    @After
    fun stop() {
        stream.stop()
        DataRepository.m3uContent = null
    }

    private fun playing(playlist: String = """
            #EXTM3U
            #EXTINF:-1,Nada
            #EXTVLCOPT:http-user-agent=PrilavelTest/1.0
            #EXTVLCOPT:http-referrer=https://origin.example/
            http://localhost:${stream.port()}/tone.wav|X-Client=tv
        """.trimIndent(), index: Int = 0): ActivityController<PlayerActivity> {
        val main = mainActivityWith(playlist)
        main.findViewById<RecyclerView>(R.id.rvChannels).getChildAt(index).performClick()
        return Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun theStreamIsRequestedWithThePlaylistsHeaders() {
        val controller = playing()
        waitFor("the request") { stream.requests().isNotEmpty() }
        val headers = stream.requests()[0]
        assertEquals("PrilavelTest/1.0", headers.getFirst("User-Agent"))
        assertEquals("https://origin.example/", headers.getFirst("Referer"))
        assertEquals("tv", headers.getFirst("X-Client"))

        controller.destroy()
        assertNull(controller.get().player)
    }

    @Test
    fun aChosenRowChangesTheTrackSelection() {
        val activity = playing().get()
        val player = activity.player!!
        waitFor("the stream's tracks") { player.currentTracks.groups.any { it.type == C.TRACK_TYPE_AUDIO } }

        fun menu(button: Int): View {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            shownDialog()!!.findViewById<View>(button).performClick()
            return shownDialog()!!.window!!.decorView
        }
        fun choose(button: Int, label: String) {
            val list = menu(button).findViewById<ListView>(R.id.lvTrackList)
            val labels = (0 until list.adapter.count).map { (list.adapter.getItem(it) as PlayerActivity.TrackOption).label }
            list.adapter.getView(labels.indexOf(label), null, list).performClick()
            assertNull(shownDialog())
        }

        val audio = menu(R.id.btnMenuAudio).findViewById<ListView>(R.id.lvTrackList)
        assertEquals(2, audio.adapter.count)
        assertTrue((audio.adapter.getItem(0) as PlayerActivity.TrackOption).isSelected)
        audio.adapter.getView(1, null, audio).performClick()
        assertNull(shownDialog())
        assertEquals(listOf(C.TRACK_TYPE_AUDIO), player.trackSelectionParameters.overrides.keys.map { it.type })

        choose(R.id.btnMenuAudio, "Auto")
        assertTrue(player.trackSelectionParameters.overrides.isEmpty())

        choose(R.id.btnMenuSubtitle, "Off")
        assertEquals(setOf(C.TRACK_TYPE_TEXT), player.trackSelectionParameters.disabledTrackTypes)

        menu(R.id.btnMenuResize).findViewById<View>(R.id.btnScaleZoom).performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.findViewById<PlayerView>(R.id.playerView).resizeMode)
    }

    @Test
    fun adaptiveChannelsAreRequestedWithTheirHeadersAndTheirLicenceReachesThePlayer() {
        val heard = CopyOnWriteArrayList<Pair<String, Headers>>()
        // Transport stream packets of an unused PID: the player reads them and asks for the next.
        val segment = ("G\u0000\u0011\u0010" + "\u0000".repeat(184)).repeat(5)
        val origin = replying(200, heard) { path ->
            when {
                path.endsWith(".m3u8") -> "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:1,\nseg0.ts\n#EXTINF:1,\nseg1.ts\n#EXT-X-ENDLIST\n"
                path.endsWith(".mpd") -> """
                    <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT2S" minBufferTime="PT1S">
                     <Period><AdaptationSet mimeType="audio/mp4" codecs="mp4a.40.2">
                      <ContentProtection schemeIdUri="urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e"/>
                      <Representation id="a" bandwidth="64000"><BaseURL>a.mp4</BaseURL><SegmentBase indexRange="0-99"/></Representation>
                     </AdaptationSet></Period>
                    </MPD>""".trimIndent()
                else -> segment
            }
        }
        val base = "http://localhost:${origin.address.port}"
        val playlist = """
            #EXTM3U
            #EXTINF:-1,Live
            #EXTVLCOPT:http-user-agent=HlsUA/1
            $base/live.m3u8|Referer=https://r.example/&X-Token=t1
            #EXTINF:-1,Dash
            #KODIPROP:inputstream.adaptive.license_type=clearkey
            #KODIPROP:inputstream.adaptive.license_key=00112233445566778899aabbccddeeff:0123456789abcdef0123456789abcdef
            $base/a/manifest.mpd
            #EXTINF:-1,Widevine
            #KODIPROP:inputstream.adaptive.license_type=com.widevine.alpha
            #KODIPROP:inputstream.adaptive.license_key=$base/licence
            #KODIPROP:inputstream.adaptive.stream_headers=X-Token=t2
            $base/b/manifest.mpd
        """.trimIndent()
        try {
            playing(playlist, 0)
            waitFor("both segments") { heard.map { it.first } == listOf("/live.m3u8", "/seg0.ts", "/seg1.ts") }
            for ((_, headers) in heard) {
                assertEquals("HlsUA/1", headers.getFirst("User-Agent"))
                assertEquals("https://r.example/", headers.getFirst("Referer"))
                assertEquals("t1", headers.getFirst("X-Token"))
            }

            // The local ClearKey keys make the protected track one the player can decrypt.
            val clearKey = playing(playlist, 1).get().player!!
            waitFor("the manifest's tracks") { !clearKey.currentTracks.isEmpty }
            assertEquals(C.CRYPTO_TYPE_FRAMEWORK, clearKey.currentTracks.groups[0].getTrackFormat(0).cryptoType)

            val drm = playing(playlist, 2).get().player!!.currentMediaItem!!.localConfiguration!!.drmConfiguration!!
            assertEquals(C.WIDEVINE_UUID, drm.scheme)
            assertEquals("$base/licence", drm.licenseUri.toString())
            assertEquals(mapOf("X-Token" to "t2"), drm.licenseRequestHeaders)
        } finally {
            origin.stop(0)
        }
    }
}
