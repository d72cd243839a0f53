package com.cylanix.sportsbook.permissions

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.core.PermissionsPresenterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Job 4: the location permissions flow between its use case, presenter and dialog modes. */
@RunWith(RobolectricTestRunner::class)
class PermissionsFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val appState = AppStateProviderImpl(app, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)))
    private val dialogs = CopyOnWriteArrayList<Int>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionsPresenterView::class.java)) { _, method, args ->
        if (method.name == "showPermissionsDialog") dialogs += args[0] as Int
        null
    } as PermissionsPresenterView

    private fun awaitDialogs(count: Int): List<Int> {
        val end = System.currentTimeMillis() + 5_000
        while (dialogs.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return dialogs.toList()
    }

    @Test
    fun missingPermissionAsksFirstAndAPermanentRefusalLeadsToTheSettingsDialog() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        PermissionsUseCase(bus, appState)
        val presenter = PermissionsPresenterImpl(bus, appState)

        presenter.onCreate(view, null)
        assertEquals(listOf(0), awaitDialogs(1))

        presenter.onRequestPermissionsResult(ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), arrayOf(false), arrayOf(false))

        assertEquals(listOf(0, 2), awaitDialogs(2))
        assertTrue(appState.areLocationPermissionsDeniedPermanently())
    }
}
