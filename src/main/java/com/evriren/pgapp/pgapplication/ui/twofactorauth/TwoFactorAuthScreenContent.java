/*
 * Holds the five strings that one two-factor screen shows. TwoFactorAuthContentProvider fills them
 * through package-private setters, and they are read back through the matching getters.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

@SuppressWarnings("unused")
class TwoFactorAuthScreenContent {

    /**
     * All five start null. buildFullContent sets every one from translate, so after that each
     * holds exactly what the store returned.
     */
    private String description,
            primaryButtonText,
            secondaryButtonText,
            phonePlaceholder,
            title;

    String getDescription() {

        return description;
    }

    String getPrimaryButtonText() {

        return primaryButtonText;
    }

    String getSecondaryButtonText() {

        return secondaryButtonText;
    }

    String getPhonePlaceholder() {

        return phonePlaceholder;
    }

    String getTitle() {

        return title;
    }

    void setDescription(final String description) {

        this.description = description;
    }

    void setPrimaryButtonText(final String primaryButtonText) {

        this.primaryButtonText = primaryButtonText;
    }

    void setSecondaryButtonText(final String secondaryButtonText) {

        this.secondaryButtonText = secondaryButtonText;
    }

    void setPhonePlaceholder(final String phonePlaceholder) {

        this.phonePlaceholder = phonePlaceholder;
    }

    void setTitle(final String title) {

        this.title = title;
    }
}
