/*
 * Holds the views of a screen rooted at a NestedScrollView: an image, a title and subtitle, a
 * read-time text, three WebViews for content, a glance section with a bullet-point list, and two
 * nested bindings for a footer and a discovery banner. bind looks up each view by id in a fixed
 * order and throws NullPointerException with the resource name of the first one missing. The two
 * nested sections are found as plain views and then handed to their own binding classes' bind
 * methods, so their inner views are resolved in the same pass.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint.BulletPointsListView;
import com.pg.clubpampers.android.pl.R;

public final class BabyMilestoneActivityBinding implements ViewBinding {
  /**
   * Also exposed as nestedScrollView; both fields hold the same view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView articleImage;

  @NonNull
  public final ConstraintLayout babyStepsListContentBox;

  @NonNull
  public final ConstraintLayout constraintLayoutForAMB;

  @NonNull
  public final WebView descriptionWebView;

  /**
   * A nested binding, not a view, built from the view with id footerLayout.
   */
  @NonNull
  public final NextTopicItemBinding footer;

  @NonNull
  public final TranslationTextView glanceHeading;

  @NonNull
  public final ConstraintLayout glanceLayout;

  @NonNull
  public final BulletPointsListView glanceList;

  @NonNull
  public final WebView listContent;

  @NonNull
  public final WebView mainContentWebView;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding built from the view with id plDiscoveryBannerContainerForAMB, not from an id
   * matching this field's name.
   */
  @NonNull
  public final ArticleDetailDiscoveryBannerBinding plDiscoveryBannerContainer;

  @NonNull
  public final TranslationTextView readTime;

  @NonNull
  public final TranslationTextView subTitleText;

  @NonNull
  public final View tempView;

  @NonNull
  public final LinearLayout titleHeadingLayout;

  @NonNull
  public final TranslationTextView titleText;

  /**
   * Eighteen parameters in the same order as the fields are declared; scrollView fills
   * nestedScrollView.
   */
  private BabyMilestoneActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView articleImage,
      @NonNull ConstraintLayout babyStepsListContentBox,
      @NonNull ConstraintLayout constraintLayoutForAMB, @NonNull WebView descriptionWebView,
      @NonNull NextTopicItemBinding footer, @NonNull TranslationTextView glanceHeading,
      @NonNull ConstraintLayout glanceLayout, @NonNull BulletPointsListView glanceList,
      @NonNull WebView listContent, @NonNull WebView mainContentWebView,
      @NonNull NestedScrollView scrollView,
      @NonNull ArticleDetailDiscoveryBannerBinding plDiscoveryBannerContainer,
      @NonNull TranslationTextView readTime, @NonNull TranslationTextView subTitleText,
      @NonNull View tempView, @NonNull LinearLayout titleHeadingLayout,
      @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.babyStepsListContentBox = babyStepsListContentBox;
    this.constraintLayoutForAMB = constraintLayoutForAMB;
    this.descriptionWebView = descriptionWebView;
    this.footer = footer;
    this.glanceHeading = glanceHeading;
    this.glanceLayout = glanceLayout;
    this.glanceList = glanceList;
    this.listContent = listContent;
    this.mainContentWebView = mainContentWebView;
    this.nestedScrollView = scrollView;
    this.plDiscoveryBannerContainer = plDiscoveryBannerContainer;
    this.readTime = readTime;
    this.subTitleText = subTitleText;
    this.tempView = tempView;
    this.titleHeadingLayout = titleHeadingLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMilestoneActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.articleImage;
      AppCompatImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.babyStepsListContentBox;
      ConstraintLayout babyStepsListContentBox = ViewBindings.findChildViewById(rootView, id);
      if (babyStepsListContentBox == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForAMB;
      ConstraintLayout constraintLayoutForAMB = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForAMB == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      // The footer is first checked as a plain View, so an absent footer is reported under the
      // footerLayout id before NextTopicItemBinding.bind is ever called.
      id = R.id.footerLayout;
      View footerFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerFooterLayout == null) {
        break missingId;
      }
      // The footer's inner views are bound here, partway through the outer lookups, so this call
      // runs before glanceHeading and the later views are checked.
      NextTopicItemBinding footer = NextTopicItemBinding.bind(footerFooterLayout);

      id = R.id.glanceHeading;
      TranslationTextView glanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (glanceHeading == null) {
        break missingId;
      }

      id = R.id.glanceLayout;
      ConstraintLayout glanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (glanceLayout == null) {
        break missingId;
      }

      id = R.id.glanceList;
      BulletPointsListView glanceList = ViewBindings.findChildViewById(rootView, id);
      if (glanceList == null) {
        break missingId;
      }

      id = R.id.listContent;
      WebView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.mainContentWebView;
      WebView mainContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentWebView == null) {
        break missingId;
      }

      // The root is cast here, after the first ten lookups, so a root of the wrong class fails
      // with ClassCastException only if those views were all found; a missing earlier view is
      // still reported as the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.plDiscoveryBannerContainerForAMB;
      // The lookup uses the id plDiscoveryBannerContainerForAMB, so a missing banner is reported
      // under that name.
      View plDiscoveryBannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (plDiscoveryBannerContainerView == null) {
        break missingId;
      }
      ArticleDetailDiscoveryBannerBinding plDiscoveryBannerContainer = ArticleDetailDiscoveryBannerBinding.bind(plDiscoveryBannerContainerView);

      id = R.id.readTime;
      TranslationTextView readTime = ViewBindings.findChildViewById(rootView, id);
      if (readTime == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TranslationTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tempView;
      // Typed as plain View, so any view class under this id satisfies the check.
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.titleHeadingLayout;
      LinearLayout titleHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleHeadingLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as scrollView.
      return new BabyMilestoneActivityBinding((NestedScrollView) rootView, articleImage, babyStepsListContentBox,
          constraintLayoutForAMB, descriptionWebView, footer, glanceHeading, glanceLayout,
          glanceList, listContent, mainContentWebView, scrollView, plDiscoveryBannerContainer,
          readTime, subTitleText, tempView, titleHeadingLayout, titleText);
    }
    // Reached by a break from any of the sixteen null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
