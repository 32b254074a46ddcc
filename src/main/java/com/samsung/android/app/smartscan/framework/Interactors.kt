/*
 * Builds the app's use cases once and exposes them as properties. Three persistence sources back
 * them: the profile use cases share one ProfileRepository, the global setting use cases share one
 * settings source, and the tip use cases share one TipRepository. ToggleGlobalSetting is built
 * from the get and set use cases rather than from a source, so it must come after them in the
 * property order. Each Interactors instance creates its own sources, so two instances do not share
 * repositories.
 */
package com.samsung.android.app.smartscan.framework

import android.content.Context
import com.samsung.android.app.smartscan.data.repository.ProfileRepository
import com.samsung.android.app.smartscan.data.repository.TipRepository
import com.samsung.android.app.smartscan.domain.interactors.CreateProfileAndSetActivities
import com.samsung.android.app.smartscan.domain.interactors.DuplicateProfileAndSetActivities
import com.samsung.android.app.smartscan.domain.interactors.GetActivities
import com.samsung.android.app.smartscan.domain.interactors.GetGlobalSetting
import com.samsung.android.app.smartscan.domain.interactors.GetInstalledApplications
import com.samsung.android.app.smartscan.domain.interactors.GetProfileDetail
import com.samsung.android.app.smartscan.domain.interactors.GetProfiles
import com.samsung.android.app.smartscan.domain.interactors.GetTips
import com.samsung.android.app.smartscan.domain.interactors.GetValidationCode
import com.samsung.android.app.smartscan.domain.interactors.RemoveProfile
import com.samsung.android.app.smartscan.domain.interactors.RemoveProfiles
import com.samsung.android.app.smartscan.domain.interactors.RemoveTip
import com.samsung.android.app.smartscan.domain.interactors.RenameProfile
import com.samsung.android.app.smartscan.domain.interactors.ResetProfile
import com.samsung.android.app.smartscan.domain.interactors.SetActivities
import com.samsung.android.app.smartscan.domain.interactors.SetGlobalSetting
import com.samsung.android.app.smartscan.domain.interactors.ToggleGlobalSetting
import com.samsung.android.app.smartscan.domain.interactors.UpdateIntentOutputConfig
import com.samsung.android.app.smartscan.domain.interactors.UpdateIntentOutputPackages
import com.samsung.android.app.smartscan.domain.interactors.UpdateProfile

/**
 * The use cases that the view models run, over the app's persistence sources.
 */
class Interactors(context: Context) {
    /**
     * Every profile use case below receives this same repository instance.
     */
    private val profileRepository = ProfileRepository(ProfilePersistenceSource(context))
    /**
     * The setting use cases use this source directly, with no repository in between.
     */
    private val globalSettings = GlobalSettingsPersistenceSource(context)
    private val tipRepository = TipRepository(TipPersistenceSource(context))

    val getProfiles = GetProfiles(profileRepository)
    val getProfileDetail = GetProfileDetail(profileRepository)
    val createProfileAndSetActivities = CreateProfileAndSetActivities(profileRepository)
    val duplicateProfileAndSetActivities = DuplicateProfileAndSetActivities(profileRepository)
    val renameProfile = RenameProfile(profileRepository)
    val removeProfile = RemoveProfile(profileRepository)
    val removeProfiles = RemoveProfiles(profileRepository)
    val resetProfile = ResetProfile(profileRepository)
    val updateProfile = UpdateProfile(profileRepository)
    val getValidationCode = GetValidationCode(profileRepository)
    val getActivities = GetActivities(profileRepository)
    val setActivities = SetActivities(profileRepository)
    val updateIntentOutputPackages = UpdateIntentOutputPackages(profileRepository)
    val updateIntentOutputConfig = UpdateIntentOutputConfig(profileRepository)
    val getGlobalSetting = GetGlobalSetting(globalSettings)
    val setGlobalSetting = SetGlobalSetting(globalSettings)
    /**
     * Kotlin initialises properties from top to bottom; moving this line above getGlobalSetting or
     * setGlobalSetting would pass null into the constructor.
     */
    val toggleGlobalSetting = ToggleGlobalSetting(getGlobalSetting, setGlobalSetting)
    /**
     * Takes the context directly, because it queries the package manager rather than a persistence
     * source.
     */
    val getInstalledApplications = GetInstalledApplications(context)
    val getTips = GetTips(tipRepository)
    val removeTip = RemoveTip(tipRepository)
}
