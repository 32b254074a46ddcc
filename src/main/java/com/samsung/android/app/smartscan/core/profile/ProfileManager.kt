package com.samsung.android.app.smartscan.core.profile

import com.samsung.android.app.smartscan.core.utils.SSState

object ProfileManager {

    fun isEulaPPAccepted(): Boolean {
        return SSState.getState(SSState.KEY_EULA_PP_ACCEPTED) == "true"
    }

    fun setEulaPPAccepted(accepted: Boolean) {
        SSState.setState(SSState.KEY_EULA_PP_ACCEPTED, accepted.toString())
    }
}
