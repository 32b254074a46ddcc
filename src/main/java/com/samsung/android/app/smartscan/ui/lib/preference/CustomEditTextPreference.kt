/*
 * An edit-text preference that reads its input type, validation code and summary suffix from
 * styled attributes, and builds its summary from the stored text through a nested provider.
 * Setting the text recomputes the summary color. Once a custom color has been given, an empty text
 * gets the theme's secondary text color and any other text gets the custom one. The chosen color
 * is held until the next bind applies it to the summary view. The edit field in the dialog gets
 * the configured input type through the bind listener registered at construction.
 */
package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil

class CustomEditTextPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextPreferenceStyle,
    defStyleRes: Int = 0
) : EditTextPreference(context, attrs, defStyleAttr, defStyleRes),
    EditTextPreference.OnBindEditTextListener {

    /**
     * Stays false until seslSetSummaryColor runs, and until then updateSummaryColor changes
     * nothing.
     */
    private var mSeslSummaryColorSet = false
    private var mSeslSummaryColor = -1
    /**
     * Null means no color has been chosen, so onBindViewHolder leaves the summary view's color
     * untouched.
     */
    private var mAppliedSummaryColor: Int? = null
    /**
     * TYPE_NULL marks "not configured", so onBindEditText then keeps the field's own input type.
     */
    private var mInputType = InputType.TYPE_NULL
    var mValidationCode: String? = null
    private var mSummarySuffix: CharSequence? = null

    init {
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomEditTextPreference,
            defStyleAttr,
            defStyleRes
        )

        mInputType = arr.getInt(R.styleable.CustomEditTextPreference_android_inputType, InputType.TYPE_NULL)
        mValidationCode = arr.getString(R.styleable.CustomEditTextPreference_validation_code)
        mSummarySuffix = arr.getText(R.styleable.CustomEditTextPreference_summary_suffix)
        // The super.getSummary() argument is evaluated before the new provider is assigned, so the
        // summary known at that point becomes the fallback shown when the text is empty.
        summaryProvider = CustomSummaryProvider(mSummarySuffix, super.getSummary())
        arr.recycle()
        afterInit()
    }

    private fun afterInit() {
        dialogLayoutResource = R.layout.dialog_edit_text
        // Registering this instance makes onBindEditText run each time the dialog binds its edit
        // field.
        setOnBindEditTextListener(this)
    }

    fun seslSetSummaryColor(color: Int) {
        mSeslSummaryColor = color
        mSeslSummaryColorSet = true
        updateSummaryColor()
    }

    // An empty value is shown in the secondary text color instead of the custom one
    private fun updateSummaryColor() {
        if (mSeslSummaryColorSet) {
            // For example, after seslSetSummaryColor(red), text "" shows textColorSecondary and
            // text "a" shows red.
            if (TextUtils.isEmpty(text)) {
                applySummaryColor(
                    ThemeUtil.getColorResCompat(
                        context,
                        android.R.attr.textColorSecondary
                    )
                )
            } else {
                applySummaryColor(mSeslSummaryColor)
            }
        }
    }

    private fun applySummaryColor(color: Int) {
        mAppliedSummaryColor = color
        // notifyChanged asks for a rebind, and onBindViewHolder then applies the stored color to
        // the summary view.
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The safe cast means a missing or non-TextView summary view is skipped without error.
        mAppliedSummaryColor?.let { (holder.findViewById(android.R.id.summary) as? TextView)?.setTextColor(it) }
    }

    override fun onBindEditText(editText: EditText) {
        if (mInputType != InputType.TYPE_NULL) {
            editText.inputType = mInputType
        }
    }

    /**
     * The setter only stores the value, which takes effect the next time the dialog binds its edit
     * field.
     */
    var inputType: Int
        get() = mInputType
        set(inputType) {
            mInputType = inputType
        }

    /**
     * The super implementation is not called, and the call is ignored when another provider is
     * installed. The equality check avoids a rebind when the fallback text is unchanged.
     */
    override fun setSummary(summary: CharSequence?) {
        val provider = summaryProvider
        if (provider is CustomSummaryProvider) {
            if (!TextUtils.equals(provider.summary, summary)) {
                provider.summary = summary
                notifyChanged()
            }
        }
    }

    override fun setText(newText: String?) {
        // The base class stores the text first, so updateSummaryColor sees the new value.
        super.setText(newText)
        updateSummaryColor()
    }

    /**
     * For example, text "5" with suffix " min" gives "5 min". An empty text with a null summary
     * gives the string_default_value_none resource.
     */
    class CustomSummaryProvider(var suffix: CharSequence?, var summary: CharSequence?) : Preference.SummaryProvider<EditTextPreference> {
        override fun provideSummary(preference: EditTextPreference): CharSequence {
            return if (!TextUtils.isEmpty(preference.text)) {
                if (!TextUtils.isEmpty(suffix)) {
                    preference.text + suffix
                } else {
                    preference.text
                }
            } else {
                if (!TextUtils.isEmpty(summary)) {
                    summary!!
                } else {
                    preference.context.getString(R.string.string_default_value_none)
                }
            }
        }
    }

    companion object {
        /**
         * Returns the attribute id itself, not its value. It returns attr when the theme resolves
         * it to a resource id, otherwise fallbackAttr.
         */
        fun getAttr(context: Context, attr: Int, fallbackAttr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return if (value.resourceId != 0) attr else fallbackAttr
        }
    }
}
