/*
 * Binds a text-answer row whose root LinearLayoutCompat contains one TextView; inflate builds the
 * layout and hands it to bind, which resolves the TextView or throws naming its ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Item binding in which itemLayout and the root are the same view.
 */
public final class DstQuestionnaireTextAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final TextView textView;

  private DstQuestionnaireTextAnswerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DstQuestionnaireTextAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, which bind needs as its root;
    // parent still supplies layout parameters, and attachment happens through addView below.
    View root = inflater.inflate(R.layout.dst_questionnaire_text_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DstQuestionnaireTextAnswerItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException even when
    // textView exists.
    LinearLayoutCompat itemLayout = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // The only required child; if it is absent, id still holds this ID when the block is left.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DstQuestionnaireTextAnswerItemBinding((LinearLayoutCompat) rootView, itemLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
