/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.evriren.pgapp.pgapplication.ui.genericstoryview;

public abstract class StoryViewBase {
}
