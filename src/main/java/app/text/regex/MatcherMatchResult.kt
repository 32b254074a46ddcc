/*
 * Wraps a Matcher that has already matched as a RegexMatchResult. The matcher itself serves as the
 * match result, and the group list is built lazily.
 */
package app.text.regex

import java.util.regex.MatchResult
import java.util.regex.Matcher

internal class MatcherMatchResult(private val matcher: Matcher, private val input: CharSequence) : RegexMatchResult {
    private val matchResult: MatchResult
        get() = matcher

    private val groupCollection: GroupCollection = MatcherGroups(this)

    override val groups: List<String?>
        // Created on first access
        get() {
            if (groupList == null) {
                groupList = GroupList(this)
            }
            return groupList!!
        }

    /**
     * Stays null until groups is first read, then returns the same GroupList on every later read.
     */
    private var groupList: List<String?>? = null

    companion object {
        fun unwrap(match: MatcherMatchResult): MatchResult {
            return match.matchResult
        }
    }

}
