package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

/**
 * Represents each article item.
 */
data class ArticleItemWrapper(
  val id: String? = null,
  val title: String? = null,
  val subTitle: String? = null,
  val imageUrl: String? = null,
  val isNewArticle: Boolean = false,
  val buttonText: String? = "",
  val highlightAgeLabel: Boolean? = null,
  val minAge: String? = null,
  val maxAge: String? = null,
  val articleItemType: ParentLifeArticleStyle,
  val promotionalTag: String? = null

)
