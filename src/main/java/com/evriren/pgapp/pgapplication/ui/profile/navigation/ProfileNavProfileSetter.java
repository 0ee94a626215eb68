/*
 * Assigns the given MenuAdapter to a LegalMentionsListFragment's legalMentionsAdapter field.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

public abstract class ProfileNavProfileSetter {

    public static void setProfile(LegalMentionsListFragment instance, MenuAdapter menuAdapter){instance.legalMentionsAdapter = menuAdapter;}
}
