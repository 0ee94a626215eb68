/*
 * Writes dependencies into a HomeActivity's fields. There is one static method per field, and each
 * assigns the given object straight into the activity without checking it. The class holds no
 * state and sets no call order. Each setter only has to run before the activity reads that field,
 * and a null argument leaves the field null.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel;
import com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel;
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class HomeActivityInjector {
  public static void injectBadgesViewModelFactory(HomeActivity instance, BadgeViewModel.BadgeViewModelFactory factory) {
    instance.badgesViewModelFactory=factory;
  }
  /**
   * The catalogue configuration provider is stored in the field named contentfulRepository.
   */
  public static void injectContentfulRepository(HomeActivity instance,
                                            CatalogueConfigurationProvider catalogueConfigurationProvider) {
    instance.contentfulRepository=catalogueConfigurationProvider;
  }
  public static void injectBridgeDependency(HomeActivity instance,
                                         CrossPlatformBridge.CrossPlatformViewModelFactory factory) {
    instance.bridgeDependency=factory;
  }
  /**
   * The feed config passed in as feedManager is stored in myBabyFeature.
   */
  public static void injectMyBabyFeature(HomeActivity instance, MyBabyFeedConfig feedManager) {
    instance.myBabyFeature=feedManager;
  }
  public static void injectViewModelFactory(HomeActivity instance,
                                            HomeViewModel.HomeViewModelFactory factory) {
    instance.homeViewModelFactory=factory;
  }
  public static void injectMbsEngineFactory(HomeActivity instance, MbsViewModel.Factory factory) {
    instance.mbsEngineFactory=factory;
  }
  /**
   * AccountViewModel's factory is stored in mainViewModelFactory.
   */
  public static void injectMainViewModelFactory(HomeActivity instance, AccountViewModel.Factory factory) {
    instance.mainViewModelFactory=factory;
  }
  /**
   * The parameter is the general ViewModelProvider.Factory type, so any factory fits this field.
   */
  public static void injectValueRevolutionViewModelFactory(HomeActivity instance, ViewModelProvider.Factory factory) {
    instance.valueRevolutionViewModelFactory=factory;
  }
}
