/*
 * Declares a private open subclass of CharSequencesBase with no members of its own.
 */
package app.text.regex

private open class CharSequencesBase2 : CharSequencesBase() {
}
