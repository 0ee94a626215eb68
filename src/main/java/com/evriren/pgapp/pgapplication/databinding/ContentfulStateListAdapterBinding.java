/*
 * Binds the contentful_state_list_adapter layout. inflate builds the view tree and passes its root
 * to bind. bind finds the one required TextView below the root and casts the root to LinearLayout.
 * If the TextView is absent, bind throws a NullPointerException that names the missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * A {@link androidx.viewbinding.ViewBinding} implementation for the
 * <code>contentful_state_list_adapter</code> layout.
 */
public final class ContentfulStateListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateText;

  private ContentfulStateListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentfulStateListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block to the shared throw
    // below. A successful bind returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      TextView stateText = ViewBindings.findChildViewById(rootView, R.id.stateTextView);
      if (stateText == null) {
        id = R.id.stateTextView;
        break missingId;
      }

      return new ContentfulStateListAdapterBinding((LinearLayout) rootView, stateText);
    }
    // getResourceName turns the integer id into its readable resource name so the exception
    // message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentfulStateListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which is what bind needs; attaching is then done by hand. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.contentful_state_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
