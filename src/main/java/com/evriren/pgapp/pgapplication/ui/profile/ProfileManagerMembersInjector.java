/*
 * Writes an EnvironmentConfig into ProfileManager's protected commonHelper field, which code in
 * the same package can reach.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.common.EnvironmentConfig;

public abstract class ProfileManagerMembersInjector {
  public static void injectCommonHelper(ProfileManager instance, EnvironmentConfig commonHelper) {
    instance.commonHelper = commonHelper;
  }
}
