/*
 * Binds the no-wipes scanning preselector layout. bind resolves eight required children under a
 * ConstraintLayout root and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Several fields carry names that differ from their layout ids; for
 * example, titleText comes from tvTitle and topView from view, so renaming a field does not change
 * which view is bound. getRoot returns the root once bind has succeeded.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentScanningNoWipesPreselectorBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Filled from the btnClose id through the constructor parameter named closeButton.
    */
   public final AppCompatImageView btnClose;

   public final ButtonCentered cameraScanButton;

   public final TranslationTextView disclaimerText;

   public final ButtonCentered manualScanButton;

   public final AppCompatImageView onboardingImage;

   public final TranslationTextView titleText;

   /**
    * topView and backgroundImageView are plain View fields, so any view class under the view and
    * viewBackgroundImage ids is accepted.
    */
   public final View topView;

   public final View backgroundImageView;

   /**
    * Parameter order differs from the field declaration order; bind passes arguments in this
    * parameter order, with the disclaimer text before the title.
    */
   private FragmentScanningNoWipesPreselectorBinding(ConstraintLayout rootView, AppCompatImageView closeButton,
       ButtonCentered cameraScanButton, ButtonCentered manualScanButton,
       AppCompatImageView onboardingImage, TranslationTextView disclaimerText,
       TranslationTextView titleText, View topView, View backgroundImageView) {
      this.rootView = rootView;
      this.btnClose = closeButton;
      this.cameraScanButton = cameraScanButton;
      this.manualScanButton = manualScanButton;
      this.onboardingImage = onboardingImage;
      this.disclaimerText = disclaimerText;
      this.titleText = titleText;
      this.topView = topView;
      this.backgroundImageView = backgroundImageView;
   }

   public static FragmentScanningNoWipesPreselectorBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.btnClose;
         AppCompatImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
            break missingId;
         }

         id = R.id.cameraScanButton;
         ButtonCentered cameraScanButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cameraScanButton == null) {
            break missingId;
         }

         id = R.id.manualScanButton;
         ButtonCentered manualScanButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (manualScanButton == null) {
            break missingId;
         }

         // The layout id is onboardingImageView while the field is onboardingImage; changing the
         // layout id means changing this constant too, or the lookup returns null and bind throws.
         id = R.id.onboardingImageView;
         AppCompatImageView onboardingImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (onboardingImage == null) {
            break missingId;
         }

         id = R.id.tvDisclaimer;
         TranslationTextView disclaimerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (disclaimerText == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         TranslationTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.view;
         View topView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (topView == null) {
            break missingId;
         }

         id = R.id.viewBackgroundImage;
         View backgroundImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (backgroundImageView == null) {
            break missingId;
         }

         // The root cast runs only after all eight lookups succeed, so a root that is not a
         // ConstraintLayout surfaces as ClassCastException rather than the missing-view error.
         return new FragmentScanningNoWipesPreselectorBinding((ConstraintLayout) rootView, closeButton, cameraScanButton,
             manualScanButton, onboardingImage, disclaimerText, titleText, topView, backgroundImageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
