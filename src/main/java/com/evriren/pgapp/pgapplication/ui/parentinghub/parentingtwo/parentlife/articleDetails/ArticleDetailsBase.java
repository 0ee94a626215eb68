/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

public abstract class ArticleDetailsBase {

}
