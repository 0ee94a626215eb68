package com.evriren.pgapp.htmlparser

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan

import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan

/**
 * Parses HTML text into a Spanned. Each font face the HTML names (<font face="key">) is drawn
 * with the typeface that fontResolver gives for that key.
 */
object HtmlParser {

    @JvmStatic
    fun parse(html: String, fontResolver: (String) -> Typeface): Spanned {
        val parsed = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val styled = SpannableStringBuilder(parsed)
        for (span in parsed.getSpans(0, parsed.length, TypefaceSpan::class.java)) {
            val family = span.family ?: continue
            styled.removeSpan(span)
            styled.setSpan(FontStyleSpan(fontResolver(family)), parsed.getSpanStart(span), parsed.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styled
    }
}
