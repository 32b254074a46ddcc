package com.samsung.android.app.smartscan.ui.agreements

/**
 * Object to manage constants related to external partner agreements.
 */
object PartnerAgreementsConstant {
    /**
     * Full web addresses of the partner's licence terms and privacy pages.
     */
    const val URL_BELRITRA_EULA = "https://www.belritra.com/kc-eula/"
    const val URL_BELRITRA_PP = "https://www.belritra.com/kc-privacy/"
}
