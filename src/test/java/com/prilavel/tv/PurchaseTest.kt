package com.prilavel.tv

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import stubs.ActivationServer
import stubs.PaymentServer

import java.io.ByteArrayOutputStream
import java.nio.file.Path
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val servers = mutableListOf<HttpServer>()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BONTOTTV_PURCHASE", Context.MODE_PRIVATE)

    @After
    fun stop() {
        servers.forEach { it.stop(0) }
        System.clearProperty("prilavel.pay.url")
        System.clearProperty("prilavel.api.url")
    }

    private fun pay(server: HttpServer) {
        servers.add(server)
        System.setProperty("prilavel.pay.url", "http://localhost:${server.address.port}/")
    }

    private fun buyer(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun shown(text: String): View {
        waitFor(text) { dialogShowing(text) }
        return shownDialog()!!.window!!.decorView
    }

    /** Opens the chooser, takes the first package and fills the form. */
    private fun order(activity: LoginActivity, name: String, number: String): View {
        activity.findViewById<Button>(R.id.btnBuyCode).performClick()
        shown("PILIH PAKET").all().first { it.contentDescription?.startsWith("1 Bulan") == true }.performClick()
        val form = shown("DATA PEMBELI")
        val (nameField, numberField) = form.all().filterIsInstance<EditText>()
        nameField.setText(name)
        numberField.setText(number)
        form.withText("BUAT QRIS").performClick()
        return form
    }

    @Test
    fun buyingACodeShowsTheQrisToPayAndSave() {
        pay(PaymentServer.start(0, Path.of("stubs/packages.tsv")))
        val activity = buyer()
        activity.findViewById<Button>(R.id.btnBuyCode).performClick()
        assertTrue(shown("PILIH PAKET").withText("Rp 50.000").isShown)
        shownDialog()!!.dismiss()

        order(activity, "Budi", "0812345")
        val payment = shown("Menunggu pembayaran")
        assertTrue(shownDialog()!!.text().contains("1 Bulan\nTotal tagihan: Rp 50.000"))
        // Robolectric has no MediaStore provider: the first inserted image's stream is caught here.
        val gallery = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        val qr = payment.findViewById<ImageView>(12345)
        assertNotNull(qr.drawable)
        qr.performClick()
        waitFor("the saved image") { ShadowToast.getTextOfLatestToast().startsWith("QRIS tersimpan di Galeri") }
        assertEquals("PNG", String(gallery.toByteArray(), 1, 3))
    }

    @Test
    fun aClosedOrderIsResumedFromTheSavedList() {
        pay(PaymentServer.start(0, Path.of("stubs/packages.tsv")))
        val activity = buyer()
        order(activity, "Budi", "0812345")
        shown("Menunggu pembayaran").withText("TUTUP SEMENTARA").performClick()

        activity.findViewById<Button>(R.id.btnBuyCode).performClick()
        shown("LANJUTKAN PESANAN TERSIMPAN").withText("LANJUTKAN PESANAN TERSIMPAN").performClick()
        waitFor("the saved orders") { dialogShowing("Lanjutkan pesanan") }
        shadowOf(shownDialog() as AlertDialog).clickOnItem(0)
        assertTrue(shown("Menunggu pembayaran").isShown)
    }

    @Test
    fun emptyFieldsCompletedCanceledUnreadableQrAndNoServer() {
        var status = "pending"
        var qr = "QRIS-T1"
        val heard = Collections.synchronizedList(mutableListOf<Pair<String, Headers>>())
        pay(replying(200, heard) { path ->
            if (path.endsWith("packages")) """{"ok":true,"packages":[{"id":1,"name":"1 Bulan","price":50000}]}"""
            else """{"ok":true,"order":{"order_id":"T1","package":"1 Bulan","total_payment":50000,
                "qr_string":"$qr","status":"$status","code":"KODE77"}}"""
        })
        val activation = ActivationServer.start(0, ApiClient.getSecretKey())
        servers.add(activation)
        System.setProperty("prilavel.api.url", "http://localhost:${activation.address.port}/")
        val activity = buyer()

        assertTrue(order(activity, "Budi", "  ").isShown)
        assertEquals("Mohon lengkapi data", ShadowToast.getTextOfLatestToast())
        shownDialog()!!.dismiss()

        status = "completed"
        order(activity, "Budi", "0812345")
        waitFor("the login with the bought code") { dialogShowing("Kode KODE77 tidak terdaftar") }
        assertEquals("KODE77", prefs.getString("last_code", ""))
        assertEquals("KODE77", activity.findViewById<EditText>(R.id.etKodeAktivasi).text.toString())

        status = "canceled"
        order(activity, "Budi", "0812345")
        waitFor("the cancellation") { dialogShowing("Pesanan dibatalkan atau kedaluwarsa") }
        assertEquals("", prefs.getString("token", ""))

        // More than a QR code holds: each answer fails to render and is retried on one 6 s chain.
        status = "pending"
        qr = "q".repeat(3000)
        order(activity, "Budi", "0812345")
        waitFor("the failed QR") { dialogShowing("Akan dicoba lagi") }
        heard.clear()
        val from = SystemClock.uptimeMillis()
        waitFor("20 s of polling") { SystemClock.uptimeMillis() - from >= 20_000 }
        assertTrue("${heard.size} status requests", heard.size in 2..4)
        shownDialog()!!.window!!.decorView.withText("TUTUP SEMENTARA").performClick()

        servers.removeAt(0).stop(0)
        activity.findViewById<Button>(R.id.btnBuyCode).performClick()
        waitFor("the connection error") { dialogShowing("Pembelian kode") }
    }
}
