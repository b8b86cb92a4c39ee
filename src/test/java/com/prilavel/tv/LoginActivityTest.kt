package com.prilavel.tv

import android.os.Build
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

import stubs.ActivationServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val servers = mutableListOf<HttpServer>()

    @After
    fun stop() {
        servers.forEach { it.stop(0) }
        System.clearProperty("prilavel.api.url")
    }

    private fun useApi(server: HttpServer) {
        servers.add(server)
        System.setProperty("prilavel.api.url", "http://localhost:${server.address.port}/")
    }

    private fun login(code: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText(code)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        return activity
    }

    @Test
    fun startsAsTheLauncherWithDeviceAndVersion() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        assertTrue(activity.findViewById<EditText>(R.id.etKodeAktivasi).isShown)
        assertTrue(activity.findViewById<Button>(R.id.btnLogin).isShown)
        assertTrue(activity.findViewById<Button>(R.id.btnBuyCode).isShown)
        assertTrue(activity.findViewById<TextView>(R.id.tvDeviceId).text.startsWith("Device ID: "))
        assertEquals("v1.0 (Build 1)", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
    }

    @Test
    fun aRefusedCodeShowsTheServersMessage() {
        useApi(ActivationServer.start(0, ApiClient.getSecretKey()))
        val activity = login("ABC123")

        waitFor("the refusal") { dialogShowing("Kode ABC123 tidak terdaftar") }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.text().contains("Verifikasi Kode") })
        assertTrue(activity.findViewById<Button>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun emptyCodeErrorBodyAndConnectionError() {
        login("   ")
        assertEquals("Kode Kosong", ShadowToast.getTextOfLatestToast())
        assertNull(shownDialog())

        val busy = replying(503) { """{"message":"Server sedang sibuk"}""" }
        useApi(busy)
        login("ABC123")
        waitFor("the error body's message") { dialogShowing("Server sedang sibuk") }

        busy.stop(0)
        login("ABC123")
        waitFor("the connection error") { dialogShowing("Koneksi Error: ") }
    }

    @Test
    fun android6WarnsBeforeTheLogin() {
        useApi(ActivationServer.start(0, ApiClient.getSecretKey()))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText("ABC123")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.M)
        try {
            activity.findViewById<Button>(R.id.btnLogin).performClick()
            shownDialog()!!.findViewById<Button>(R.id.btnLanjutOs).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        waitFor("the login after the warning") { dialogShowing("Kode ABC123 tidak terdaftar") }
    }
}
