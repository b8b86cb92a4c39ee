package com.prilavel.tv

import android.content.Context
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun activated(playlist: String?) {
        RuntimeEnvironment.getApplication().getSharedPreferences("BONTOTTV_PREFS", Context.MODE_PRIVATE)
            .edit().putString("ACTIVATION_CODE", "ABC123").commit()
        DataRepository.m3uContent = playlist
    }

    @Test
    fun listsThePlaylistTogglesAFavouriteAndPlaysAChannel() {
        activated("#EXTM3U\n#EXTINF:-1,Satu\nhttp://s/1\n#EXTINF:-1,\nhttp://s/skipped\n#EXTINF:-1,Dua\nhttp://s/2\n")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        list.measure(0, 0); list.layout(0, 0, 1920, 1080)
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
        activated(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitFor("the way back") { activity.isFinishing }
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Kode ABC123 tidak terdaftar"))
    }
}
