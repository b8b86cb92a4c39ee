package com.prilavel.tv

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import stubs.ActivationServer

/**
 * Starts behind the activation check, as a successful playlist fetch leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("prilavel.api.url")
        DataRepository.m3uContent = null
    }

    @Test
    fun listsThePlaylistTogglesAFavouriteAndPlaysAChannel() {
        val activity = mainActivityWith("#EXTM3U\n#EXTINF:-1,Satu\nhttp://s/1\n#EXTINF:-1,\nhttp://s/skipped\n#EXTINF:-1,Dua\nhttp://s/2\n")
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Satu", "Dua"), cards.map { it.findViewById<TextView>(R.id.tvName).text.toString() })

        fun favIcon() = list.getChildAt(0).findViewById<View>(R.id.ivFavIcon).visibility
        assertEquals(View.GONE, favIcon())
        cards[0].performLongClick()
        waitFor("the icon") { favIcon() == View.VISIBLE }
        assertEquals("Ditambahkan ke Favorit", ShadowToast.getTextOfLatestToast())
        list.getChildAt(0).performLongClick()
        waitFor("the icon to go") { favIcon() == View.GONE }
        assertEquals("Dihapus dari Favorit", ShadowToast.getTextOfLatestToast())

        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://s/2", DataRepository.activePlaylist[started.getIntExtra(PlayerActivity.EXTRA_INDEX, -1)].url)
    }

    @Test
    fun withNoPlaylistTheRefusalSendsTheUserBackToLogin() {
        server = ActivationServer.start(0, ApiClient.getSecretKey())
        System.setProperty("prilavel.api.url", "http://localhost:${server!!.address.port}/")
        val activity = mainActivityWith(null)

        waitFor("the way back") { activity.isFinishing }
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Kode ABC123 tidak terdaftar"))
    }
}
