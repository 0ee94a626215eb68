/*
 * Holds a top bar's title, subtitle and visible flag. The constructor and the title and subtitle
 * setters are package-private, so only code in this package can create the model or change its
 * texts, while any caller can set visibility.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.topbar;

public class TopBarModel {

    private String title;
    private String subtitle;
    private boolean visible;

    TopBarModel(String title, String subtitle, boolean visible) {
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    void setTitle(String title) {
        this.title = title;
    }
}
