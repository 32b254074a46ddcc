package com.samsung.android.app.smartscan.ui.share.view.dialog

import androidx.fragment.app.Fragment

import b.a.b.e.a.a_2

import com.samsung.android.app.smartscan.ui.share.view.QRCodeImportActivity

internal class ImportZxingQRCodeAction(fragment: Fragment) : ImportAction(fragment) {
    companion object {
        private val TAG = ImportZxingQRCodeAction::class.simpleName as String
    }

    override fun doAction() {
        val integrator = a_2.a(mFragment)
        integrator.a(arrayOf("QR_CODE"))
        integrator.a("")
        integrator.c(false)
        integrator.a(0)
        integrator.b(true)
        integrator.a(true)
        integrator.a(QRCodeImportActivity::class.java)
        // 2002 differs from 2001 and 2003, the request codes used by the file and Belritra import
        // actions.
        integrator.b(2002)
        integrator.d()
    }
}
