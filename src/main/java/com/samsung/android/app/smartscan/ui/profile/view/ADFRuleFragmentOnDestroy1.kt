/*
 * Holds a reference to the fragment's mADFRuleViewModel property itself, not its value.
 */
package com.samsung.android.app.smartscan.ui.profile.view

private val adfRuleViewModelProperty = ADFRuleFragment::mADFRuleViewModel
