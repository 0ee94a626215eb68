/*
 * Binds a FrameLayout screen holding three included layouts, each wrapped in its own binding
 * (article detail, loading placeholder and error screen), plus a ShimmerFrameLayout container.
 * bind finds each included root by ID and passes it to that nested binding's bind, so a fragment
 * gets the whole tree, nested views included, from one call. inflate inflates the screen layout
 * and passes its root to bind. A missing ID here stops binding with a NullPointerException that
 * names it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParentingV3ParentLifeArticleDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three nested binding fields give callers the included layouts' own views, reached through
   * a second level of fields.
   */
  @NonNull
  public final MilestoneArticleBinding plDetailLayout;

  @NonNull
  public final RootOnly2Binding articleShimmerLayout;

  @NonNull
  public final ErrorScreenBinding errorScreenLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ParentingV3ParentLifeArticleDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MilestoneArticleBinding plDetailLayout,
      @NonNull RootOnly2Binding articleShimmerLayout,
      @NonNull ErrorScreenBinding errorScreenLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.plDetailLayout = plDetailLayout;
    this.articleShimmerLayout = articleShimmerLayout;
    this.errorScreenLayout = errorScreenLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingV3ParentLifeArticleDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by the resource ID layoutForPLDetail, not by the field name plDetailLayout.
      id = R.id.layoutForPLDetail;
      View layoutForPLDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutForPLDetail == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Anything it throws passes straight out of
      // this method, since nothing here catches it, and the later IDs are then not checked.
      MilestoneArticleBinding plDetailLayout = MilestoneArticleBinding.bind(layoutForPLDetail);

      id = R.id.parenting_article_detail_shimmer_layout;
      View parentingArticleDetailShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentingArticleDetailShimmerLayout == null) {
        break missingId;
      }
      RootOnly2Binding articleShimmerLayout = RootOnly2Binding.bind(parentingArticleDetailShimmerLayout);

      id = R.id.parenting_v2_error_screen_view;
      View parentingV2ErrorScreenView = ViewBindings.findChildViewById(rootView, id);
      if (parentingV2ErrorScreenView == null) {
        break missingId;
      }
      ErrorScreenBinding errorScreenLayout = ErrorScreenBinding.bind(parentingV2ErrorScreenView);

      // Reached only after all three nested bindings have succeeded, so a failure in one of them
      // hides whether this container exists.
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ParentingV3ParentLifeArticleDetailsFragmentBinding((FrameLayout) rootView, plDetailLayout,
          articleShimmerLayout, errorScreenLayout, shimmerViewContainer);
    }
    // This message only covers IDs looked up in this method; failures inside the nested bind calls
    // surface through those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParentingV3ParentLifeArticleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root returned is this screen's FrameLayout. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.parenting_v3_parent_life_article_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
