/*
 * Removes a tip through the tip repository; unlike the profile actions, it is not suspending and
 * returns nothing.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.TipRepository
import com.samsung.android.app.smartscan.domain.model.Tip

class RemoveTip(private val tipRepository: TipRepository) {
    operator fun invoke(tip: Tip) {
        tipRepository.removeTip(tip)
    }
}
