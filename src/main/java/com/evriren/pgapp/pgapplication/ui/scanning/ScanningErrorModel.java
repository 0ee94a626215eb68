/*
 * Carries the translation keys for an error dialog's title, description and button, plus optional
 * limit data and an optional code. The constructor chosen decides the case: the three- and
 * four-argument forms mark the model as having no limit and not dismissible, while the
 * five-argument form always sets hasLimit to true.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

public class ScanningErrorModel {

    private final String textKey;
    private final String descriptionKey;
    private final String titleKey;
    private final boolean dismissible;
    private final int limit;
    private final boolean hasLimit;
    /**
     * Only the four-argument constructor sets it, so in other models it stays null; the fragment
     * shows its secondary button only for a non-empty code.
     */
    private String code;

    public ScanningErrorModel(String textKey, String descriptionKey, String titleKey) {
        this.textKey = textKey;
        this.descriptionKey = descriptionKey;
        this.titleKey = titleKey;
        dismissible = false;
        limit = 0;
        hasLimit = false;
    }

    public ScanningErrorModel(String textKey, String descriptionKey, String titleKey, String code) {
        this.textKey = textKey;
        this.descriptionKey = descriptionKey;
        this.titleKey = titleKey;
        this.code = code;
        dismissible = false;
        limit = 0;
        hasLimit = false;
    }

    /**
     * hasLimit is set even when limit is 0, so a limit of 0 still makes the fragment ask the view
     * model for a limit description.
     */
    public ScanningErrorModel(String textKey, String descriptionKey, String titleKey, int limit, boolean dismissible) {
        this.textKey = textKey;
        this.descriptionKey = descriptionKey;
        this.titleKey = titleKey;
        this.dismissible = dismissible;
        this.limit = limit;
        this.hasLimit = true;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public int getLimit() {
        return limit;
    }

    public String getCode() {
        return code;
    }

    public String getTextKey() {
        return textKey;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    @Override
    public String toString() {
        return "ScanningErrorModel{" +
                "textKey='" + textKey + '\'' +
                ", descriptionKey='" + descriptionKey + '\'' +
                ", titleKey='" + titleKey + '\'' +
                '}';
    }
}
