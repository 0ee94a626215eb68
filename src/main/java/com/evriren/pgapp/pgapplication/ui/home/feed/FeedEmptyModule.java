/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

public abstract class FeedEmptyModule {
}
