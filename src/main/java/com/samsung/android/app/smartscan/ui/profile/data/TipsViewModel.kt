/*
 * Keeps the tips shown to the UI in a LiveData field. getTips loads them through the interactors
 * on the main dispatcher and publishes them, and the dismiss methods remove tips through the same
 * interactors before updating that field.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.domain.model.Tip
import com.samsung.android.app.smartscan.framework.Interactors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TipsViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {
    val mObservableTips = MutableLiveData<List<Tip>>()
    var currentTipNumber = 0
    /**
     * Each call starts a new coroutine in viewModelScope, so the coroutine is cancelled when the
     * view model is cleared, and its result replaces the whole observed list.
     */
    fun getTips() {
        viewModelScope.launch(Dispatchers.Main) {
            mObservableTips.value = mInteractors.getTips.invoke()
        }
    }

    fun dismissTip(tip: Tip) {
        viewModelScope.launch(Dispatchers.Main) {
            mInteractors.removeTip.invoke(tip)
        }
        // Runs right after the removal is launched, as a separate coroutine, to publish the list
        // again.
        getTips()
    }

    fun dismissAllTips() {
        viewModelScope.launch(Dispatchers.Main) {
            // Iterate over a copy, since removing tips may change the source list
            val tips = mInteractors.getTips.invoke().toList()
            for (tip in tips) {
                mInteractors.removeTip.invoke(tip)
            }
            // Publishes an empty list directly instead of reloading the tips.
            mObservableTips.value = mutableListOf()
        }
    }

}
