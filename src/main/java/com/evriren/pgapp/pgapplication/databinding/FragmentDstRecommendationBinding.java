/*
 * Maps a recommendation screen's inflated view tree onto typed fields, so callers reach each child
 * without doing their own lookups. The static bind method is the only way to build an instance. It
 * looks up every required child under the given root in a fixed order, then either passes them all
 * to the private constructor or throws on the first one it cannot find. One child is wrapped in
 * its own nested binding rather than stored as a raw view. Every field is final, so the object
 * only mirrors the views that were present when bind ran.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentDstRecommendationBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout; getRoot returns it so the caller can
   * attach the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout DSTRecommendationContainer;

  @NonNull
  public final UnderlineTextView babyAlreadyArrivedLink;

  @NonNull
  public final TranslationTextView calculateAnotherFitCta;

  @NonNull
  public final TranslationTextView diaperOptionsTitle;

  @NonNull
  public final LinearLayout diaperProductsLayout;

  /**
   * Bound from the ID diaperRecommendedProductsRV; the field name drops the RV suffix, so search
   * the layout for the ID, not for this name.
   */
  @NonNull
  public final RecyclerView diaperRecommendedProducts;

  /**
   * Holds a nested binding built from the child with ID expandableBabySelectorLayout, not the view
   * itself; the raw view is not kept in this class.
   */
  @NonNull
  public final ExpandableBabySelectorBinding expandableBabySelectorLayout;

  @NonNull
  public final View extraSpaceView;

  /**
   * Its ID comes from a library module's R class instead of the app's R, so the layout must use
   * that library's progressBar ID for the lookup to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final AppCompatImageView progressIndicator;

  @NonNull
  public final TranslationTextView recommendedSizeDateTextView;

  @NonNull
  public final TranslationTextView recommendedSizeDescriptionTextView;

  @NonNull
  public final AppCompatImageView recommendedSizeDoodleImage;

  @NonNull
  public final TranslationTextView recommendedSizeTextView;

  /**
   * Bound from the ID recommendedSizeTitleTextView, whose suffix the field name omits.
   */
  @NonNull
  public final TranslationTextView recommendedSizeTitle;

  @NonNull
  public final TranslationTextView recommendedTextView;

  @NonNull
  public final TranslationTextView sliderDownSizeCount;

  @NonNull
  public final TranslationTextView sliderUpSizeCount;

  /**
   * Bound from the snake_case ID wave_separator, unlike the camelCase IDs used for the other
   * children.
   */
  @NonNull
  public final AppCompatImageView waveSeparator;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; two
   * parameters are stored under shorter field names.
   */
  private FragmentDstRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout DSTRecommendationContainer,
      @NonNull UnderlineTextView babyAlreadyArrivedLink,
      @NonNull TranslationTextView calculateAnotherFitCta,
      @NonNull TranslationTextView diaperOptionsTitle,
      @NonNull LinearLayout diaperProductsLayout,
      @NonNull RecyclerView diaperRecommendedProductsRV,
      @NonNull ExpandableBabySelectorBinding expandableBabySelectorLayout, @NonNull View extraSpaceView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressContainer,
      @NonNull AppCompatImageView progressIndicator,
      @NonNull TranslationTextView recommendedSizeDateTextView,
      @NonNull TranslationTextView recommendedSizeDescriptionTextView,
      @NonNull AppCompatImageView recommendedSizeDoodleImage,
      @NonNull TranslationTextView recommendedSizeTextView,
      @NonNull TranslationTextView recommendedSizeTitleTextView,
      @NonNull TranslationTextView recommendedTextView,
      @NonNull TranslationTextView sliderDownSizeCount,
      @NonNull TranslationTextView sliderUpSizeCount, @NonNull AppCompatImageView waveSeparator) {
    this.rootView = rootView;
    this.DSTRecommendationContainer = DSTRecommendationContainer;
    this.babyAlreadyArrivedLink = babyAlreadyArrivedLink;
    this.calculateAnotherFitCta = calculateAnotherFitCta;
    this.diaperOptionsTitle = diaperOptionsTitle;
    this.diaperProductsLayout = diaperProductsLayout;
    this.diaperRecommendedProducts = diaperRecommendedProductsRV;
    this.expandableBabySelectorLayout = expandableBabySelectorLayout;
    this.extraSpaceView = extraSpaceView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressIndicator = progressIndicator;
    this.recommendedSizeDateTextView = recommendedSizeDateTextView;
    this.recommendedSizeDescriptionTextView = recommendedSizeDescriptionTextView;
    this.recommendedSizeDoodleImage = recommendedSizeDoodleImage;
    this.recommendedSizeTextView = recommendedSizeTextView;
    this.recommendedSizeTitle = recommendedSizeTitleTextView;
    this.recommendedTextView = recommendedTextView;
    this.sliderDownSizeCount = sliderDownSizeCount;
    this.sliderUpSizeCount = sliderUpSizeCount;
    this.waveSeparator = waveSeparator;
  }

  /**
   * Returns the root given to bind, which is the outermost view of the tree and not the
   * DSTRecommendationContainer child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout at the top of this layout. Any other type fails the cast in
   * the return with ClassCastException, but only after all twenty lookups succeed.
   * ViewBindings.findChildViewById searches the root's descendants, so the root's own ID is never
   * matched.
   */
  @NonNull
  public static FragmentDstRecommendationBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still names the view that
    // came back null.
    int id;
    // The labeled block lets one failure path serve all twenty checks: a break skips to the code
    // after the closing brace, and the only normal exit is the return.
    missingId: {
      id = R.id.DSTRecommendationContainer;
      LinearLayout DSTRecommendationContainer = ViewBindings.findChildViewById(rootView, id);
      if (DSTRecommendationContainer == null) {
        break missingId;
      }

      id = R.id.babyAlreadyArrivedLink;
      UnderlineTextView babyAlreadyArrivedLink = ViewBindings.findChildViewById(rootView, id);
      // For example, if the container above exists but this link does not, id is
      // R.id.babyAlreadyArrivedLink at the break, and the message ends with that ID's full
      // resource name.
      if (babyAlreadyArrivedLink == null) {
        break missingId;
      }

      id = R.id.calculateAnotherFitCta;
      TranslationTextView calculateAnotherFitCta = ViewBindings.findChildViewById(rootView, id);
      if (calculateAnotherFitCta == null) {
        break missingId;
      }

      id = R.id.diaperOptionsTitle;
      TranslationTextView diaperOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaperOptionsTitle == null) {
        break missingId;
      }

      id = R.id.diaperProductsLayout;
      LinearLayout diaperProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaperProductsLayout == null) {
        break missingId;
      }

      id = R.id.diaperRecommendedProductsRV;
      RecyclerView diaperRecommendedProductsRV = ViewBindings.findChildViewById(rootView, id);
      if (diaperRecommendedProductsRV == null) {
        break missingId;
      }

      id = R.id.expandableBabySelectorLayout;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next statement.
      View expandableBabySelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableBabySelectorLayout == null) {
        break missingId;
      }
      // Runs the nested binding's bind on the found view before the remaining lookups, so any
      // failure inside it surfaces before extraSpaceView and the later IDs are checked.
      ExpandableBabySelectorBinding binding_expandableBabySelectorLayout = ExpandableBabySelectorBinding.bind(expandableBabySelectorLayout);

      id = R.id.extraSpaceView;
      View extraSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (extraSpaceView == null) {
        break missingId;
      }

      // Still assigned to id, so a missing progress bar is reported by its resource name from the
      // library's R class.
      id = com.jalvibex.library.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      AppCompatImageView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recommendedSizeDateTextView;
      TranslationTextView recommendedSizeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeDateTextView == null) {
        break missingId;
      }

      id = R.id.recommendedSizeDescriptionTextView;
      TranslationTextView recommendedSizeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.recommendedSizeDoodleImage;
      AppCompatImageView recommendedSizeDoodleImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeDoodleImage == null) {
        break missingId;
      }

      id = R.id.recommendedSizeTextView;
      TranslationTextView recommendedSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeTextView == null) {
        break missingId;
      }

      id = R.id.recommendedSizeTitleTextView;
      TranslationTextView recommendedSizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeTitleTextView == null) {
        break missingId;
      }

      id = R.id.recommendedTextView;
      TranslationTextView recommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTextView == null) {
        break missingId;
      }

      id = R.id.sliderDownSizeCount;
      TranslationTextView sliderDownSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (sliderDownSizeCount == null) {
        break missingId;
      }

      id = R.id.sliderUpSizeCount;
      TranslationTextView sliderUpSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (sliderUpSizeCount == null) {
        break missingId;
      }

      id = R.id.wave_separator;
      AppCompatImageView waveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (waveSeparator == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; many neighbouring
      // parameters share the TranslationTextView type, so a swap would still compile and bind the
      // wrong view.
      return new FragmentDstRecommendationBinding((LinearLayout) rootView, DSTRecommendationContainer,
          babyAlreadyArrivedLink, calculateAnotherFitCta, diaperOptionsTitle, diaperProductsLayout,
          diaperRecommendedProductsRV, binding_expandableBabySelectorLayout, extraSpaceView,
          progressBar, progressContainer, progressIndicator, recommendedSizeDateTextView,
          recommendedSizeDescriptionTextView, recommendedSizeDoodleImage, recommendedSizeTextView,
          recommendedSizeTitleTextView, recommendedTextView, sliderDownSizeCount, sliderUpSizeCount,
          waveSeparator);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no compile-time prompt to handle
    // a layout that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
