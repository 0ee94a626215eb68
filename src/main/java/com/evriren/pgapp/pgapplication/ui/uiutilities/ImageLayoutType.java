/*
 * Image layouts: with a title or the image alone.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ImageLayoutType {
    TITLE_IMAGE,
    IMAGE_ONLY
}
