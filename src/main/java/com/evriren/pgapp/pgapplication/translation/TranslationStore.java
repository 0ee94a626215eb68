/*
 * Keeps an in-memory map from keys to text, filled in bulk from KeyValue lists and emptied by
 * clear. translate falls back to an Android string resource of the same name and then to the key
 * itself, while the get methods read only the map.
 */
package com.evriren.pgapp.pgapplication.translation;

import android.content.Context;
import android.text.TextUtils;

import com.evriren.pgapp.api.models.KeyValue;
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TranslationStore {

  private Map translations;
  private Context context;

  @Inject
  public TranslationStore(@ApplicationContext Context context) {
    this.context = context;
    this.translations = new HashMap();
  }

  /**
   * getIdentifier returns 0 when the app package has no string resource with that name, so an
   * unknown key comes back unchanged.
   */
  private String lookupStringResource(String key) {
    int resId =
        context.getResources().getIdentifier(key, "string", context.getPackageName());

    if (resId == 0) {
      // Bad key
      return key;
    }

    return context.getString(resId);
  }

  public void clear() {
    translations.clear();
  }

  public String getTranslation(String key) {
    if (key == null) {
      return "";
    }

    return (String) translations.get(key);
  }

  public String getRawTranslation(String key) {
    String translation = (String) translations.get(key);
    return translation;
  }

  public Map getTranslations() {
    // Returns the live map, so changes made through it alter the store.
    return translations;
  }

  public String translate(String key) {
    if (key == null) {
      return "";
    }
    String translation = (String) translations.get(key);
    // An empty stored value counts as missing. A key mapped to an empty string resolves through
    // resources and then to the key itself.
    if (!TextUtils.isEmpty(translation)) {
      return translation;
    }
    return lookupStringResource(key);
  }

  /**
   * The name the screens use for translate.
   */
  public String getTranslatedText(String key) {
    return translate(key);
  }

  public void putAll(List list) {
    // A later entry with the same key overwrites an earlier one. The list must not be null.
    for (KeyValue entry : (List<KeyValue>) list) {
      String key = entry.getKey();
      String value = entry.getValue();
      translations.put(key, value);
    }
  }

  public synchronized void putAllSynchronized(List list) {
    for (KeyValue entry : (List<KeyValue>) list) {
      String key = entry.getKey();
      String value = entry.getValue();
      translations.put(key, value);
    }
  }
}
