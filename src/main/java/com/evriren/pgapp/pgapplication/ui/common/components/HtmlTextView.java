/*
 * A text view that renders HTML and makes links in it clickable. At construction it reads one
 * translation-key attribute and, outside the layout editor, shows the translated text through the
 * HTML-aware setText overload. The public setters send plain, translated or context-parsed text
 * through ViewUtils HTML helpers. applyHtml is separate: it styles any TextView passed to it with
 * two typefaces.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;

public class HtmlTextView extends AppCompatTextView {

  /**
   * Null in the layout editor and before init reaches the lookup; setComposeText relies on it
   * being set.
   */
  TranslationStore translator;
  /**
   * Translation key from XML, used once at construction.
   */
  String textKey;
  Context context;

  public HtmlTextView(Context context) {
    super(context);
    init(null);
  }

  public HtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void loadAttributes(AttributeSet attrs) {
    // Index 0 of the styleable array holds the text key; with null attrs the read gives null and
    // nothing is translated.
    final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.HTML_TEXT_VIEW, 0, 0);
    try {
      textKey = a.getString(0);
    } finally {
      a.recycle();
    }
  }

  private void init(AttributeSet attrs) {
    context = getContext();
    ButterKnife.bind(this, this);
    loadAttributes(attrs);
    if (isInEditMode()) {
      return;
    }
    translator = DeviceInfo.getPgApp(context).translationManager;
    if (!TextUtils.isEmpty(textKey) && translator != null) {
        setText(translator.translate(textKey));
    }
    // LinkMovementMethod lets taps on link spans in the rendered HTML open them instead of being
    // ignored.
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Parses html in legacy mode, puts defaultFont over the whole text, then puts boldFont over
   * every StyleSpan range the parser made (bold or italic tags). For "<b>Hi</b> there", the
   * default font covers 0 to 8 and the bold font covers 0 to 2. The result goes to textView, not
   * to this view.
   */
  public void applyHtml(TextView textView, String html, Typeface defaultFont,Typeface boldFont) {
    final Spannable spannable = (Spannable) Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
    final SpannableStringBuilder style = new SpannableStringBuilder(spannable);

    style.setSpan(new FontStyleSpan(defaultFont), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The spans are read from the parsed original, not from the copy, so the FontStyleSpan just
    // added is not counted as a style range.
    final Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
    for (Object span : spans) {
      if (span instanceof StyleSpan) {
        final int start = spannable.getSpanStart(span);
        final int end = spannable.getSpanEnd(span);
        style.setSpan(new FontStyleSpan(boldFont), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      }
    }

    textView.setText(style);
  }

  public void setTextWithContext(final String text, final Context context) {
    ViewUtils.setParsedHtmlText(this, text, context);
  }

  /**
   * Treats text as a translation key, then renders the translated value as HTML.
   */
  public void setComposeText(final String text) {
    ViewUtils.setHtmlText(this, translator.translate(text));
  }

  /**
   * This String overload, which init also calls, sends all plain text through the HTML helper
   * instead of setting it raw.
   */
  public void setText(final String text) {
    ViewUtils.setHtmlText(this, text);
  }
}
