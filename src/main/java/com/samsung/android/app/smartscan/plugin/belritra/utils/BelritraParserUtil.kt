/*
 * Turns a scanned string into its GS1 human-readable text. It builds a GS1 AI parser on the given
 * context, turns on human-readable output, and picks that field from the result. GS1_PARSE_FAILED
 * comes back when parsing throws, returns null, or has no such field.
 */
package com.samsung.android.app.smartscan.plugin.belritra.utils

import com.samsung.android.app.smartscan.plugin.SSLog
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.parser.ParsedField
import com.belritra.datacapture.parser.Parser
import com.belritra.datacapture.parser.ParserDataFormat

object BelritraParserUtil {

    private const val TAG = "BelritraParserUtil"
    private const val HUMAN_READABLE_FIELD = "humanReadableString"
    private const val HUMAN_READABLE_OPTION = "outputHumanReadableString"
    const val GS1_PARSE_FAILED = "not_gs1_code"
    /**
     * Recreated on every parseData call, so each parse uses the context passed in.
     */
    private var parser: Parser? = null
    /**
     * Set only when a parse returns a result, so a failed parse leaves the previous list here.
     */
    var fields : List<ParsedField>? = null

    // Parses the data as GS1 and returns its human readable form, or GS1_PARSE_FAILED
    fun parseData(data: String, dataCaptureContext: DataCaptureContext): String {
        var result = GS1_PARSE_FAILED
        parser = Parser.create(
          dataCaptureContext,
          ParserDataFormat.GS1_AI
        )
        val options: MutableMap<String, Any> = HashMap()
        options[HUMAN_READABLE_OPTION] = true
        parser!!.setOptions(options)
        val parsedData = try {
            parser?.parseString(data)
        } catch (e: Exception) {
            SSLog.e(TAG, "parsing failed: ${e.message}")
            return GS1_PARSE_FAILED
        }
        if (parsedData == null) {
            SSLog.e(TAG, "parsing result is null")
            return result
        }
        fields = parsedData.fields
        for (field in fields!!) {
            // The loop stops at the first match, so if the name appears twice the earlier value
            // wins.
            if (field.name == HUMAN_READABLE_FIELD) {
                result = field.data as String
                break
            }
        }
        return result
    }
}
