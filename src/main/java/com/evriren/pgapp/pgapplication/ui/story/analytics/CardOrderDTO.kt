package com.evriren.pgapp.pgapplication.ui.story.analytics

/**
 * Both values may be null and are then sent as null.
 */
interface CardOrderDTO {
    val cardOrderDisplayed: Int?
    val sortOrder: Int?
}
