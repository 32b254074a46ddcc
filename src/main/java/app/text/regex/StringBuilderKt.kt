package app.text.regex

/** Appends the line separator of the underlying platform to this [StringBuilder]. */
public fun StringBuilder.appendln(): StringBuilder = append(System.lineSeparator())

/** Resets the string builder by setting the [length] to 0. */
public fun StringBuilder.clear(): StringBuilder = apply { setLength(0) }
