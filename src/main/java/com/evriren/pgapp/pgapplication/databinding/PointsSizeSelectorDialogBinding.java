/*
 * Exposes eight required children of a dialog whose root is a ConstraintLayout: four translation
 * text views, a header with a close button, an info icon, a LinearLayout row and a RecyclerView.
 * The static bind method is the only way to build an instance. It resolves each child by id, one
 * after another, inside a labeled block and passes them all to the private constructor. Any gap
 * ends the block early and becomes a NullPointerException naming the missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PointsSizeSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView diaperSizePicker;

  @NonNull
  public final TranslationTextView headerTextView;

  @NonNull
  public final HeaderWithCloseButton headerView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TranslationTextView packageHeaderTextView;

  @NonNull
  public final TranslationTextView pointsHeaderTextView;

  @NonNull
  public final LinearLayout pointsSizeHeader;

  /**
   * Last child looked up, so its id is reported only when all seven earlier views were found.
   */
  @NonNull
  public final RecyclerView pointsSizeRecyclerView;

  private PointsSizeSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView diaperSizePicker, @NonNull TranslationTextView headerTextView,
      @NonNull HeaderWithCloseButton headerView, @NonNull ImageView infoIcon,
      @NonNull TranslationTextView packageHeaderTextView,
      @NonNull TranslationTextView pointsHeaderTextView, @NonNull LinearLayout pointsSizeHeader,
      @NonNull RecyclerView pointsSizeRecyclerView) {
    this.rootView = rootView;
    this.diaperSizePicker = diaperSizePicker;
    this.headerTextView = headerTextView;
    this.headerView = headerView;
    this.infoIcon = infoIcon;
    this.packageHeaderTextView = packageHeaderTextView;
    this.pointsHeaderTextView = pointsHeaderTextView;
    this.pointsSizeHeader = pointsSizeHeader;
    this.pointsSizeRecyclerView = pointsSizeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of the eight lookups decides which id is reported when more than one is absent. With
   * both infoIcon and pointsSizeRecyclerView missing, the break fires at infoIcon and the message
   * names only that one.
   */
  @NonNull
  public static PointsSizeSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, which lets the single error path after the block
      // know which view failed.
      id = R.id.diaperSizePicker;
      TranslationTextView diaperSizePicker = ViewBindings.findChildViewById(rootView, id);
      if (diaperSizePicker == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TranslationTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderWithCloseButton headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.packageHeaderTextView;
      TranslationTextView packageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.pointsHeaderTextView;
      TranslationTextView pointsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.pointsSizeHeader;
      LinearLayout pointsSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsSizeHeader == null) {
        break missingId;
      }

      id = R.id.pointsSizeRecyclerView;
      RecyclerView pointsSizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsSizeRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after every child lookup has passed, so a root of
      // another type throws ClassCastException instead of the missing-id error.
      return new PointsSizeSelectorDialogBinding((ConstraintLayout) rootView, diaperSizePicker, headerTextView,
          headerView, infoIcon, packageHeaderTextView, pointsHeaderTextView, pointsSizeHeader,
          pointsSizeRecyclerView);
    }
    // Reached only by break; getResourceName maps the integer id to its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
