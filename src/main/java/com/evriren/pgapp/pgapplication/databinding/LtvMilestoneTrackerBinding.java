/*
 * Binds the included milestone tracker section: a ConstraintLayout root holding a MilestoneLayout
 * and two image views. It offers only bind, with no inflate, so it works on a view tree that
 * already exists. FragmentLtvMilestoneTrackerBinding calls it on the root view of its progress
 * section include.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneLayout;
import com.pg.clubpampers.android.pl.R;

public final class LtvMilestoneTrackerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MilestoneLayout milestoneLayout;

  /**
   * The same object as rootView. bind casts the root rather than looking it up, because
   * findChildViewById searches only below the root and would not find the root itself.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView pampersCash;

  public final AppCompatImageView pathView;

  private LtvMilestoneTrackerBinding(ConstraintLayout rootView, MilestoneLayout milestoneLayout,
      ConstraintLayout container, AppCompatImageView pampersCash, AppCompatImageView pathView) {
    this.rootView = rootView;
    this.milestoneLayout = milestoneLayout;
    this.container = container;
    this.pampersCash = pampersCash;
    this.pathView = pathView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LtvMilestoneTrackerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.milestoneLayout;
      MilestoneLayout milestoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (milestoneLayout == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pampersCash;
      AppCompatImageView pampersCash = ViewBindings.findChildViewById(rootView, id);
      if (pampersCash == null) {
        break missingId;
      }

      id = R.id.pathView;
      AppCompatImageView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      return new LtvMilestoneTrackerBinding((ConstraintLayout) rootView, milestoneLayout,
          container, pampersCash, pathView);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message shows which child, such as pathView, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
