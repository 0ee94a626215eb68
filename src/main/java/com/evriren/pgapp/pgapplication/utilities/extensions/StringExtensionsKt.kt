@file:JvmName("StringExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.net.UrlQuerySanitizer
import com.evriren.pgapp.common.logger.Logger
import java.util.Base64
import java.util.Locale
import java.util.regex.Pattern

/**
 * Null or "" gives "0". Other text has its escapes decoded, so a literal backslash-u0041 becomes
 * "A".
 */
fun String?.unescapeUnicodeOrZero(): String =
    if (!this.isNullOrEmpty()) {
        unescapeUnicode()
    } else {
        "0"
    }

/**
 * Kotlin's nullable plus renders a null receiver as "null", so null.appendSuffix("x") gives
 * "nullx".
 */
fun String?.appendSuffix(suffix: String): String = this + suffix

/**
 * A null receiver also shows up as text here, so null.prefixWithUnderscore("p") gives "p_null".
 */
fun String?.prefixWithUnderscore(prefix: String): String = prefix + "_" + this

/**
 * "</p><p>" has to be replaced before the single tags, or the boundary between paragraphs would be
 * lost. For example, "<p>a</p><p>b</p>" becomes "a<br>b", and a null receiver gives "".
 */
fun String?.htmlParagraphsToBreaks(): String =
    this
        ?.replace("</p><p>", "<br>")
        ?.replace("<p>", "")
        ?.replace("</p>", "")
        ?: ""

/**
 * Null, empty or whitespace-only input returns null without logging. Otherwise the basic decoder
 * rejects any character outside the Base64 alphabet, including line breaks, and that failure is
 * logged and returned as null.
 */
fun decodeBase64(base64String: String?): ByteArray? {
    if (base64String.isNullOrBlank()) return null

    return try {
        Base64.getDecoder().decode(base64String)
    } catch (e: Exception) {
        Logger.errorException(
            "BUSINESS",
            e,
            "Failed to decode base64String",
        )
        null
    }
}

/**
 * Kotlin's lowercase() is locale-invariant, and only spaces become underscores, so " Baby Care "
 * gives "baby_care" while tabs stay as they are.
 */
fun String?.toSnakeCase(): String? = this?.trim()?.lowercase()?.replace(" ", "_")

/**
 * The suffix is added after the trim, so its spaces also become underscores, and a null suffix
 * adds nothing. For example, "My Tab ".trimToSnakeCaseWithSuffix(" New") gives "my_tab_new".
 */
fun String.trimToSnakeCaseWithSuffix(suffix: String?): String =
    trim()
        .appendSuffix(suffix.coalesceNullable())
        .lowercase()
        .replace(
            oldValue = " ",
            newValue = "_",
        )

/**
 * The prefix is lowercased along with the text, so " Size Guide".prefixedSnakeCase("Hub") gives
 * "hub_size_guide". A null receiver gives only the trimmed prefix, with its case unchanged.
 */
fun String?.prefixedSnakeCase(prefix: String): String =
    this
        ?.trim()
        ?.prefixWithUnderscore(prefix)
        ?.lowercase()
        ?.replace(" ", "_") ?: prefix.trim()

/**
 * A null receiver gives "deeplink_null" through the string template.
 */
fun String?.toDeeplinkKey(): String = "deeplink_$this"

/**
 * The fallback is used only when the receiver is null; an empty receiver stays "".
 */
fun String?.coalesceNullable(fallback: String? = null): String = this ?: (fallback ?: "")

fun String?.nullToEmpty(): String = this ?: ""

fun String?.cleanHtmlListMarkup(): String =
    this
        ?.replace("\n", "")
        ?.replace("\r", "")
        ?.replace("<li><p>", "<li>")
        ?.replace("</p></li>", "</li>")
        ?.replace("<p></p>", "")
        ?: ""

/**
 * Only null maps to 0. Any other text that is not an Int, including "", makes toInt throw
 * NumberFormatException.
 */
fun String?.parseIntOrZero(): Int = this?.toInt() ?: 0

/**
 * Converts the string into all lowercase snake_case.
 *
 *
 * Uses the default Locale for lowercase conversion. Prefer [String.toSnakeCase] when possible
 * to ensure consistent identifiers across devices.
 */
fun String?.toSnakeCaseDefaultLocale(): String? = this?.trim()?.lowercase(Locale.getDefault())?.replace(" ", "_")

/**
 * Shorthand for ?: (Elvis) Operator: Returns [this] if not null or empty,
 * or [next] if [this] is null or empty otherwise.
 */
infix fun String?.ifEmptyUse(next: String) = if (this.isNullOrEmpty()) next else this

/**
 * Looks for the first query parameter whose name matches exactly, with case counting. If no
 * parameter matches, or the receiver is null, the result is "".
 */
fun String?.getUrlParameter(param: String) = UrlQuerySanitizer(this)
    .parameterList.firstOrNull { it.mParameter == param }
    ?.mValue.orEmpty()

/**
 * Does the same lookup as getUrlParameter, with the parameter name fixed to "screentoopen".
 */
fun String?.getScreenToOpenParam() = UrlQuerySanitizer(this)
    .parameterList.firstOrNull { it.mParameter == "screentoopen" }
    ?.mValue.orEmpty()

fun String?.isNonEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * A null receiver makes !! throw, and that exception is caught too, so null, "" and values outside
 * Int range such as "3000000000" all give false.
 */
fun String?.isIntegerString(): Boolean {
    return try {
        this!!.toInt()
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * The match is a case-sensitive substring search anywhere in the text, not a check of the scheme
 * at the start.
 */
fun String?.isNotificationSchemeLink(): Boolean = this?.contains("pampersclubplnotif://").orFalse()

/**
 * Any occurrence of "parentingV3" counts, with case counting; "parentingv3" does not match.
 */
fun String?.isParentingV3Link(): Boolean = this?.contains("parentingV3").orFalse()

/**
 * Compiles the pattern on every call, and matches() needs the whole string to match, so
 * "abc".matchesRegex("b") is false. A null regex is always false.
 */
fun String.matchesRegex(regex: String?): Boolean {
    if (regex != null) {
        return Pattern.compile(regex).matcher(this).matches()
    } else {
        return false
    }
}

fun String.replaceLineSeparators(): String {
    // Only U+2028 LINE SEPARATOR is turned into "\n"; U+2029 and other separators pass through
    // unchanged.
    val lineSeparators = '\u2028'
    val newLine = '\n'
    return this.replace(lineSeparators.toString(), newLine.toString())
}

fun String?.replacePlaceholder(
    placeholder: String,
    placeholderText: String,
) = this?.replace(placeholder, placeholderText)

fun String.unescapeUnicode(): String {
    // Each escape carries exactly four hex digits and becomes one UTF-16 unit. A character outside
    // the BMP, written as two escapes for its surrogate pair, turns into two units that together
    // form the character again.
    return this.replace(Regex("""\\u([0-9A-Fa-f]{4})""")) { matchResult ->
        val codeUnit = matchResult.groupValues[1].toInt(16)
        String(Character.toChars(codeUnit))
    }
}

/**
 * Adds tabindex="0" and role="text" to opening tags of common HTML elements
 * that have neither attribute yet, for accessibility support in HtmlTextView.
 */
fun String.addTabIndexToHtmlTags(
    ): String {
    // Tags such as pre or span are not in this list and stay unchanged.
    val tagsToTarget = listOf("p", "li", "h1", "h2", "h3", "h4", "h5")
    var result = this

    tagsToTarget.forEach { tag ->
        val tagRegex = "<$tag(\\s[^>]*)?>".toRegex(RegexOption.IGNORE_CASE)

        result = tagRegex.replace(result) { match ->
            val openingTag = match.value
            // Both checks look for a plain substring, so any attribute containing "role=" or
            // "tabindex=" (for example "data-role=") counts as already tagged.
            if (!openingTag.contains("tabindex=") && !openingTag.contains("role=")) {
                // [^>] keeps the match down to one ">", so only the end of the tag changes: "<li>"
                // becomes "<li tabindex="0" role="text">".
                openingTag.replace(">", " tabindex=\"0\" role=\"text\">")
            } else {
                openingTag
            }
        }
    }
    return result
}

/**
 * Turns "" into null, so callers can use ?: for both missing and empty values.
 */
fun String?.nullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }

/** Topic tags arrive already joined into one string; missing tags are reported as empty. */
fun String?.joinTopicTags(): String = this.orEmpty()
