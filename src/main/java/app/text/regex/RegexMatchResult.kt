package app.text.regex

/** A match of a regular expression: the text of each group, null for a group that took no part. */
public interface RegexMatchResult {
    val groups: List<String?>
}

/** The groups of a match with their ranges, as kotlin.text gives them. */
internal typealias GroupCollection = MatchGroupCollection

internal class MatcherGroups(private val match: MatcherMatchResult) : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
    private val result get() = MatcherMatchResult.unwrap(match)

    override val size: Int get() = result.groupCount() + 1

    override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()

    override fun get(index: Int): MatchGroup? = result.group(index)?.let { MatchGroup(it, result.groupRange(index)) }
}

internal class GroupList(private val match: MatcherMatchResult) : AbstractList<String?>() {
    override val size: Int get() = MatcherMatchResult.unwrap(match).groupCount() + 1

    override fun get(index: Int): String? = MatcherMatchResult.unwrap(match).group(index)
}

/** The open base of CharSequencesBase2. */
internal open class CharSequencesBase
