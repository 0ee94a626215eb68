/*
 * Abstract subtype of HomeFragmentModule that declares no members.
 */
package com.evriren.pgapp.pgapplication.ui.home;

public abstract class HomeScreenSwipeUpOverlayDialog extends HomeFragmentModule {
}
