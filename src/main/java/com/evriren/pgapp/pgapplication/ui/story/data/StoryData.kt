/*
 * Bundles the autoExpand flag and contentFulStoryId that create copies into StoryArgsData;
 * toString labels the flag isAutoExpand.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

data class StoryData(
    val autoExpand: Boolean,
    val contentFulStoryId: String
){
    override fun toString(): String {
        return "StoryData(isAutoExpand=$autoExpand, contentFulStoryId=$contentFulStoryId)"
    }
}
