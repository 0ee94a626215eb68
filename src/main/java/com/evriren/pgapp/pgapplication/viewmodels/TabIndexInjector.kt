package com.evriren.pgapp.pgapplication.viewmodels

internal object TabIndexInjector {
    /**
     * Replaces '>' in the matched tag with ' tabindex="0" role="text">',
     * unless tabindex or role is already present.
     */
    fun replaceMatch(match: MatchResult) = match.value.let { tag ->
        when {
            // Any existing tabindex or role leaves the tag unchanged. Otherwise every '>' in the
            // match is replaced, so a match should hold exactly one tag.
            tag.contains("tabindex=") -> tag
            tag.contains("role=") -> tag
            else -> tag.replace(">", " tabindex=\"0\" role=\"text\">")
        }
    }
}
