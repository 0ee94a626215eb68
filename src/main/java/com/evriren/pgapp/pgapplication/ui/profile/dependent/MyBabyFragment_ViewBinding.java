/*
 * Binds MyBabyFragment's own views and click handlers after the superclass has bound the shared
 * reward-point header. Four views are looked up and written into the fragment's fields. Four
 * buttons get debounced listeners that call the matching fragment handlers. The button views are
 * kept in fields of this binding, not on the fragment.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPicker;
import com.pg.clubpampers.android.pl.R;

public class MyBabyFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private MyBabyFragment fragment;

  private View addEmptyBabyView;

  private View dueDateNextBabyView;

  private View addEmptyDueDateView;

  private View addAnotherChildView;

  public MyBabyFragment_ViewBinding(final MyBabyFragment fragment, View view) {
    // The superclass binds the header views that this layout shares, before the views specific to
    // this screen are looked up.
    super(fragment, view);

    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // only names the field in that error message.
    fragment.mBabyRv = Utils.findRequiredViewAsType(view, R.id.babyRv, "field 'mBabyRv'", RecyclerView.class);
    fragment.mMyBabyScroll = Utils.findRequiredViewAsType(view, R.id.myBabyScroll, "field 'mMyBabyScroll'", NestedScrollView.class);
    fragment.mMyBabyEmptyScreen = Utils.findRequiredViewAsType(view, R.id.myBabyEmptyScreen, "field 'mMyBabyEmptyScreen'", FrameLayout.class);
    fragment.mChildDueDatePicker = Utils.findRequiredViewAsType(view, R.id.childDueDatePicker, "field 'mChildDueDatePicker'", ChildBirthdayPicker.class);

    // Looked up as a plain View because only its click is needed. The string names the target
    // method in the error that is raised if the view is missing.
    addAnotherChildView = Utils.findRequiredView(view, R.id.addAnotherChildButton, "method 'onAddAnotherChildClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onAddAnotherChildClicked once.
    addAnotherChildView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onAddAnotherChildClicked();
      }
    });

    addEmptyBabyView = Utils.findRequiredView(view, R.id.addEmptyBabyBtn, "method 'onAddBabyButtonClick'");
    addEmptyBabyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onAddBabyButtonClick();
      }
    });

    // The due-date text link and the due-date button below call separate fragment handlers.
    dueDateNextBabyView = Utils.findRequiredView(view, R.id.dueDateNextBabyTextView, "method 'onAddDueDateNextBaby'");
    dueDateNextBabyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onAddDueDateNextBaby();
      }
    });

    addEmptyDueDateView = Utils.findRequiredView(view, R.id.addEmptydueDateBtn, "method 'onAddDueBabyClick'");
    addEmptyDueDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onAddDueBabyClick();
      }
    });
  }
}
