/*
 * Carries the id of the current parent-pick article, which may be null, as a Java-serializable
 * value.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick

import java.io.Serializable

data class ParentPickCurrentArticleData(var articleId: String?) : Serializable
