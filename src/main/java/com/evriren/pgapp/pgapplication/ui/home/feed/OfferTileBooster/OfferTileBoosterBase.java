/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster;

public abstract class OfferTileBoosterBase {
}
