/*
 * An empty abstract class with no members, methods or bindings.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen;

public abstract class RecommendationScreenModule {

}
