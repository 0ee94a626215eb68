/*
 * Serializable home card summary whose title, subtitle and link may each be null.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface HomeCardSummary extends Serializable {
  @Nullable String getTitle();
  @Nullable String getSubtitle();
  @Nullable String getLink();
}
