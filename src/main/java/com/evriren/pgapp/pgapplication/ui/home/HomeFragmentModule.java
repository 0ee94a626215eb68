/*
 * Empty abstract class; it declares no members and no bindings.
 */
package com.evriren.pgapp.pgapplication.ui.home;

public abstract class HomeFragmentModule {
}
