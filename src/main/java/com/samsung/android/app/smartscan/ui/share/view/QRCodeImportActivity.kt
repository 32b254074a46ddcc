/*
 * Hosts a barcode-scanning screen in which a ZXing CaptureManager drives the DecoratedBarcodeView
 * from the layout. onCreate builds the view, binds the manager to it, configures it and starts
 * decoding, then installs the toolbar with an Up button. The activity forwards its lifecycle,
 * permission and state-saving callbacks to the manager so scanning follows the activity's state.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.samsung.android.app.smartscan.R

class QRCodeImportActivity : AppCompatActivity() {
  private lateinit var capture: CaptureManager
  private lateinit var barcodeScannerView: DecoratedBarcodeView

  /**
   * setContentView has to run first, because the scanner view is looked up in the layout it
   * inflates.
   */
  private fun initializeContent(): DecoratedBarcodeView {
    setContentView(R.layout.activity_zxing_capture)
    return findViewById(R.id.zxing_barcode_scanner)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    barcodeScannerView = initializeContent()

    capture = CaptureManager(this, barcodeScannerView)
    // Reads scan options from the intent and restores saved state; must precede decode().
    capture.initializeFromIntent(intent, savedInstanceState)
    capture.decode()
    // The toolbar is looked up as nullable, so the Up button is enabled only if an action bar
    // results.
    val toolbar: Toolbar? = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)

    // Get a support ActionBar corresponding to this toolbar
    val actionBar = supportActionBar

    // Enable the Up button
    actionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onDestroy() {
    super.onDestroy()
    capture.onDestroy()
  }

  /**
   * The scanner view gets the key first, and the default handling runs only when the view returns
   * false.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    return barcodeScannerView.onKeyDown(
      keyCode,
      event
    ) || super.onKeyDown(keyCode, event)
  }

  override fun onPause() {
    super.onPause()
    capture.onPause()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Results go only to the manager, and super is not called.
    capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    capture.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    capture.onSaveInstanceState(outState)
  }

  /**
   * If the default Up handling does not navigate, the back action runs instead, and the event
   * counts as handled either way.
   */
  override fun onSupportNavigateUp(): Boolean {
    if (!super.onSupportNavigateUp()) {
      onBackPressed()
    }
    return true
  }
}
