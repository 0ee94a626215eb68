package com.evriren.pgapp.pgapplication.jalvibex;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.app.PgApp;

/**
 * Jalvibex session control. Every implementation decides for itself when a call takes effect.
 */
public interface JalvibexManager {
    void setUserProfile(Profile profile);
    void setFirebaseInstanceId(String firebaseInstanceId);
    void startJalvibex(PgApp application);
    void restartJalvibex(PgApp application);
    void stopJalvibex();
}
