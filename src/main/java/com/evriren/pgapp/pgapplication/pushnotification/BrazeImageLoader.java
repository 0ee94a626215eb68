package com.evriren.pgapp.pgapplication.pushnotification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.braze.enums.BrazeViewBounds;
import com.braze.images.IBrazeImageLoader;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessage;
import com.bumptech.glide.Glide;
import com.evriren.pgapp.common.logger.Logger;

/**
 * Loads the images of Braze cards, in-app messages and pushes through Glide. While offline,
 * only images Glide already holds are shown.
 */
public class BrazeImageLoader implements IBrazeImageLoader {

    private boolean offline;

    @Override
    public void renderUrlIntoInAppMessageView(Context context, IInAppMessage inAppMessage, String imageUrl,
                                              ImageView imageView, BrazeViewBounds viewBounds) {
        renderUrlIntoView(context, imageUrl, imageView);
    }

    @Override
    public void renderUrlIntoCardView(Context context, Card card, String imageUrl, ImageView imageView,
                                      BrazeViewBounds viewBounds) {
        renderUrlIntoView(context, imageUrl, imageView);
    }

    @Override
    public Bitmap getPushBitmapFromUrl(Context context, Bundle extras, String imageUrl,
                                       BrazeViewBounds viewBounds) {
        return getBitmapFromUrl(context, imageUrl);
    }

    @Override
    public Bitmap getInAppMessageBitmapFromUrl(Context context, IInAppMessage inAppMessage, String imageUrl,
                                               BrazeViewBounds viewBounds) {
        return getBitmapFromUrl(context, imageUrl);
    }

    @Override
    public void setOffline(boolean isOffline) {
        offline = isOffline;
    }

    private void renderUrlIntoView(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).onlyRetrieveFromCache(offline).into(imageView);
    }

    /**
     * Blocks until the image is loaded, so Braze calls it off the main thread; a failed load gives
     * null and the message goes without its image.
     */
    private Bitmap getBitmapFromUrl(Context context, String imageUrl) {
        try {
            return Glide.with(context).asBitmap().load(imageUrl).onlyRetrieveFromCache(offline).submit().get();
        } catch (Exception e) {
            Logger.warnException("BrazeImageLoader", e, "image not loaded: ", imageUrl);
            return null;
        }
    }
}
