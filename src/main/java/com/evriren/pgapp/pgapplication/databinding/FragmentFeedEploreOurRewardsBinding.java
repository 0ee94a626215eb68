/*
 * Binds a rewards section rooted in a LinearLayoutCompat: two category text views, a category
 * segmented control group, a header image, a RecyclerView, a title, an underlined see-more link, a
 * loader container, two sort text views and a sort segmented control group. bind casts the root
 * first, then looks up the eleven children in order, recording an ID only when a lookup fails so
 * that a single throw after the labeled block can name it. The root object is held twice,
 * privately for getRoot and publicly as container.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomSegmentedControlGroup;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * A {@link androidx.viewbinding.ViewBinding} implementation for a rewards section
 * layout.
 */
public final class FragmentFeedEploreOurRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, exposed publicly; no lookup finds it because it is the root itself.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView categoryButtonOne;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView categoryButtonTwo;

  /**
   * One of two segmented control groups in this layout; this one is bound from
   * categorySegmentedControlGroup, the other from sortSegmentedControlGroup.
   */
  @NonNull
  public final CustomSegmentedControlGroup categorySegmentedControlGroup;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final AppCompatImageView sectionHeaderImage;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final RecyclerView feedOurRewardsRecyclerView;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView sectionTitle;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final UnderlineTextView seeMoreCta;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final LinearLayout loaderContainer;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView sortByPopularity;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView sortByPrice;

  @NonNull
  public final CustomSegmentedControlGroup sortSegmentedControlGroup;

  /**
   * Parameters categoryControl, rewardsRecycler and sortControl map to fields with longer names;
   * keep the argument order in bind aligned with this list.
   */
  private FragmentFeedEploreOurRewardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull TranslationTextView categoryButtonOne,
      @NonNull TranslationTextView categoryButtonTwo,
      @NonNull CustomSegmentedControlGroup categoryControl,
      @NonNull AppCompatImageView sectionHeaderImage, @NonNull RecyclerView rewardsRecycler,
      @NonNull TranslationTextView sectionTitle, @NonNull UnderlineTextView seeMoreCta,
      @NonNull LinearLayout loaderContainer, @NonNull TranslationTextView sortByPopularity,
      @NonNull TranslationTextView sortByPrice,
      @NonNull CustomSegmentedControlGroup sortControl) {
    this.rootView = rootView;
    this.container = container;
    this.categoryButtonOne = categoryButtonOne;
    this.categoryButtonTwo = categoryButtonTwo;
    this.categorySegmentedControlGroup = categoryControl;
    this.sectionHeaderImage = sectionHeaderImage;
    this.feedOurRewardsRecyclerView = rewardsRecycler;
    this.sectionTitle = sectionTitle;
    this.seeMoreCta = seeMoreCta;
    this.loaderContainer = loaderContainer;
    this.sortByPopularity = sortByPopularity;
    this.sortByPrice = sortByPrice;
    this.sortSegmentedControlGroup = sortControl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Several fields are bound from IDs with different names: categoryBtnOne, categoryBtnTwo,
   * exploreRewardsSectionHeaderImageView, feedRewardSectionTitle, feedRewardSeeMoreBottomCTA and
   * rewardLoaderContainer. Search the layout by those IDs, not by field names.
   */
  @NonNull
  public static FragmentFeedEploreOurRewardsBinding bind(@NonNull View rootView) {
    // Never assigned on the success path; Java's definite-assignment rules accept this because
    // every break is preceded by an assignment and id is read only after the block.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException at once instead of after the child checks.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Each check passes the ID literal straight to the lookup and copies it into id only on
      // failure; when adding a child, both places must name the same ID or the message will point
      // at the wrong view.
      TranslationTextView categoryButtonOne = ViewBindings.findChildViewById(rootView, R.id.categoryBtnOne);
      if (categoryButtonOne == null) {
        id = R.id.categoryBtnOne;
        break missingId;
      }

      TranslationTextView categoryButtonTwo = ViewBindings.findChildViewById(rootView, R.id.categoryBtnTwo);
      if (categoryButtonTwo == null) {
        id = R.id.categoryBtnTwo;
        break missingId;
      }

      CustomSegmentedControlGroup categoryControl = ViewBindings.findChildViewById(rootView, R.id.categorySegmentedControlGroup);
      if (categoryControl == null) {
        id = R.id.categorySegmentedControlGroup;
        break missingId;
      }

      AppCompatImageView sectionHeaderImage = ViewBindings.findChildViewById(rootView, R.id.exploreRewardsSectionHeaderImageView);
      if (sectionHeaderImage == null) {
        id = R.id.exploreRewardsSectionHeaderImageView;
        break missingId;
      }

      RecyclerView rewardsRecycler = ViewBindings.findChildViewById(rootView, R.id.feedOurRewardsRecyclerView);
      if (rewardsRecycler == null) {
        id = R.id.feedOurRewardsRecyclerView;
        break missingId;
      }

      TranslationTextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.feedRewardSectionTitle);
      if (sectionTitle == null) {
        id = R.id.feedRewardSectionTitle;
        break missingId;
      }

      // If this link and the loader container are both missing, the checks stop here, so the
      // message names feedRewardSeeMoreBottomCTA and the loader is never looked up.
      UnderlineTextView seeMoreCta = ViewBindings.findChildViewById(rootView, R.id.feedRewardSeeMoreBottomCTA);
      if (seeMoreCta == null) {
        id = R.id.feedRewardSeeMoreBottomCTA;
        break missingId;
      }

      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, R.id.rewardLoaderContainer);
      if (loaderContainer == null) {
        id = R.id.rewardLoaderContainer;
        break missingId;
      }

      TranslationTextView sortByPopularity = ViewBindings.findChildViewById(rootView, R.id.sortByPopularity);
      if (sortByPopularity == null) {
        id = R.id.sortByPopularity;
        break missingId;
      }

      TranslationTextView sortByPrice = ViewBindings.findChildViewById(rootView, R.id.sortByPrice);
      if (sortByPrice == null) {
        id = R.id.sortByPrice;
        break missingId;
      }

      CustomSegmentedControlGroup sortControl = ViewBindings.findChildViewById(rootView, R.id.sortSegmentedControlGroup);
      if (sortControl == null) {
        id = R.id.sortSegmentedControlGroup;
        break missingId;
      }

      // rootView appears twice, once cast for the private root and once as container, matching the
      // constructor's first two parameters.
      return new FragmentFeedEploreOurRewardsBinding((LinearLayoutCompat) rootView, container, categoryButtonOne,
          categoryButtonTwo, categoryControl, sectionHeaderImage, rewardsRecycler, sectionTitle,
          seeMoreCta, loaderContainer, sortByPopularity, sortByPrice, sortControl);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null;
    // getResourceName turns it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
