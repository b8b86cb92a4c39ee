package com.prilavel.tv

import android.view.KeyEvent
import android.view.View
import android.widget.ListView

import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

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

    private fun playing(): ActivityController<PlayerActivity> {
        val main = mainActivityWith("""
            #EXTM3U
            #EXTINF:-1,Nada
            #EXTVLCOPT:http-user-agent=PrilavelTest/1.0
            #EXTVLCOPT:http-referrer=https://origin.example/
            http://localhost:${stream.port()}/tone.wav|X-Client=tv
        """.trimIndent())
        main.findViewById<RecyclerView>(R.id.rvChannels).getChildAt(0).performClick()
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
}
