/*
 * Writes seven injected dependencies into fields of a ValueRevolutionHomeFeedFragment: factories
 * for the badge, cross-platform bridge, generic story, Mpf bridge, popup and generic view models,
 * plus a MyBabyFeedConfig. Every method assigns one field and nothing else, so they can run in any
 * order, and a later call replaces an earlier value.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge;
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel;
import com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel;
import com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel;

public abstract class ValueRevolutionHomeFeedFragmentInjector {
  public static void injectBadgesViewModelFactory(ValueRevolutionHomeFeedFragment instance,
      BadgeViewModel.BadgeViewModelFactory badgesViewModelFactory) {
    instance.badgesViewModelFactory = badgesViewModelFactory;
  }

  public static void injectCrossPlatformViewModelFactory(
      ValueRevolutionHomeFeedFragment instance,
      CrossPlatformBridge.CrossPlatformViewModelFactory crossPlatformViewModelFactory) {
    // Unlike the badge, story, Mpf and popup factories, which are nested in their view-model
    // classes, this factory type is nested in CrossPlatformBridge.
    instance.crossPlatformViewModelFactory = crossPlatformViewModelFactory;
  }

  /**
   * Receives a MyBabyFeedConfig, the type MyBabyFeedConfigFactory builds from remote configs.
   */
  public static void injectDstConfigProvider(ValueRevolutionHomeFeedFragment instance,
      MyBabyFeedConfig dstConfigProvider) {
    instance.dstConfigProvider = dstConfigProvider;
  }

  public static void injectGenericStoryPlayerViewModelFactory(
      ValueRevolutionHomeFeedFragment instance,
      GenericStoryViewModel.GenericStoryViewModelFactory genericStoryPlayerViewModelFactory) {
    instance.genericStoryPlayerViewModelFactory = genericStoryPlayerViewModelFactory;
  }

  public static void injectMpfBridgeViewModelFactory(ValueRevolutionHomeFeedFragment instance,
      MpfViewModel.MpfViewModelFactory mpfBridgeViewModelFactory) {
    instance.mpfBridgeViewModelFactory = mpfBridgeViewModelFactory;
  }

  public static void injectPopUpViewModelFactory(ValueRevolutionHomeFeedFragment instance,
      PopupViewModel.PopupViewModelFactory popUpViewModelFactory) {
    // This is the same PopupViewModelFactory type that EducationalPopupDialogMembersInjector
    // writes into the dialog; here it goes into the fragment's own field.
    instance.popUpViewModelFactory = popUpViewModelFactory;
  }

  /**
   * Same parameter type as injectViewModelFactory in EducationalPopupDialogMembersInjector, but stored on this
   * fragment.
   */
  public static void injectViewModelFactory(ValueRevolutionHomeFeedFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
