/*
 * Translation wraps a list of KeyValue entries, with a plain getter and setter.
 */
package com.evriren.pgapp.api.models;

import java.util.List;

public class Translation {
    private List<KeyValue> translations;

    public List<KeyValue> getTranslations() {
        return translations;
    }

    public void setTranslations(List<KeyValue> translations) {
        this.translations = translations;
    }
}
