/*
 * Supplies an InAppMediaAudioConfig through the javax.inject Provider get method.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

import com.pg.daos.inappmedia.InAppMediaAudioConfig;

import javax.inject.Provider;

public interface InAppMediaAudioConfigProvider extends Provider<InAppMediaAudioConfig> {
}
