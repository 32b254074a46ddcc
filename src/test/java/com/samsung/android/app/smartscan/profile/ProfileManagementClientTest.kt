package com.samsung.android.app.smartscan.profile

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.SmartScanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

        assertEquals(ProfileConstants.OP_SUCCESS, client.createProfile("Shop"))
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_EXISTS, client.createProfile("Shop"))
        assertEquals("Shop", client.getProfile("Shop")!!.key)
        assertEquals(ProfileConstants.OP_SUCCESS, client.renameProfile("Shop", "Store"))
        assertEquals(listOf("profile0", "Store"), client.getAllProfileNames().toList())
        assertEquals(ProfileConstants.OP_SUCCESS, client.deleteProfile("Store"))
        assertEquals(listOf("profile0"), client.getAllProfileNames().toList())
    }

    @Test
    fun callsFromAnotherProcessCrossTheBinderAsParcels() {
        val stub = Robolectric.setupService(ProfileManagerService::class.java).onBind(Intent())
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                stub.transact(code, data, reply, flags)
        }
        val service = IProfileManager.Stub.asInterface(remote)

        assertEquals(ProfileConstants.OP_SUCCESS, service.cloneProfile("profile0", "Shop"))
        val profile = service.getProfile("Shop")
        val bdf = RestrictionsHelper.getEntryInBundleRestriction(profile, "bdf")!!
        RestrictionsHelper.updateEntryInBundleRestriction(bdf, "append_tab", true)
        assertEquals(ProfileConstants.OP_SUCCESS, service.updateProfile(profile))
        assertTrue(service.updateGlobalConfig(service.globalConfig))

        val stored = ProfileManager.getProfile("Shop")!!
        assertTrue(RestrictionsHelper.getEntryInBundleRestriction(stored, arrayOf("bdf", "append_tab"))!!.selectedState)
        assertEquals(listOf("profile0", "Shop"), service.allProfileNames.toList())
        assertEquals("profile0", service.defaultProfileName)
    }
}
