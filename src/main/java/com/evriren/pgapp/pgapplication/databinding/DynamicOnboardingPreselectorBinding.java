/*
 * Binds the onboarding preselector layout. inflate builds the view tree from the layout resource,
 * and bind then finds five required children by id and keeps them in final fields for callers.
 * Both inflate paths end in bind, so they share the same missing-view check. The root is kept as a
 * plain View with no cast, so bind accepts any root type.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class DynamicOnboardingPreselectorBinding implements androidx.viewbinding.ViewBinding {
   private final View rootView;

   public final LinearLayout bottomContainer;

   public final TranslationButton joinButton;

   public final LottieAnimationView dynamicOnboardingLottieAnimation;

   public final AppCompatImageView dynamicOnboardingPampersLogo;

   public final TranslationButton signinButton;

   /**
    * Parameters arrive in lookup order rather than field declaration order, with bottomContainer
    * last. A new view must take the same position here and in the call from bind.
    */
   private DynamicOnboardingPreselectorBinding(View rootView, TranslationButton joinButton,
       LottieAnimationView lottieAnimation, AppCompatImageView brandLogo,
       TranslationButton signinButton, LinearLayout bottomContainer) {
      this.rootView = rootView;
      this.joinButton = joinButton;
      this.dynamicOnboardingLottieAnimation = lottieAnimation;
      this.dynamicOnboardingPampersLogo = brandLogo;
      this.signinButton = signinButton;
      this.bottomContainer = bottomContainer;
   }

   public static DynamicOnboardingPreselectorBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      // The label and the String missingId further down may share a name, because Java keeps
      // statement labels apart from variable names.
      missingId: {
         id = R.id.dynamicOnboardingIllJoinButton;
         TranslationButton joinButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (joinButton == null) {
            break missingId;
         }

         id = R.id.dynamicOnboardingLottieAnimation;
         LottieAnimationView lottieAnimation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (lottieAnimation == null) {
            break missingId;
         }

         id = R.id.dynamicOnboardingPampersLogo;
         AppCompatImageView brandLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (brandLogo == null) {
            break missingId;
         }

         id = R.id.dynamicOnboardingSigninButton;
         TranslationButton signinButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (signinButton == null) {
            break missingId;
         }

         id = R.id.llBottomContainer;
         LinearLayout bottomContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (bottomContainer == null) {
            break missingId;
         }

         return new DynamicOnboardingPreselectorBinding(rootView, joinButton, lottieAnimation,
             brandLogo, signinButton, bottomContainer);
      }
      // getResourceName turns the numeric id into its package:type/entry form. If only the bottom
      // container is absent, the message ends with a name of the form
      // package:id/llBottomContainer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static DynamicOnboardingPreselectorBinding inflate(LayoutInflater inflater) {
      // Passes no parent, so the XML root's layout parameters are not applied and the returned
      // root is left unattached.
      return inflate(inflater, null, false);
    }

   public static DynamicOnboardingPreselectorBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, so the parent only supplies layout parameters and addView
      // below does the attaching. parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.dynamic_onboarding_preselector, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
