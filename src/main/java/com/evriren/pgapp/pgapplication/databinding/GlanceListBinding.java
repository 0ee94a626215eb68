/*
 * Binds a ConstraintLayout root that holds a heading text view and a bullet-point list, looking up
 * both children once by resource ID so callers can use the public fields instead of searching
 * again. The static bind method is the only way to build an instance, and it throws with the name
 * of the first child it cannot find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint.BulletPointsListView;
import com.pg.clubpampers.android.pl.R;

public final class GlanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView glanceHeading;

  @NonNull
  public final BulletPointsListView glanceList;

  private GlanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView glanceHeading, @NonNull BulletPointsListView glanceList) {
    this.rootView = rootView;
    this.glanceHeading = glanceHeading;
    this.glanceList = glanceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can name the lookup that failed;
    // a missing list, for example, leaves it at R.id.glanceList.
    int id;
    missingId: {
      id = R.id.glanceHeading;
      TranslationTextView glanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (glanceHeading == null) {
        break missingId;
      }

      id = R.id.glanceList;
      BulletPointsListView glanceList = ViewBindings.findChildViewById(rootView, id);
      if (glanceList == null) {
        break missingId;
      }

      return new GlanceListBinding((ConstraintLayout) rootView, glanceHeading, glanceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
