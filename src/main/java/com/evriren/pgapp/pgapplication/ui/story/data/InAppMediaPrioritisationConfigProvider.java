/*
 * Supplies an InAppMediaPrioritisationConfig through the javax.inject Provider get method and adds
 * no members.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

import com.pg.daos.inappmedia.InAppMediaPrioritisationConfig;

import javax.inject.Provider;

public interface InAppMediaPrioritisationConfigProvider extends Provider<InAppMediaPrioritisationConfig> {
}
