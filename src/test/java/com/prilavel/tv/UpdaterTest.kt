package com.prilavel.tv

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper

import com.ning.payment.Updater
import com.sun.net.httpserver.HttpsServer

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

import stubs.UpdateServer

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * The update stand-in serves the APK that the build packaged at versionCode 2. The test JVM maps
 * updates.example to this machine (src/test/resources/hosts) and trusts the stand-in's certificate.
 */
@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val defaultTls: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private var server: HttpsServer? = null
    private lateinit var apk: Path

    @Before
    fun freshUpdater() {
        // Updater's state is static, kept from test to test in one JVM as it is not in a new app
        // process, and it lets one check run in ten minutes.
        for (flag in listOf("checking", "downloading", "prompting")) ReflectionHelpers.setStaticField(Updater::class.java, flag, false)
        ReflectionHelpers.setStaticField(Updater::class.java, "checked", 0L)
        apk = Files.copy(Path.of("target/update.apk"), folder.root.toPath().resolve("update.apk"))
    }

    @After
    fun stop() {
        server?.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls)
    }

    private fun serve(versionCode: Long, enabled: Boolean = true) {
        server?.stop(0)
        val store = folder.root.toPath().resolve("updates.example.p12")
        server = UpdateServer.start(443, apk, versionCode, "$versionCode.0", enabled, store)
        val trusted = KeyStore.getInstance("PKCS12").apply {
            Files.newInputStream(store).use { load(it, UpdateServer.PASSWORD.toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    /** Resumes LoginActivity and waits for Updater's check to end. */
    private fun resumed(): ActivityController<LoginActivity> {
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        waitFor("the check") { !ReflectionHelpers.getStaticField<Boolean>(Updater::class.java, "checking") }
        // The check posts its offer before it ends.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun offer(): AlertDialog? = (shownDialog() as? AlertDialog)?.takeIf { it.text().contains("Pembaruan PRILAVEL TV 2.0") }

    @Test
    fun aNewerVersionIsOfferedDownloadedVerifiedAndInstalled() {
        serve(2)
        val controller = resumed()
        val activity = controller.get()
        waitFor("the offer") { offer() != null }
        assertTrue(offer()!!.text().contains("Versi 2.0 dari server pembaruan."))

        // Robolectric parses no archive on SDK 35: the test gives what Android reads from this APK,
        // signed with the installed app's key.
        val packages = shadowOf(activity.packageManager)
        val key = arrayOf(Signature("308201a2"))
        packages.getInternalMutablePackageInfo(activity.packageName).signatures = key
        val updates = File(activity.getExternalFilesDir(null), "updates")
        for (name in listOf("BONTOTTV-update.part", "BONTOTTV-update.apk")) {
            packages.setPackageArchiveInfo(File(updates, name).absolutePath, PackageInfo().apply {
                packageName = activity.packageName; longVersionCode = 2; signatures = key })
        }

        offer()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the install permission") { dialogShowing("Izinkan pembaruan PRILAVEL TV") }
        assertArrayEquals(Files.readAllBytes(apk), File(updates, "BONTOTTV-update.apk").readBytes())

        (shownDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        packages.setCanRequestPackageInstalls(true)
        controller.pause().resume()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.prilavel.tv.provider", install.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aChangedApkFailsItsChecksumAndLeavesNoFile() {
        serve(2)
        val activity = resumed().get()
        waitFor("the offer") { offer() != null }
        Files.write(apk, byteArrayOf(1, 2, 3))
        offer()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor("the failure") { dialogShowing("APK tidak lengkap atau checksum tidak cocok.") }
        assertEquals(0, File(activity.getExternalFilesDir(null), "updates").list()!!.size)
    }

    @Test
    fun noOfferWhenNotNewerDisabledOrPutOff() {
        serve(1)
        resumed()
        assertFalse(dialogShowing("Pembaruan PRILAVEL TV"))

        serve(2, enabled = false)
        ReflectionHelpers.setStaticField(Updater::class.java, "checked", 0L)
        resumed()
        assertFalse(dialogShowing("Pembaruan PRILAVEL TV"))

        serve(2)
        ReflectionHelpers.setStaticField(Updater::class.java, "checked", 0L)
        resumed()
        waitFor("the offer") { offer() != null }
        offer()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ReflectionHelpers.setStaticField(Updater::class.java, "checked", 0L)
        resumed()
        assertFalse(dialogShowing("Pembaruan PRILAVEL TV"))
    }
}
