/*
 * Gives typed access to the views of the first scan onboarding step: a ConstraintLayout root
 * holding two buttons, an included header, an image, a heading and an optional spacer. bind finds
 * each required child, wraps the header in its own binding and calls the private constructor,
 * whose parameter order differs from the field order; getRoot returns the root. The fields carry
 * no nullness annotations, but only spaceView can end up null.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBScanOnBoardingStep1Binding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final ConstraintLayout container;

   public final DeRegistrationHeaderBinding deRegistrationHeader;

   /**
    * Filled from the view with id txtHeading, not from an id named headingText.
    */
   public final TranslationTextView headingText;

   public final TranslationButton btnPrimary;

   public final TranslationTextView btnSecondary;

   public final View spaceView;

   /**
    * Filled from R.id.step1Img; the constructor takes it as stepImage.
    */
   public final AppCompatImageView step1Img;

   /**
    * Arguments come as primary button, secondary button, header, container, spacer, image,
    * heading. ConstraintLayout and TranslationTextView each appear twice, so swapped arguments
    * would still compile.
    */
   private JoinUsVarBScanOnBoardingStep1Binding(ConstraintLayout rootView, TranslationButton primaryButton,
       TranslationTextView secondaryButton, DeRegistrationHeaderBinding deRegistrationHeader,
       ConstraintLayout container, View spaceView, AppCompatImageView stepImage,
       TranslationTextView headingText) {
      this.rootView = rootView;
      this.btnPrimary = primaryButton;
      this.btnSecondary = secondaryButton;
      this.deRegistrationHeader = deRegistrationHeader;
      this.container = container;
      this.spaceView = spaceView;
      this.step1Img = stepImage;
      this.headingText = headingText;
   }

   public static JoinUsVarBScanOnBoardingStep1Binding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         // Required checks run btnPrimary, btnSecondary, deRegistrationHeader, step1Img,
         // txtHeading. The first null wins, so with btnSecondary and txtHeading both absent the
         // error names btnSecondary.
         id = R.id.btnPrimary;
         TranslationButton primaryButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (primaryButton == null) {
            break missingId;
         }

         id = R.id.btnSecondary;
         TranslationTextView secondaryButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (secondaryButton == null) {
            break missingId;
         }

         id = R.id.deRegistrationHeader;
         View deRegistrationHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (deRegistrationHeader == null) {
            break missingId;
         }
         DeRegistrationHeaderBinding deRegistrationHeader2 = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

         // Same object as rootView; the cast throws ClassCastException if the root is not a
         // ConstraintLayout.
         ConstraintLayout container = (ConstraintLayout) rootView;

         // spaceView is optional and may be null.
         View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.spaceView);

         id = R.id.step1Img;
         AppCompatImageView stepImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (stepImage == null) {
            break missingId;
         }

         id = R.id.txtHeading;
         TranslationTextView headingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (headingText == null) {
            break missingId;
         }

         return new JoinUsVarBScanOnBoardingStep1Binding((ConstraintLayout) rootView, primaryButton, secondaryButton,
             deRegistrationHeader2, container, spaceView, stepImage, headingText);
      }
      // id still holds the failing lookup's id here, which getResourceName turns into the readable
      // name in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
