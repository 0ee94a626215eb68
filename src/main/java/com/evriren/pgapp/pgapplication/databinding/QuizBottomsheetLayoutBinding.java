/*
 * Binds a quiz bottom sheet layout: a question, its counter, an answer list, submit and reply
 * actions, a close icon, a top background image and an included loader. inflate builds the layout
 * and passes its root to bind. bind resolves each child by ID in a fixed order and stops at the
 * first one missing with a NullPointerException that names it. The loader child is found as a
 * plain view and then wrapped by LoaderBinding.bind, so its own inner views are checked there.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class QuizBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final TranslationTextView question;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TranslationTextView replyVideo;

  @NonNull
  public final TranslationTextView submitAnswer;

  @NonNull
  public final ImageView topBg;

  /**
   * Constructor parameters follow the lookup order in bind, which differs from the field
   * declaration order, so new arguments must be placed to match this list.
   */
  private QuizBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LoaderBinding loader, @NonNull TranslationTextView question,
      @NonNull TextView questionCount, @NonNull TranslationTextView replyVideo,
      @NonNull RecyclerView answerList, @NonNull TranslationTextView submitAnswer,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.close = close;
    this.loader = loader;
    this.question = question;
    this.questionCount = questionCount;
    this.replyVideo = replyVideo;
    this.answerList = answerList;
    this.submitAnswer = submitAnswer;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBottomsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, breaking out of this block leaves it holding the
    // ID that failed, and the resource name built from it appears in the error message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Any failure inside LoaderBinding.bind surfaces from that call, not through the missingId
      // path below.
      LoaderBinding loaderBinding = LoaderBinding.bind(loader);

      id = R.id.question;
      TranslationTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_count;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.reply_video;
      TranslationTextView replyVideo = ViewBindings.findChildViewById(rootView, id);
      if (replyVideo == null) {
        break missingId;
      }

      // The field answerList is filled from the rv_answer ID; the names in code and layout differ
      // here.
      id = R.id.rv_answer;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.submit_answer;
      TranslationTextView submitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswer == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new QuizBottomsheetLayoutBinding((ConstraintLayout) rootView, close, loaderBinding, question,
          questionCount, replyVideo, answerList, submitAnswer, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuizBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent controls a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.quiz_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
