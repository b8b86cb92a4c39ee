package com.prilavel.tv

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Runs the main looper, its clock moving on with real time, until condition holds.
 */
fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

fun View.all(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

fun View.withText(text: String): View = all().first { it is TextView && it.text.toString().contains(text) }

fun Dialog.text(): String = window!!.decorView.all().filterIsInstance<TextView>().joinToString("\n") { it.text }

/** The latest dialog, while it shows. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun dialogShowing(text: String): Boolean = shownDialog()?.text()?.contains(text) == true

/**
 * MainActivity behind the activation check, as a successful playlist fetch leaves the app: a saved
 * ACTIVATION_CODE and the playlist held in DataRepository. Its list is laid out.
 */
fun mainActivityWith(playlist: String?): MainActivity {
    RuntimeEnvironment.getApplication().getSharedPreferences("BONTOTTV_PREFS", Context.MODE_PRIVATE)
        .edit().putString("ACTIVATION_CODE", "ABC123").commit()
    DataRepository.m3uContent = playlist
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<RecyclerView>(R.id.rvChannels).apply { measure(0, 0); layout(0, 0, 1920, 1080) }
    return activity
}

/**
 * A test's own server: every request gets status and the body that reply gives for its path;
 * heard, if given, keeps each request's path and headers.
 */
fun replying(status: Int, heard: MutableList<Pair<String, Headers>>? = null, reply: (String) -> String): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            heard?.add(exchange.requestURI.path to exchange.requestHeaders)
            val body = reply(exchange.requestURI.path).toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
