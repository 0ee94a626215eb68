/*
 * Data-class exception; passing null explicitly replaces the default message.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

data class StoryDataException(override val message: String? = "story data must not be null") :
    Exception(message)
