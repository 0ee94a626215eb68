package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick

/**
 * Holds a listing's article items together with its title and description.
 */
data class ParentPickListingScreenData(val items: List<ParentPickArticleDTOModel>, val title: String, val description: String)
