/*
 * Gets display text from the app's translation manager, reached through a Context, and passes it
 * to Material 3 Text composables. The helpers return their input unchanged when the key or
 * description is empty, so a caller can pass plain text together with an optional key.
 * StyledAnnotatedText only draws an annotated string that is already built.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils.text

import android.content.Context

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo

object TranslatedText {

  /**
   * A non-empty key replaces the given text entirely with a plain translation, so any styles in
   * text are lost. A null translation becomes an empty string.
   */
  fun translateText(context:Context, key:String, text:AnnotatedString):AnnotatedString{
    var text3 = text
    if(key.isNotEmpty()){
      text3 = buildAnnotatedString {
        append(DeviceInfo.getPgApp(context).translationManager.translate(key).orEmpty())
      }
    }else{
      return text3
    }
    return text3
  }

  fun translateString(context:Context, key:String, text:String):String{
    var translatedText = text
    if(key.isNotEmpty()){
      // The non-null assertion throws if the manager returns null for the key, whereas
      // translateText turns null into an empty string.
      translatedText = DeviceInfo.getPgApp(context).translationManager.translate(key)!!
    }else{
      return translatedText
    }
    return translatedText
  }

  fun Modifier.withContentDescription(description:String): Modifier {
    var mod  = this
    if(description.isNotEmpty()){
      mod = mod.semantics {contentDescription = description}
    }else{
      return mod
    }
    return mod
  }

}

/**
 * Shows [text], or the translation of [textKey] when a key is given, in [textStyle]. A
 * [contentDescription] replaces the shown text for accessibility services.
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String = "",
    textKey: String = "",
    textStyle: TextStyle,
    contentDescription: String? = null,
) {
    // An empty textKey shows text as given, while a non-empty one ignores text completely.
    val shown = TranslatedText.translateString(LocalContext.current, textKey, text)
    Text(
        text = shown,
        style = textStyle,
        modifier = if (contentDescription != null) {
            // Unlike withContentDescription, this branch also applies an empty description string,
            // because it checks only for null.
            modifier.semantics { this.contentDescription = contentDescription }
        } else {
            modifier
        },
    )
}

@Composable
fun StyledAnnotatedText(
    annotatedString: AnnotatedString,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(text = annotatedString, style = textStyle, modifier = modifier)
}
