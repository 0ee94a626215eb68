/*
 * Two catalog source constants with no fields or behavior of their own.
 */
package com.evriren.pgapp.pgapplication.ui.rewardsystem;

public enum  CatalogSourceType {
    NATIVE, CONTENTFUL
}
