/*
 * Exercises the profile store through two entry points: the suspend Interactors calls, run under
 * runBlocking, and the ProfileManager object, called directly with result codes and callbacks.
 * Several tests change profiles or global settings and then call ProfileManager.initialize again
 * with a new RestrictionsStorage. Every read after that must therefore come from what was
 * persisted, not from memory. The value helper reads one nested restriction entry back for the
 * assertions.
 */
package com.samsung.android.app.smartscan.core.profile

import android.content.RestrictionEntry
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlinx.coroutines.runBlocking
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {
    private val app = RuntimeEnvironment.getApplication() as SmartScanApplication
    private val interactors = Interactors(app)

    /**
     * Looks the profile up and walks the given keys down its nested bundle restrictions, for
     * example keystroke and then keystroke_character_delay; both !! turn a missing profile or key
     * into a NullPointerException that fails the test, instead of an assertion message.
     */
    private fun value(profile: String, vararg keys: String) =
        RestrictionsHelper.getEntryInBundleRestriction(ProfileManager.getProfile(profile)!!, arrayOf(*keys))!!

    @Test
    fun listsProfilesAndReadsDetail() = runBlocking {
        val profiles = interactors.getProfiles()
        // A fresh store holds only the default profile, keyed profile0 and titled Default profile.
        assertEquals(listOf("profile0"), profiles.map { it.mProfileKey })
        assertEquals("Default profile", profiles[0].mTitle)
        val detail = interactors.getProfileDetail("profile0")!!
        // The selected camera scanner is the same display name that CameraScan.camera() looks for
        // among the connected plugins, and the default profile lists no apps.
        assertEquals("Belritra", detail.mSelectedCameraScanner)
        assertEquals(0, detail.mApps.size)
    }

    @Test
    fun resetsTheProfile() = runBlocking {
        // Turns on a nested flag of profile0 so that the reset has something to undo; after
        // resetProfile the same key reads false again.
        assertTrue(interactors.updateProfile("profile0", arrayOf("bdf", "append_tab"), true))
        assertTrue(interactors.resetProfile())
        assertFalse(value("profile0", "bdf", "append_tab").selectedState)
    }

    @Test
    fun profileChangesSurviveRestart() = runBlocking {
        // Each call reports success as true; creation is given a bare package name, while
        // setActivities later stores a package/activity pair, and that pair is what the
        // applications entry holds after the restart.
        assertTrue(interactors.createProfileAndSetActivities("Shop", listOf("com.example.shop")))
        assertTrue(interactors.updateProfile("Shop", arrayOf("keystroke", "keystroke_character_delay"), "20"))
        assertTrue(interactors.setActivities("Shop", listOf("com.example.shop/.Main")))
        assertTrue(interactors.updateIntentOutputPackages("Shop", arrayOf("com.example.shop")))
        assertTrue(interactors.updateIntentOutputConfig("Shop", "com.example.shop", "intent_action", "com.example.SCAN"))

        // Rebuilds ProfileManager from a new RestrictionsStorage, so the reads below pass only if
        // the changes were persisted: the delay given as the text 20 comes back as the int 20, and
        // configuring an intent output package has also turned intent_output on.
        ProfileManager.initialize(app, RestrictionsStorage())
        assertEquals(20, value("Shop", "keystroke", "keystroke_character_delay").intValue)
        assertArrayEquals(arrayOf("com.example.shop/.Main"), value("Shop", "applications").allSelectedStrings)
        assertTrue(value("Shop", "intent_output", "enable").selectedState)
        // single() fails unless there is exactly one intent config, the one for com.example.shop
        // with the action set above.
        val intent = interactors.getProfileDetail("Shop")!!.mIntentsConfig.single()
        assertEquals("com.example.shop", intent.packageName)
        assertEquals("com.example.SCAN", intent.action)
    }

    @Test
    fun readsAndChangesGlobalSettings() = runBlocking {
        // hardwarekeysel starts as xcover-key and must read top-key after the restart below.
        assertEquals("xcover-key", interactors.getGlobalSetting("hardwarekeysel"))
        assertTrue(interactors.setGlobalSetting("hardwarekeysel", "top-key"))
        assertTrue(interactors.toggleGlobalSetting("triggers", "ime-button", false))

        ProfileManager.initialize(app, RestrictionsStorage())
        assertEquals("top-key", interactors.getGlobalSetting("hardwarekeysel"))
        // After ime-button is switched off, triggers holds only hardware-key; the setting comes
        // back as an array, hence the cast.
        assertArrayEquals(arrayOf("hardware-key"), interactors.getGlobalSetting("triggers") as Array<*>)
    }

    @Test
    fun refusesADamagedImport() {
        // Shop is created before the export and deleted after it, so a successful import would
        // show up as an extra name in the final list.
        ProfileManager.createProfile("Shop") {}
        var exported: String? = null
        assertTrue(ProfileManager.exportProfile { _, text -> exported = text })
        ProfileManager.deleteProfile("Shop") { _, _ -> }
        var result: RESULT? = null
        // Cutting off the first eight characters damages the exported text; the import must report
        // FAILURE and leave only profile0.
        ProfileManager.importProfile(exported!!.substring(8)) { r, _ -> result = r }
        assertEquals(RESULT.FAILURE, result)
        assertEquals(listOf("profile0"), ProfileManager.getAllProfileNames().toList())
    }

    @Test
    fun refusesChangesThatWouldLoseOrOverwriteAProfile() {
        val done = ProfileManager.ProfileOperationCallback<Any> { _, _ -> }
        // An empty name and a 19-character name both get the same error code.
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_NAME_EMPTY_OR_TOO_LONG, ProfileManager.createProfile("") {})
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_NAME_EMPTY_OR_TOO_LONG, ProfileManager.createProfile("x".repeat(19)) {})
        ProfileManager.createProfile("Shop") {}
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_EXISTS, ProfileManager.createProfile("Shop") {})
        // Renaming onto an existing name is refused with the same code as creating a duplicate.
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_EXISTS, ProfileManager.renameProfile("Shop", "profile0", done))
        // Renaming the default profile0 returns OP_ERROR_UNKNOWN rather than one of the name
        // errors.
        assertEquals(ProfileConstants.OP_ERROR_UNKNOWN, ProfileManager.renameProfile("profile0", "Main", done))
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND, ProfileManager.deleteProfile("Gone", done))
        // A bundle entry keyed Gone names no stored profile, so updateProfile refuses it with the
        // same not-found code that deleteProfile gives.
        val unknown = RestrictionEntry.createBundleEntry("Gone", arrayOf())
        assertEquals(ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND, ProfileManager.updateProfile(unknown, done))
        // After all the refused calls, only profile0 and the one created Shop remain.
        assertEquals(listOf("profile0", "Shop"), ProfileManager.getAllProfileNames().toList())
    }
}
