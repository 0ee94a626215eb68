/*
 * Returns a new random UUID string on each get call.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import java.util.UUID

import javax.inject.Inject

class UuidGenerator @Inject constructor() : StoryMapperProvider {
    override fun get() = UUID.randomUUID().toString()
}
