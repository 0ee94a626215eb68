/*
 * Binds a list item for one answer: a ConstraintLayout root holding an answer text, an icon and a
 * description text. Callers either let inflate create the view or pass an existing view to bind.
 * Both paths end in bind's ID checks, which throw naming the first missing child.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  public final TranslationTextView answer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final TranslationTextView tvAnswerDes;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TranslationTextView answer,
      @NonNull ConstraintLayout container, @NonNull ImageView answerIcon,
      @NonNull TranslationTextView answerDescription) {
    this.rootView = rootView;
    this.answer = answer;
    this.container = container;
    this.ivAnswer = answerIcon;
    this.tvAnswerDes = answerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // item itself. Inflating with attach set to true would return the parent, and bind would then
    // search the parent instead. The parent is still passed so the item's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TranslationTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so container and getRoot()
      // return the same object. A root that is not a ConstraintLayout fails this cast after answer
      // was found but before the icon is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_answer;
      ImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.tv_answer_des;
      TranslationTextView answerDescription = ViewBindings.findChildViewById(rootView, id);
      if (answerDescription == null) {
        break missingId;
      }

      return new ItemAnswerBinding((ConstraintLayout) rootView, answer, container, answerIcon,
          answerDescription);
    }
    // Only a break reaches here. id then holds the ID that was missing, for example the
    // description's ID when only the description is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
