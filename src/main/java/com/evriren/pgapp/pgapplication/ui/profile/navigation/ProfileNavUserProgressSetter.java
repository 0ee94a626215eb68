/*
 * Assigns a UserProgressMapper to a ProfileNavFragment's package-private userProgressCalculator
 * field through a public static method.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper;

public abstract class ProfileNavUserProgressSetter {

    public static void setUserProgressCalculator(ProfileNavFragment instance, UserProgressMapper userProgressMapper) {instance.userProgressCalculator = userProgressMapper;}
}
