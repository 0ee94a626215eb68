/*
 * Wraps the story list in a data class; the list itself is non-null.
 */
package com.evriren.pgapp.api.responses

data class InAppMediaStories(
    val inAppMediaStory: List<InAppMediaStory>
)
