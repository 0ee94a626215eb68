/*
 * Base for stores that keep values in one string-keyed map. Subclasses put values in and read them
 * back through typed getters, which return false, 0 or an empty string when a key is missing or
 * holds null.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyValueStore {

	protected Map values = new HashMap<String, Object>();

	protected KeyValueStore() {
	}

	public void clear() {
		values.clear();
	}

	public void remove(String key) {
		values.remove(key);
	}

	protected Object getValue(String key) {
		return values.get(key);
	}

	/**
	 * A value of any other type under the key makes the cast throw ClassCastException.
	 */
	protected boolean getBoolean(String key) {
		return getValue(key) != null && (boolean) getValue(key);
	}

	protected int getInt(String key) {
		return getValue(key) == null ? 0 : (int) getValue(key);
	}

	protected String getString(String key) {
		return getValue(key) == null ? "" : (String) getValue(key);
	}

	protected void putValue(String key, Object value) {
		values.put(key, value);
	}

}
