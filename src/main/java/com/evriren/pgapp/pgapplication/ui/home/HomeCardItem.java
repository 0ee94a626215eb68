/*
 * Serializable home card contract giving a type, a share flag, a title, a description, an image
 * and a serializable payload.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import java.io.Serializable;

public interface HomeCardItem extends Serializable {
  String getType();
  boolean isShareable();
  String getTitle();
  String getDescription();
  String getImage();
  Serializable getData();
}
