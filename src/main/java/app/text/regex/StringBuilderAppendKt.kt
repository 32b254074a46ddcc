package app.text.regex

/** Appends all the given strings to this [StringBuilder]. */
public fun StringBuilder.append(vararg value: String): StringBuilder {
    // Strings are appended in argument order. An empty vararg leaves the builder unchanged.
    for (item in value) append(item)
    return this
}
