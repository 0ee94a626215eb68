/*
 * Describes one offer entry: an image with an overlay and its title and subtitle, a short
 * description, a subheading and a type. Every field is a plain string that is stored and returned
 * unchanged, with no defaults, so any field not set reads as null.
 */
package com.evriren.pgapp.api.models.offers;

public class Offers {
    private String image;
    /**
     * The overlay image and its two texts are separate fields, and setting one does not fill the
     * others.
     */
    private String imageOverlay;
    private String imageOverlaySubTitle;
    private String imageOverlayTitle;
    private String shortDescription;
    private String subHeading;
    /**
     * Type is a free string; nothing here limits its values, so any matching on it is left to the
     * caller.
     */
    private String type;

    public String getImage() {
        return this.image;
    }

    public String getImageOverlay() {
        return this.imageOverlay;
    }

    public String getImageOverlaySubTitle() {
        return this.imageOverlaySubTitle;
    }

    public String getImageOverlayTitle() {
        return this.imageOverlayTitle;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getSubHeading() {
        return this.subHeading;
    }

    public String getType() {
        return this.type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageOverlay(String imageOverlay) {
        this.imageOverlay = imageOverlay;
    }

    public void setImageOverlaySubTitle(String imageOverlaySubTitle) {
        this.imageOverlaySubTitle = imageOverlaySubTitle;
    }

    public void setImageOverlayTitle(String imageOverlayTitle) {
        this.imageOverlayTitle = imageOverlayTitle;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setType(String type) {
        this.type = type;
    }
}
