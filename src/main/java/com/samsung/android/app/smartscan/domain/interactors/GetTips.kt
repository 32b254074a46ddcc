/*
 * Non-suspending use case returning the tip cards from TipRepository, with no filtering of its
 * own.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.TipRepository
import com.samsung.android.app.smartscan.domain.model.Tip

class GetTips(private val tipRepository: TipRepository) {
    operator fun invoke(): List<Tip> = tipRepository.getTips()
}
