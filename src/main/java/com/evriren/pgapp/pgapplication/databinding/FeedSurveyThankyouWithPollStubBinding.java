/*
 * Gives typed access to the thank-you poll stub: the poll RecyclerView, close and header images, a
 * title and a total-count text. bind resolves the five children from the given root in declaration
 * order and passes them, with the root, to the private constructor, so every public field is
 * non-null once a binding exists. Any missing child aborts the whole bind with a
 * NullPointerException naming that child's resource id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FeedSurveyThankyouWithPollStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView pollsList;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TranslationTextView titleText;

  @NonNull
  public final AppCompatTextView totalCount;

  private FeedSurveyThankyouWithPollStubBinding(@NonNull View rootView, @NonNull RecyclerView pollsList,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView headerImage,
      @NonNull TranslationTextView titleText, @NonNull AppCompatTextView totalCount) {
    this.rootView = rootView;
    this.pollsList = pollsList;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSurveyThankyouWithPollStubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rvPolls, close image, header image, title, total count; that order
    // decides which id the error names when several are absent.
    missingId: {
      id = R.id.rvPolls;
      RecyclerView pollsList = ViewBindings.findChildViewById(rootView, id);
      if (pollsList == null) {
        break missingId;
      }

      id = R.id.thankyouPollCloseImageView;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thankyouPollHeaderImageView;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.thankyouPollTitleTextView;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalCountTextView;
      AppCompatTextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new FeedSurveyThankyouWithPollStubBinding(rootView, pollsList, closeButton, headerImage, titleText,
          totalCount);
    }
    // For a root missing only totalCountTextView, the first four lookups succeed and id ends as
    // R.id.totalCountTextView, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
