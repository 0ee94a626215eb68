package com.evriren.pgapp.api.models;

/**
 * One translation entry: the text key and the text shown for it.
 */
public class KeyValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
