/*
 * Turns one scanned value into its output text, using a profile in Bundle form. format picks the
 * first rule whose criteria accept the data, and applyActions rewrites the data by walking a
 * cursor through it. The BDF options are then applied to that result. A null profile, or one with
 * neither rules nor a BDF bundle, returns the data unchanged.
 */
package com.samsung.android.app.smartscan.core.controller.tasks

import android.os.Bundle
import com.samsung.android.app.smartscan.profile.ProfileConstants

/**
 * Formats scanned data with a profile's rules: the first ADF rule whose criteria match rewrites
 * the data with its actions, then the BDF adds the prefix, the hex form, the suffix, a tab and an
 * enter.
 */
object FormatTaskHelper {

    internal fun format(profile: Bundle?, data: String, symbology: String): String {
        var out = data
        // The rules are read as an array; any entry that is not a Bundle is ignored.
        val rules = profile?.getBundle(ProfileConstants.KEY_ADF)?.get(ProfileConstants.KEY_ADF_RULES) as? Array<*>
        // The actions run on the original data. When no rule matches, out stays the raw data, and
        // a rule without actions yields an empty string.
        rules?.filterIsInstance<Bundle>()
            ?.firstOrNull { matches(it.getBundle(ProfileConstants.KEY_ADFCRITERIA), data, symbology) }
            ?.let { out = applyActions(it.get(ProfileConstants.KEY_ADF_ACTIONS) as? Array<*>, data) }

        // Without a BDF bundle, the ADF result is returned as it is.
        val bdf = profile?.getBundle(ProfileConstants.KEY_BDF) ?: return out
        if (bdf.getBoolean(ProfileConstants.KEY_SEND_AS_HEX)) {
            // The hex form uses the UTF-8 bytes, two lowercase digits per byte: "A1" becomes
            // "4131". The prefix and suffix are added afterwards, so they are never encoded.
            out = out.toByteArray().joinToString("") { String.format("%02x", it) }
        }
        out = bdf.getString(ProfileConstants.KEY_PREFIX_TO_DATA, "") + out +
            bdf.getString(ProfileConstants.KEY_POSTFIX_TO_DATA, "")
        if (bdf.getBoolean(ProfileConstants.KEY_APPEND_TAB)) out += "\t"
        if (bdf.getBoolean(ProfileConstants.KEY_APPEND_ENTER)) out += "\n"
        return out
    }

    // Empty criteria match anything: no string to check, length 0, no symbology listed.
    private fun matches(criteria: Bundle?, data: String, symbology: String): Boolean {
        // A rule without a criteria bundle matches every value.
        criteria ?: return true
        val check = criteria.getString(ProfileConstants.ADF_CRITERIA_STRING).orEmpty()
        // Example: check "01" at position 2 with length 5 accepts "AB01X". A position past the end
        // makes startsWith false.
        val position = number(criteria.get(ProfileConstants.ADF_CRITERIA_STRPOS))
        val length = number(criteria.get(ProfileConstants.ADF_CRITERIA_STRLEN))
        val types = criteria.getStringArray(ProfileConstants.ADF_CRITERIA_SYMBOLOGIES)
        return (check.isEmpty() || data.startsWith(check, position)) &&
            (length == 0 || data.length == length) &&
            (types.isNullOrEmpty() || types.any { it.equals(symbology, ignoreCase = true) })
    }

    /**
     * Accepts a number or numeric text; null or anything unparsable counts as 0.
     */
    private fun number(value: Any?): Int = value?.toString()?.toIntOrNull() ?: 0

    /** Runs the actions in order with a cursor over the data; only what they send is kept. */
    private fun applyActions(actions: Array<*>?, data: String): String {
        // cursor indexes text, and rest is taken again from text before each action. Moves and
        // edits keep the cursor within 0..text.length.
        var text = data
        var cursor = 0
        val sent = StringBuilder()
        for (action in actions.orEmpty().filterIsInstance<Bundle>()) {
            val input1 = action.get(ProfileConstants.ADF_ACTION_INPUT1)?.toString().orEmpty()
            val input2 = action.get(ProfileConstants.ADF_ACTION_INPUT2)?.toString().orEmpty()
            // The numeric form of input1 serves as the count or length; text that is not a number
            // gives 0.
            val n = input1.toIntOrNull() ?: 0
            val rest = text.substring(cursor)
            when (action.getString(ProfileConstants.KEY_ADF_ACTION)) {
                ProfileConstants.SKIP_TO_START -> cursor = 0
                ProfileConstants.SKIP_AHEAD -> cursor = minOf(text.length, cursor + n)
                ProfileConstants.SKIP_BACK -> cursor = maxOf(0, cursor - n)
                // A numeric input1 is a character code, so "65" sends "A"; any other text sends
                // its first character.
                ProfileConstants.SEND_CHAR -> sent.append(input1.toIntOrNull()?.toChar() ?: input1.take(1))
                ProfileConstants.SEND_STRING -> sent.append(input1)
                // The pause blocks the calling thread, which here is the thread running format.
                ProfileConstants.SEND_PAUSE -> Thread.sleep(n.toLong())
                ProfileConstants.SEND_NEXT -> {
                    sent.append(rest.take(n))
                    cursor += minOf(n, rest.length)
                }
                ProfileConstants.SEND_UP_TO -> {
                    // Sends up to, but not including, the first occurrence of input1, and leaves
                    // the cursor on it. Example: rest "AB-CD" with input1 "-" sends "AB". An empty
                    // or missing input1 sends the whole rest.
                    val end = rest.indexOf(input1).takeIf { input1.isNotEmpty() && it >= 0 } ?: rest.length
                    sent.append(rest, 0, end)
                    cursor += end
                }
                ProfileConstants.SEND_REMAINING -> {
                    sent.append(rest)
                    cursor = text.length
                }
                // When input1 is not found in the rest, the cursor stays where it is. Example:
                // rest "AB-CD" with "-" moves the cursor by 2 here and by 3 for MOVE_PAST_A.
                ProfileConstants.MOVE_AHEAD_TO -> rest.indexOf(input1).takeIf { it >= 0 }?.let { cursor += it }
                ProfileConstants.MOVE_PAST_A -> rest.indexOf(input1).takeIf { it >= 0 }?.let { cursor += it + input1.length }
                // The edits below change the data after the cursor.
                ProfileConstants.CRUNCH_SPACES -> text = text.take(cursor) + rest.trim().replace(Regex(" +"), " ")
                ProfileConstants.REMOVE_SPACES -> text = text.take(cursor) + rest.replace(" ", "")
                ProfileConstants.TRIM_LEFT_ZEROS -> text = text.take(cursor) + rest.trimStart('0')
                // Pads the rest to a total length of n; a rest that is already n long or longer is
                // left as it is.
                ProfileConstants.PAD_LEFT_ZEROS -> text = text.take(cursor) + rest.padStart(n, '0')
                ProfileConstants.REPLACE_STRING ->
                    if (input1.isNotEmpty()) text = text.take(cursor) + rest.replace(input1, input2)
                ProfileConstants.REMOVE_CHARS -> text = text.take(cursor) + rest.filterNot { it in input1 }
            }
        }
        // Only sent text survives; edited data that was never sent is dropped. Example: SKIP_AHEAD
        // 2 and then SEND_REMAINING on "01234" gives "234".
        return sent.toString()
    }
}
