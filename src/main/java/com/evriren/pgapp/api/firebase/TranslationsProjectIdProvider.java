/*
 * Declares one accessor that returns a translations project identifier string.
 */
package com.evriren.pgapp.api.firebase;

public interface TranslationsProjectIdProvider {

    String getTranslationsProjectId();

}
