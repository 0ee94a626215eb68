/*
 * Where an image comes from: camera or gallery.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ImageSource {
	CAMERA, GALLERY
}
