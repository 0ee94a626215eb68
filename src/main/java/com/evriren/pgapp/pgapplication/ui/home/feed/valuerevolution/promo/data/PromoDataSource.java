/*
 * Three operations, each taking one or two strings and returning a string; implementations decide
 * how the results are produced.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data;

public interface PromoDataSource {
    String getLabel(String label);

    String getDescription(String description);

    String formatText(String text, String formatted);

}
