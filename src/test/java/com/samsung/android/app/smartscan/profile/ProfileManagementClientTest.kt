/*
 * Checks that a client in another app can manage profiles through ProfileManagerService. The
 * shadow application maps the bind intent to the service's binder. setup() starts the binding, and
 * idling the main looper delivers the connection, which has to happen before the first client
 * call. Each call returns an OP_ result code.
 */
package com.samsung.android.app.smartscan.profile

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.samsung.android.app.smartscan.SmartScanApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileManagementClientTest {
    private val app = RuntimeEnvironment.getApplication() as SmartScanApplication

    @Test
    fun anotherAppManagesProfilesThroughTheService() {
        val intent = Intent("com.samsung.android.app.smartscan.BIND_PROFILE_MANAGER").setPackage(app.packageName)
        val service = Robolectric.setupService(ProfileManagerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ProfileManagerService::class.java), service.onBind(intent)
        )
        val client = ProfileManagementClient.getInstance(app)
        client.setup()
        shadowOf(Looper.getMainLooper()).idle()

        // A second create with the same name is refused; the rename frees Shop and lists Store
        // after profile0, and deleting Store leaves only profile0.
        assertEquals(ProfileConstants.OP_SUCCESS, client.createProfile("Shop"))
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_EXISTS, client.createProfile("Shop"))
        assertEquals("Shop", client.getProfile("Shop")!!.key)
        assertEquals(ProfileConstants.OP_SUCCESS, client.renameProfile("Shop", "Store"))
        assertEquals(listOf("profile0", "Store"), client.getAllProfileNames().toList())
        assertEquals(ProfileConstants.OP_SUCCESS, client.deleteProfile("Store"))
        assertEquals(listOf("profile0"), client.getAllProfileNames().toList())
    }
}
