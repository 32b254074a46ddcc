// Stand-in for the device maker's preference-fork members seslSetSummaryColor and
// seslSetSubheaderRoundedBg (not served by any registry). A plain Preference has no hook to colour
// its summary or round its background from outside its binding, so these leave the look as it is;
// CustomEditTextPreference colours its own summary.
package androidx.preference

fun Preference.seslSetSummaryColor(color: Int) {}

fun Preference.seslSetSubheaderRoundedBg(corners: Int) {}
