/*
 * Declares an empty abstract class with no members.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

public abstract class StoryDataModule {
}
