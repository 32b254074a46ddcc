package app.text.regex

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * Attempts to match the entire region of the [Matcher] against the pattern.
 *
 * @return A [RegexMatchResult] if the entire region matches the pattern, or `null` if it does not match.
 */
public fun java.util.regex.Matcher.matchEntire(sequence: CharSequence): RegexMatchResult? = tryMatch(sequence)

/**
 * matches() must cover the whole region. On success the result keeps using this same matcher.
 */
private fun Matcher.tryMatch(sequence: CharSequence): RegexMatchResult? =
    if (matches()) MatcherMatchResult(this, sequence) else null

public fun MatchResult.groupRange(i: Int): IntRange = computeGroupRange(i)

private fun MatchResult.computeGroupRange(i: Int): IntRange {
    // Gives an end-exclusive range: start 2, end 5 gives 2..4. A group that did not match gives -1
    // until -1, which is empty.
    return start(i) until end(i)
}
