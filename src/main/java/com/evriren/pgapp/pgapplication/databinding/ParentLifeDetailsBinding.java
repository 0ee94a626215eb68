/*
 * Binds the parenting article detail screen: a NestedScrollView root holding text, image, web,
 * video and container views, plus six included layouts. bind checks each child id in a fixed
 * order. For an included layout it first finds the include's root view and then hands it straight
 * to that layout's own bind, so the nested binding exists before the next top-level view is
 * searched. The views, the nested bindings and the root all go to the private constructor, and
 * getRoot returns the scroll view. Any missing view aborts binding with an exception, so every
 * instance has every field set.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.ParentingAgeLabel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pg.clubpampers.android.pl.R;

public final class ParentLifeDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ParentingAgeLabel ageLabel;

  @NonNull
  public final AppCompatImageView articleImage;

  /**
   * A binding for an included layout rather than a view; its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final ProviderListItemBinding babyStepsContent;

  @NonNull
  public final TranslationTextView byLine;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RewardProviderBinding descriptionAndProvider;

  @NonNull
  public final GlanceListBinding glanceLayout;

  @NonNull
  public final TranslationTextView heading;

  @NonNull
  public final ConstraintLayout lytContent;

  /**
   * Located like the other plain views; this class neither loads nor configures any content in it.
   */
  @NonNull
  public final WebView mainContentWebView;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * Same object as rootView, set by casting the root instead of by a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final BannerProductItemBinding plBannerContainer;

  @NonNull
  public final ArticleDetailDiscoveryBannerBinding plDiscoveryBannerContainer;

  @NonNull
  public final ParentLifePromotionalBannerBinding plPromotionalBannerContainer;

  @NonNull
  public final QuoteBinding plQuoteContainer;

  @NonNull
  public final TranslationTextView readTime;

  @NonNull
  public final FrameLayout relatedArticleContainer;

  @NonNull
  public final TranslationTextView title;

  @NonNull
  public final LinearLayout titleHeadingLayout;

  /**
   * Only located here; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView videoView;

  private ParentLifeDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ParentingAgeLabel ageLabel, @NonNull AppCompatImageView articleImage,
      @NonNull ProviderListItemBinding babyStepsContent, @NonNull TranslationTextView byLine,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RewardProviderBinding descriptionAndProvider,
      @NonNull GlanceListBinding glanceLayout, @NonNull TranslationTextView heading,
      @NonNull ConstraintLayout lytContent, @NonNull WebView mainContentWebView,
      @NonNull FrameLayout mediaContainer, @NonNull NestedScrollView scrollRoot,
      @NonNull BannerProductItemBinding plBannerContainer,
      @NonNull ArticleDetailDiscoveryBannerBinding plDiscoveryBannerContainer,
      @NonNull ParentLifePromotionalBannerBinding plPromotionalBannerContainer,
      @NonNull QuoteBinding plQuoteContainer, @NonNull TranslationTextView readTime,
      @NonNull FrameLayout relatedArticleContainer, @NonNull TranslationTextView title,
      @NonNull LinearLayout titleHeadingLayout, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.articleImage = articleImage;
    this.babyStepsContent = babyStepsContent;
    this.byLine = byLine;
    this.constraintLayout = constraintLayout;
    this.descriptionAndProvider = descriptionAndProvider;
    this.glanceLayout = glanceLayout;
    this.heading = heading;
    this.lytContent = lytContent;
    this.mainContentWebView = mainContentWebView;
    this.mediaContainer = mediaContainer;
    this.scrollRoot = scrollRoot;
    this.plBannerContainer = plBannerContainer;
    this.plDiscoveryBannerContainer = plDiscoveryBannerContainer;
    this.plPromotionalBannerContainer = plPromotionalBannerContainer;
    this.plQuoteContainer = plQuoteContainer;
    this.readTime = readTime;
    this.relatedArticleContainer = relatedArticleContainer;
    this.title = title;
    this.titleHeadingLayout = titleHeadingLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentLifeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ageLabel;
      ParentingAgeLabel ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.articleImage;
      AppCompatImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.babyStepsListContentBox;
      // The include root is fetched as a plain View; ProviderListItemBinding.bind below then
      // resolves the typed views inside it.
      View babyStepsContent = ViewBindings.findChildViewById(rootView, id);
      if (babyStepsContent == null) {
        break missingId;
      }
      // A view missing inside this include is reported by the nested bind's own exception, thrown
      // here before byLine or any later view is checked.
      ProviderListItemBinding binding_babyStepsContent = ProviderListItemBinding.bind(babyStepsContent);

      id = R.id.byLine;
      TranslationTextView byLine = ViewBindings.findChildViewById(rootView, id);
      if (byLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.descriptionAndProvider;
      View descriptionAndProvider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAndProvider == null) {
        break missingId;
      }
      // Same pattern as the baby steps include: find the include root, then let
      // RewardProviderBinding resolve the children inside it.
      RewardProviderBinding binding_descriptionAndProvider = RewardProviderBinding.bind(descriptionAndProvider);

      id = R.id.glanceLayout;
      View glanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (glanceLayout == null) {
        break missingId;
      }
      GlanceListBinding binding_glanceLayout = GlanceListBinding.bind(glanceLayout);

      id = R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.lytContent;
      ConstraintLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.mainContentWebView;
      WebView mainContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentWebView == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after the earlier
      // lookups have already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.plBannerContainer;
      View plBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (plBannerContainer == null) {
        break missingId;
      }
      // Each of the four pl containers is an include handled the same way, so an error for a view
      // missing inside one comes from that layout's bind, not from the message at the end of this
      // method.
      BannerProductItemBinding binding_plBannerContainer = BannerProductItemBinding.bind(plBannerContainer);

      id = R.id.plDiscoveryBannerContainer;
      View plDiscoveryBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (plDiscoveryBannerContainer == null) {
        break missingId;
      }
      ArticleDetailDiscoveryBannerBinding binding_plDiscoveryBannerContainer = ArticleDetailDiscoveryBannerBinding.bind(plDiscoveryBannerContainer);

      id = R.id.plPromotionalBannerContainer;
      View plPromotionalBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (plPromotionalBannerContainer == null) {
        break missingId;
      }
      ParentLifePromotionalBannerBinding binding_plPromotionalBannerContainer = ParentLifePromotionalBannerBinding.bind(plPromotionalBannerContainer);

      id = R.id.plQuoteContainer;
      View plQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (plQuoteContainer == null) {
        break missingId;
      }
      QuoteBinding binding_plQuoteContainer = QuoteBinding.bind(plQuoteContainer);

      id = R.id.readTime;
      TranslationTextView readTime = ViewBindings.findChildViewById(rootView, id);
      if (readTime == null) {
        break missingId;
      }

      id = R.id.relatedArticleContainer;
      FrameLayout relatedArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticleContainer == null) {
        break missingId;
      }

      // This id is taken from the com.pg.daos R class rather than the app's R, and is used as-is
      // in the lookup.
      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHeadingLayout;
      LinearLayout titleHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleHeadingLayout == null) {
        break missingId;
      }

      // videoView is the last required view: a layout that has everything except videoView fails
      // only after all six nested bindings have been built.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The nested bindings, not the raw include views, are passed in, which is why those six
      // fields are typed as binding classes.
      return new ParentLifeDetailsBinding((NestedScrollView) rootView, ageLabel, articleImage,
          binding_babyStepsContent, byLine, constraintLayout, binding_descriptionAndProvider,
          binding_glanceLayout, heading, lytContent, mainContentWebView, mediaContainer, scrollView,
          binding_plBannerContainer, binding_plDiscoveryBannerContainer,
          binding_plPromotionalBannerContainer, binding_plQuoteContainer, readTime,
          relatedArticleContainer, title, titleHeadingLayout, videoView);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view, for
    // example by its videoView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
