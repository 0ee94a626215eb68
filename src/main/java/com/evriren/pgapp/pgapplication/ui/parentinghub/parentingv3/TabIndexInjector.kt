package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import kotlin.text.MatchResult

/**
 * Adds tabindex and role attributes to a matched tag that has neither of them.
 */
internal object TabIndexInjector : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = when {
        // Tags that already have either attribute are kept as is. Otherwise every ">" in the match
        // is replaced, so "<p>" becomes "<p tabindex="0" role="text">".
        match.value.contains("tabindex=") || match.value.contains("role=") -> match.value
        else -> match.value.replace(">", " tabindex=\"0\" role=\"text\">")
    }
}
