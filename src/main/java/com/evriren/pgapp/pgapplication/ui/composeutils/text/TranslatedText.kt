package com.evriren.pgapp.pgapplication.ui.composeutils.text

import android.content.Context

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.evriren.pgapp.pgapplication.utilities.DeviceInfo

object TranslatedText {

  fun translateText(context:Context, key:String, text:AnnotatedString):AnnotatedString{
    var text3 = text
    if(key.isNotEmpty()){
      text3 = buildAnnotatedString {
        // With a key, the given text and its styles are discarded. A null translation becomes
        // empty text.
        append(DeviceInfo.getPgApp(context).getTranslator().translate(key).orEmpty())
      }
    }else{
      return text3
    }
    return text3
  }

  fun translateString(context:Context, key:String, text:String):String{
    var translatedText = text
    if(key.isNotEmpty()){
      // A null translation throws NullPointerException here instead of falling back to text.
      translatedText = DeviceInfo.getPgApp(context).getTranslator().translate(key)!!
    }else{
      return translatedText
    }
    return translatedText
  }

  fun Modifier.withContentDescription(description:String): Modifier {
    var mod  = this
    // An empty description leaves the modifier unchanged.
    if(description.isNotEmpty()){
      mod = mod.semantics {contentDescription = description}
    }else{
      return mod
    }
    return mod
  }

}
