/*
 * Empty abstract Serializable root type, so every subclass is Serializable too.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details;

import java.io.Serializable;

public abstract class AboutMyBabyDetailBase implements Serializable {
}
