package com.prilavel.tv

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.prilavel.tv.databinding.*

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * inflate binds every view that the class declares, and throws for one that its layout lacks
     * or holds under another type.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = Robolectric.buildActivity(MainActivity::class.java).get().layoutInflater
        val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
            DialogAccountInfoBinding::inflate, DialogAppInfoBinding::inflate, DialogAppLogoutBinding::inflate,
            DialogDownloadProgressBinding::inflate, DialogExitAppBinding::inflate, DialogExpiredBinding::inflate,
            DialogForceLogoutBinding::inflate, DialogLoadingBinding::inflate, DialogOrderFormBinding::inflate,
            DialogPlayerListBinding::inflate, DialogPlayerMenuBinding::inflate, DialogPriceListBinding::inflate,
            DialogQrisBinding::inflate, DialogScaleBinding::inflate, DialogSeriesBinding::inflate,
            DialogSuccessBinding::inflate, DialogUpdateAvailableBinding::inflate, DialogVpnListBinding::inflate,
            DialogWarningOsBinding::inflate)
        for (inflate in bindings) assertNotNull(inflate(inflater).root)
    }
}
