package com.evriren.pgapp.pgapplication.deeplink;

import android.app.Activity;
import android.os.Bundle;

/**
 * Entry point for deeplinks. Hands the incoming link to the dispatcher
 * and finishes right away.
 */
public class DeeplinkActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // dispatch the incoming link before closing this activity
    new AppDeeplinkDelegate(new AppDeeplinkModule()).dispatchFrom(this);
    finish();
  }
}
