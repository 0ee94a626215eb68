package com.evriren.pgapp.pgapplication.app.di;

import javax.inject.Provider;

/**
 * Root of the hand-written Dagger graph, written by build/gen_graph.py from the classes that compile:
 * every binding through the factory file of the tree where there is one, every injected field
 * through its injector file, and a factory in the DispatchingAndroidInjector for each Activity,
 * Fragment, Service and Receiver that has @Inject members. Application singletons, except view
 * models, views, fragments, dialogs and adapters. Regenerate it, don't edit it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponentBuilder implements PgAppComponent {
  private final AppModule appModule;
  private final java.util.Map<String, Provider<dagger.android.AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
  private final java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModels = new java.util.LinkedHashMap<>();
  private final Provider p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19;
  private final Provider p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39;
  private final Provider p40, p41, p42, p43, p44, p45, p46, p47, p48, p49, p50, p51, p52, p53, p54, p55, p56, p57, p58, p59;
  private final Provider p60, p61, p62, p63, p64, p65, p66, p67, p68, p69, p70, p71, p72, p73, p74, p75, p76, p77, p78, p79;
  private final Provider p80, p81, p82, p83, p84, p85, p86, p87, p88, p89, p90, p91, p92, p93, p94, p95, p96, p97, p98, p99;
  private final Provider p100, p101, p102, p103, p104, p105, p106, p107, p108, p109, p110, p111, p112, p113, p114, p115, p116, p117, p118, p119;
  private final Provider p120, p121, p122, p123, p124, p125, p126, p127, p128, p129, p130, p131, p132, p133, p134, p135, p136, p137, p138, p139;
  private final Provider p140, p141, p142, p143, p144, p145, p146, p147, p148, p149, p150, p151, p152, p153, p154, p155, p156, p157, p158, p159;
  private final Provider p160, p161, p162, p163, p164, p165, p166, p167, p168, p169, p170, p171, p172, p173, p174, p175, p176, p177, p178, p179;
  private final Provider p180, p181, p182, p183, p184, p185, p186, p187, p188, p189, p190, p191, p192, p193, p194, p195, p196, p197, p198, p199;
  private final Provider p200, p201, p202, p203, p204, p205, p206, p207, p208, p209, p210, p211, p212, p213, p214, p215, p216, p217, p218, p219;
  private final Provider p220, p221, p222, p223, p224, p225, p226, p227, p228, p229, p230, p231, p232, p233, p234, p235, p236, p237, p238, p239;
  private final Provider p240, p241, p242, p243, p244, p245, p246, p247, p248, p249, p250, p251, p252, p253, p254, p255, p256, p257, p258, p259;
  private final Provider p260, p261, p262, p263, p264, p265, p266, p267, p268, p269, p270, p271, p272, p273, p274, p275, p276, p277, p278, p279;
  private final Provider p280, p281, p282, p283, p284, p285, p286, p287, p288, p289, p290, p291, p292, p293, p294, p295, p296, p297, p298, p299;
  private final Provider p300, p301, p302, p303, p304, p305, p306, p307, p308, p309, p310, p311, p312, p313, p314, p315, p316, p317, p318, p319;
  private final Provider p320, p321, p322, p323, p324, p325, p326, p327, p328, p329, p330, p331, p332, p333, p334, p335, p336, p337, p338, p339;
  private final Provider p340, p341, p342, p343, p344, p345, p346, p347, p348, p349, p350, p351, p352, p353, p354, p355, p356, p357, p358, p359;
  private final Provider p360, p361, p362, p363, p364, p365, p366, p367, p368, p369, p370, p371, p372, p373, p374, p375, p376, p377, p378, p379;
  private final Provider p380, p381, p382, p383, p384, p385, p386, p387, p388, p389, p390, p391, p392, p393, p394, p395, p396, p397, p398, p399;
  private final Provider p400, p401, p402, p403, p404, p405, p406, p407, p408, p409, p410, p411, p412, p413, p414, p415, p416, p417, p418, p419;
  private final Provider p420, p421, p422, p423, p424, p425, p426, p427, p428, p429, p430, p431, p432, p433, p434, p435, p436, p437, p438, p439;
  private final Provider p440, p441, p442, p443, p444, p445, p446, p447, p448, p449, p450, p451, p452, p453, p454, p455, p456, p457, p458, p459;
  private final Provider p460, p461, p462, p463, p464, p465, p466, p467, p468, p469, p470, p471, p472, p473, p474, p475, p476, p477, p478, p479;
  private final Provider p480, p481, p482, p483, p484, p485, p486, p487, p488, p489, p490, p491, p492, p493, p494, p495, p496, p497, p498, p499;
  private final Provider p500, p501, p502, p503, p504, p505, p506, p507, p508, p509, p510, p511, p512, p513, p514, p515, p516, p517, p518, p519;
  private final Provider p520, p521, p522;

  private DaggerAppComponentBuilder(AppModule appModule) {
    this.appModule = appModule;
    p0 = singleton(() -> dagger.android.DispatchingAndroidInjector_Factory.newInstance(java.util.Collections.emptyMap(), injectors));
    p1 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.ScreenFactory());
    p2 = AppContextFactory.create(appModule);
    p3 = singleton(() -> new com.evriren.pgapp.common.EnvironmentResolver((android.content.Context) p2.get()));
    p4 = singleton(() -> com.evriren.pgapp.common.RegionChecker_Factory.newInstance((com.evriren.pgapp.common.EnvironmentResolver) p3.get()));
    p5 = singleton(() -> com.evriren.pgapp.common.EnvironmentConfigImpl_Factory.newInstance((com.evriren.pgapp.common.EnvironmentResolver) p3.get(), (com.evriren.pgapp.common.RegionChecker) p4.get()));
    p6 = p5;
    p7 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaultsProvider.createDefaults());
    p8 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProviderFactory.newProvider());
    p9 = singleton(() -> new com.evriren.pgapp.preferences.AppPreferences((android.content.Context) p2.get()));
    p10 = singleton(() -> com.evriren.pgapp.pgapplication.jalvibex.JalvibexManagerImpl_Factory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p11 = p10;
    p12 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigsFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaults) p7.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProvider) p8.get(), (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p11.get()));
    p13 = singleton(() -> com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoaderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p14 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p15 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsCounter((com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p16 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p17 = singleton(() -> com.evriren.pgapp.account.AccountManagerWrapper_Factory.newInstance((android.content.Context) p2.get()));
    p18 = singleton(() -> com.evriren.pgapp.account.AccountFactory_Factory.newInstance((com.evriren.pgapp.account.AccountManagerWrapper) p17.get()));
    p19 = singleton(() -> com.evriren.pgapp.account.PgAccountManager_Factory.newInstance((com.evriren.pgapp.account.AccountManagerWrapper) p17.get(), (com.evriren.pgapp.account.AccountFactory) p18.get()));
    p20 = p12;
    p21 = singleton(() -> com.evriren.pgapp.locale.LocaleFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get()));
    p22 = singleton(() -> com.evriren.pgapp.translation.TranslationManagerFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.locale.LocaleResolver) p21.get()));
    p23 = singleton(() -> com.evriren.pgapp.locale.EnglishLocaleResolverFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get()));
    p24 = singleton(() -> com.evriren.pgapp.translation.TranslationLocaleProviderFactory.newInstance((com.evriren.pgapp.translation.translationManager) p22.get(), (com.evriren.pgapp.locale.LocaleResolver) p21.get(), (com.evriren.pgapp.locale.EnglishLocaleResolver) p23.get()));
    p25 = p12;
    p26 = singleton(() -> com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider_Factory.newInstance((com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigFirebaseProvider) p25.get()));
    p27 = p12;
    p28 = singleton(() -> com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider_Factory.newInstance((com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigFirebaseProvider) p27.get()));
    p29 = p12;
    p30 = singleton(() -> com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider_Factory.newInstance((com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigFirebaseProvider) p29.get()));
    p31 = p12;
    p32 = singleton(() -> com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider_Factory.newInstance((com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigFirebaseProvider) p31.get()));
    p33 = singleton(() -> com.evriren.pgapp.api.interceptors.TokenInterceptor_Factory.newInstance((com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.evriren.pgapp.api.firebase.AzureApiTokenProvider) p20.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider) p26.get(), (com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider) p28.get(), (com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider) p30.get(), (com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider) p32.get()));
    p34 = singleton(() -> com.evriren.pgapp.api.services.PgClient_Factory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.api.interceptors.TokenInterceptor) p33.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.api.firebase.AzureApiTokenProvider) p20.get()));
    p35 = p12;
    p36 = p12;
    p37 = singleton(() -> com.evriren.pgapp.api.apithrottling.ApiThrottlingConfigProvider_Factory.newInstance((com.evriren.pgapp.api.apithrottling.ApiThrottlingConfigFirebaseProvider) p36.get()));
    p38 = singleton(() -> com.evriren.pgapp.api.apithrottling.ApiThrottleManager_Factory.newInstance((com.evriren.pgapp.api.apithrottling.ApiThrottlingConfigProvider) p37.get()));
    p39 = singleton(() -> new com.evriren.pgapp.api.repositories.PgRepository((com.evriren.pgapp.api.services.PgClient) p34.get(), (com.evriren.pgapp.api.firebase.TranslationsProjectIdProvider) p35.get(), (com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider) p26.get(), (com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider) p28.get(), (com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider) p30.get(), (com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider) p32.get(), (com.evriren.pgapp.api.apithrottling.ApiThrottleManager) p38.get()));
    p40 = singleton(() -> com.evriren.pgapp.pgapplication.biometric.KeyRotateHelperFactory.newInstance());
    p41 = singleton(() -> com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStoreFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.biometric.KeyRotateHelper) p40.get()));
    p42 = singleton(() -> com.evriren.pgapp.pgapplication.okta.OktaAuthManagerFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore) p41.get()));
    p43 = singleton(() -> new com.evriren.pgapp.pgapplication.app.PgAppHolder((android.content.Context) p2.get()));
    p44 = singleton(() -> com.pg.analytics.ScreenNameManagerFactory.newInstance((com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p45 = singleton(() -> com.pg.analytics.AnalyticsJsonMapperFactory.createPoints((com.pg.analytics.ScreenNameManager) p44.get()));
    p46 = singleton(() -> com.pg.analytics.SegmentAnalyticsWrapperFactory.newInstance((android.content.Context) p2.get(), (com.pg.analytics.AnalyticsJsonMapper) p45.get(), (com.pg.analytics.ScreenNameManager) p44.get()));
    p47 = singleton(() -> com.pg.analytics.IdentityPropertiesBuilderFactory.createItem());
    p48 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.ABTestTrackingConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p49 = p48;
    p50 = singleton(() -> com.pg.analytics.DeviceOrientationProviderFactory.createInfo((android.content.Context) p2.get()));
    p51 = singleton(() -> com.pg.analytics.AnalyticsEventBuilderFactory.newInstance((com.pg.analytics.AppInfo) p49.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.pg.analytics.DeviceOrientationProvider) p50.get()));
    p52 = singleton(() -> com.pg.analytics.AnalyticsTrackerFactory.newInstance((com.pg.analytics.SegmentAnalyticsWrapper) p46.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.pg.analytics.IdentityPropertiesBuilder) p47.get(), (com.pg.analytics.AnalyticsEventBuilder) p51.get(), (com.pg.analytics.AppInfo) p49.get()));
    p53 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory((com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p54 = singleton(() -> com.evriren.pgapp.pgapplication.market.MarketFeatureFlagsFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p55 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p56 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p57 = singleton(() -> com.evriren.pgapp.pgapplication.ui.SplashStateFactory.newInstance());
    p58 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures((com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemProvider) p55.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p59 = singleton(() -> new com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager((android.content.Context) p2.get()));
    p60 = singleton(() -> com.evriren.pgapp.locale.AppLocaleResolverFactory.newInstance((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.locale.LocaleResolver) p21.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get()));
    p61 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p62 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.DeviceIdProviderFactory.newInstance((android.content.Context) p2.get()));
    p63 = singleton(() -> new com.evriren.pgapp.pgapplication.translation.TranslationStore((android.content.Context) p2.get()));
    p64 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.DeviceInfoProviderFactory.newInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceIdProvider) p62.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p65 = singleton(() -> com.evriren.pgapp.common.utilities.PlainObjectProvider.createPlainObject());
    p66 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.CacheFileStoreFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.common.utilities.ImageUtils) p65.get()));
    p67 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCacheFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get()));
    p68 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReaderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p69 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelperFactory.newInstance((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get(), (com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache) p67.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (android.content.Context) p2.get()));
    p70 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModelFactory.newInstance((com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get()));
    p71 = singleton(() -> injectProfileManager(com.evriren.pgapp.pgapplication.ui.profile.ProfileManagerFactory.newInstance((com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager) p59.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p11.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get())));
    p72 = p71;
    p73 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p74 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.RemoteConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p75 = singleton(() -> com.evriren.pgapp.pgapplication.abtesting.AbTestingConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider) p73.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get()));
    p76 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependentFactory.newInstance((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.pg.api.service.ProfileService) p72.get()));
    p77 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p78 = singleton(() -> com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p79 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.ProfilePrivacyFlags());
    p80 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p81 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.NotificationPermissionCheckerFactory.newInstance((android.content.Context) p2.get()));
    p82 = singleton(() -> com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanningViewModelFactory.create());
    p83 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStoreFactory.newInstance());
    p84 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.BaseProvider.createHolder());
    p85 = singleton(() -> com.evriren.pgapp.pgapplication.deeplink.DeeplinkHelperFactory.createHelper());
    p86 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.providers.WebViewConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p87 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.CommonManagerProvider.createCommonManager());
    p88 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.CommonServiceProvider.createCommonService());
    p89 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.CommonUseCaseProvider.createCommonUseCase());
    p90 = singleton(() -> com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p91 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.RewardsBannerConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p92 = singleton(() -> com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledStateFactory.createScanningState());
    p93 = singleton(() -> com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState) p92.get()));
    p94 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p95 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigRemoteSource_Factory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p96 = p95;
    p97 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.domain.SoundLabelProvider((com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigProvider) p96.get()));
    p98 = p97;
    p99 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.domain.PreferencesSeenCardStoreFactory.newInstance((com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p100 = p99;
    p101 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaPrioritisationConfigRemoteSource_Factory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p102 = p101;
    p103 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.domain.CompletedContentCardProviderFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p104 = p103;
    p105 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.domain.StoryUseCaseFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore) p100.get(), (com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaPrioritisationConfigProvider) p102.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryRepositoryProvider) p104.get()));
    p106 = p105;
    p107 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.domain.OrderLabelProvider((com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter) p106.get()));
    p108 = p107;
    p109 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.RemoteHeaderCopyConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p110 = p109;
    p111 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.presentation.DefaultHomeFeedHighlightSectionConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p112 = p111;
    p113 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures) p58.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider) p90.get(), (com.evriren.pgapp.pgapplication.ui.RewardsBannerConfigProvider) p91.get(), (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get(), (com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider) p94.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryPreferencesProvider) p98.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryPresenterProvider) p108.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardProvider) p110.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.StoryContentProvider) p112.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider) p26.get()));
    p114 = singleton(() -> com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelperFactory.newInstance((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get(), (com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache) p67.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get(), (android.content.Context) p2.get()));
    p115 = singleton(() -> com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper_Factory.newInstance((com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache) p67.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get(), (android.content.Context) p2.get()));
    p116 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.BabyAgeRangeProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p117 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.OnboardingConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p118 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolverFactory.newInstance((com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.authentication.OnboardingConfigProvider) p117.get()));
    p119 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupsConfigurationProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p120 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolverFactory.newInstance((com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupsConfigurationProvider) p119.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p121 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.MaintenanceScreensConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p122 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.memberbenefits.TierBenefitsViewModel((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p123 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.OneTrustConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p124 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.OneTrustManagerFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.OneTrustConfigProvider) p123.get()));
    p125 = singleton(() -> com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailPresenterFactory.newInstance());
    p126 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.changeemailaddress.DependentHostFragment((com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailPresenter) p125.get()));
    p127 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProviderFactory.newInstance((android.content.Context) p2.get()));
    p128 = singleton(() -> com.evriren.pgapp.pgapplication.ui.splashpreselector.OnBoardingRouterFactory.newInstance((com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get()));
    p129 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.AppDependencies((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures) p58.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p11.get(), (com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer) p77.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.profile.ProfilePrivacyFlags) p79.get(), (com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider) p80.get(), (com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker) p81.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanActionCardPrefs) p82.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore) p83.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.pgapplication.ui.common.providers.WebViewConfigProvider) p86.get(), (com.evriren.pgapp.pgapplication.ui.common.CommonManager) p87.get(), (com.evriren.pgapp.pgapplication.ui.common.CommonService) p88.get(), (com.evriren.pgapp.pgapplication.ui.common.CommonUseCase) p89.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics) p113.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper) p114.get(), (com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper) p115.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.common.BabyAgeRangeProvider) p116.get(), (com.evriren.pgapp.api.firebase.AzureApiTokenProvider) p20.get(), (com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver) p118.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider) p26.get(), (com.evriren.pgapp.pgapplication.ui.MaintenanceScreensConfigProvider) p121.get(), (com.evriren.pgapp.pgapplication.ui.memberbenefits.TierBenefitsViewModel) p122.get(), (com.evriren.pgapp.pgapplication.ui.profile.OneTrustManager) p124.get(), (com.evriren.pgapp.pgapplication.ui.changeemailaddress.DependentHostFragment) p126.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider) p127.get(), (com.evriren.pgapp.pgapplication.ui.splashpreselector.OnBoardingRouter) p128.get()));
    p130 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.AuthManagerProvider.newInstance());
    p131 = singleton(() -> com.evriren.pgapp.pgapplication.ui.authentication.AuthCoordinatorProvider.newInstance());
    p132 = singleton(() -> com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdateNotifierFactory.newNotifier());
    p133 = singleton(() -> com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilderFactory.createBuilder());
    p134 = singleton(() -> com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDeepLinkHandlerFactory.newInstance((com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdateNotifier) p132.get(), (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get()));
    p135 = singleton(() -> com.evriren.pgapp.pgapplication.pushnotification.PushUriHelperFactory.newInstance());
    p136 = singleton(() -> com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationFactoryFactory.newInstance((com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDeepLinkHandler) p134.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.pushnotification.PushUriHelper) p135.get()));
    p137 = singleton(() -> com.evriren.pgapp.pgapplication.app.lifecycle.AppLifecycleManagerFactory.newInstance((com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get()));
    p138 = p137;
    p139 = singleton(() -> com.evriren.pgapp.pgapplication.braze.BrazeManagerFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.pushnotification.PgBrazeNotificationFactory) p136.get(), (com.evriren.pgapp.pgapplication.app.lifecycle.AppLifecycleService) p138.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p140 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentGenderCodeResolverFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p141 = singleton(() -> new com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules((com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get()));
    p142 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p143 = singleton(() -> new com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules((com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider) p142.get()));
    p144 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.FormValidator((com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules) p141.get(), (com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules) p143.get()));
    p145 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.survey.RemoteSurveyConfigurationProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p146 = p145;
    p147 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper((com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get()));
    p148 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository((com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get()));
    p149 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.EmailValidationConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p150 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p151 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.ProfileFlagFactory.newInstance());
    p152 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoaderFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get()));
    p153 = singleton(() -> com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProviderFactory.newInstance((com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p154 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.ProfileScreenConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p155 = singleton(() -> com.evriren.pgapp.common.utilities.AppExecutorsProvider.createAppExecutors());
    p156 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModelFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (com.evriren.pgapp.common.utilities.AppExecutors) p155.get(), (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.common.RegionChecker) p4.get()));
    p157 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingAnalyticsReporterFactory.newInstance((com.pg.analytics.AnalyticsTracker) p52.get(), (com.pg.analytics.AnalyticsEventBuilder) p51.get()));
    p158 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.HomeFeedConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get()));
    p159 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperimentFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p160 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingAnalyticsEventsFactory.newInstance((com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment) p159.get()));
    p161 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p162 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalyticsFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingAnalyticsReporter) p157.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader) p152.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider) p158.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingAnalyticsEvents) p160.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider) p161.get()));
    p163 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantConfigProviderFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p164 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantResolverFactory.newInstance((com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupsConfigurationProvider) p119.get(), (com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantConfigProvider) p163.get()));
    p165 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManagerFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p166 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p167 = singleton(() -> com.evriren.pgapp.pgapplication.biometric.KeystoreCipherFactory.newInstance());
    p168 = singleton(() -> com.evriren.pgapp.pgapplication.biometric.BiometricAuthManagerFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.biometric.KeystoreCipher) p167.get()));
    p169 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.FeedViewModelDependencies((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.ui.authentication.AuthManager) p130.get(), (com.evriren.pgapp.pgapplication.ui.authentication.AuthCoordinator) p131.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.braze.BrazeManager) p139.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentGenderCodeResolver) p140.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager) p59.get(), (com.evriren.pgapp.pgapplication.utilities.FormValidator) p144.get(), (com.evriren.pgapp.pgapplication.ui.survey.SurveyLiveDataProvider) p146.get(), (com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper) p147.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository) p148.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.authentication.EmailValidationConfigProvider) p149.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get(), (com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider) p80.get(), (com.evriren.pgapp.pgapplication.ui.profile.ProfileFlag) p151.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider) p73.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader) p152.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.ui.profile.ProfileScreenConfigProvider) p154.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModel) p156.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics) p162.get(), (com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantResolver) p164.get(), (com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver) p118.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionConfigProvider) p166.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore) p83.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager) p168.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore) p41.get()));
    p170 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory((com.evriren.pgapp.pgapplication.ui.common.AppDependencies) p129.get(), (com.evriren.pgapp.pgapplication.viewmodels.FeedViewModelDependencies) p169.get()));
    p171 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory((com.evriren.pgapp.pgapplication.ui.common.AppDependencies) p129.get()));
    p172 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.ListFactory());
    p173 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.HomeScanningCtaRepository((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p174 = singleton(() -> com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferencesProvider.create());
    p175 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.RedemptionBrowserSelector((com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures) p58.get()));
    p176 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher((com.evriren.pgapp.pgapplication.ui.redemption.RedemptionBrowserSelector) p175.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get()));
    p177 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper_Factory.newInstance((com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p178 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p179 = singleton(() -> com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferencesFactory.newInstance());
    p180 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModelFactory.newInstance());
    p181 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.config.BottomBarConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p182 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p183 = singleton(() -> com.evriren.pgapp.pgapplication.deeplink.DeeplinkParamsBuilderFactory.createBuilder());
    p184 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationStateFactory.newInstance());
    p185 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelperFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p186 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone.BabyMilestoneConfigFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelper) p185.get()));
    p187 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.SectionVisibilityTrackerFactory.newInstance());
    p188 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepositoryFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p189 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentingFeedFactory.provideInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState) p184.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone.BabyMilestoneConfig) p186.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.SectionVisibilityTracker) p187.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository) p188.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get()));
    p190 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore.ParentLifeExploreVisibilityFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader) p152.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment) p159.get()));
    p191 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeArticleTrackerFactory.newInstance());
    p192 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ParentLifeArticleHelperFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeArticleTracker) p191.get()));
    p193 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.DateFormatterFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p194 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModelFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState) p184.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore.ParentLifeExploreVisibility) p190.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ParentLifeArticleHelper) p192.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository) p188.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider) p161.get()));
    p195 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickImpressionTrackerFactory.newInstance());
    p196 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModelFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState) p184.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickImpressionTracker) p195.get()));
    p197 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapperFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager) p189.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel) p194.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel) p196.get()));
    p198 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p199 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p200 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepositoryFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get()));
    p201 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader) p178.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p202 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p203 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager((android.content.Context) p2.get()));
    p204 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p205 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor());
    p206 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper((com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get()));
    p207 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactoryImpl());
    p208 = p207;
    p209 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.domain.UuidGenerator());
    p210 = p209;
    p211 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelperFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get()));
    p212 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenterFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider) p90.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get()));
    p213 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.HomeViewModelDependencies((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.home.ListFactory) p172.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.authentication.AuthManager) p130.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.ui.home.HomeScanningCtaRepository) p173.get(), (com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferences) p174.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker) p81.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher) p176.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper) p177.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository) p148.get(), (com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader) p178.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences) p179.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel) p180.get(), (com.evriren.pgapp.pgapplication.ui.home.config.BottomBarConfigProvider) p181.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider) p182.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader) p152.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider) p183.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper) p197.get(), (com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider) p198.get(), (com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider) p199.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository) p200.get(), (com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider) p201.get(), (com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider) p202.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider) p204.get(), (com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper) p206.get(), (com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory) p208.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider) p210.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore) p83.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter) p212.get(), (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get()));
    p214 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory((com.evriren.pgapp.pgapplication.viewmodels.HomeViewModelDependencies) p213.get()));
    p215 = p140;
    p216 = singleton(() -> com.pg.service.dependent.DependentFormHelperFactory.createDependentService((com.pg.api.service.ApiKeyResolver) p215.get()));
    p217 = singleton(() -> new com.pg.service.dependent.DependentService((com.pg.api.service.ProfileService) p72.get()));
    p218 = p217;
    p219 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.DependentPreferencesFactory.newInstance());
    p220 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory((com.pg.service.dependent.DependentFormHelper) p216.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.utilities.FormValidator) p144.get(), (com.pg.service.dependent.DependentRepository) p218.get(), (com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences) p219.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p221 = unscoped(() -> viewModels);
    p222 = singleton(() -> new com.evriren.pgapp.pgapplication.app.viewmodel.PgViewModelFactory((java.util.Map) p221.get()));
    p223 = p222;
    p224 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p225 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail.TransactionDetailConfigLoader((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p226 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader) p224.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail.TransactionDetailConfigLoader) p225.get(), (com.evriren.pgapp.common.RegionChecker) p4.get()));
    p227 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.CouponTimerFlowData());
    p228 = singleton(() -> com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStoreFactory.newInstance());
    p229 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel.CatalogueViewModelFactory((com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.CouponTimerFlowData) p227.get(), (com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore) p228.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get()));
    p230 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get()));
    p231 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.rasp.RaspViewModel.Factory((com.pg.analytics.AnalyticsTracker) p52.get()));
    p232 = singleton(() -> com.evriren.pgapp.api.utilities.NetworkUtils_Factory.newInstance((android.content.Context) p2.get()));
    p233 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.OrientationConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p234 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.InAppReviewHelper((android.content.Context) p2.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p235 = singleton(() -> com.pg.analytics.ApiErrorTrackerFactory.createProduct((com.pg.analytics.AnalyticsTracker) p52.get()));
    p236 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.AdvertisingIdProviderFactory.newInstance((android.content.Context) p2.get(), (com.evriren.pgapp.common.utilities.AppExecutors) p155.get()));
    p237 = singleton(() -> new com.evriren.pgapp.common.utilities.DeviceInfo((android.content.Context) p2.get()));
    p238 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get()));
    p239 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.CommonDependencies((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.utilities.AdvertisingIdProvider) p236.get(), (com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get(), (com.evriren.pgapp.common.utilities.AppExecutors) p155.get(), (com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get(), (com.evriren.pgapp.common.utilities.DeviceInfo) p237.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.api.utilities.NetworkUtils) p232.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository) p200.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore) p238.get(), (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager) p168.get()));
    p240 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel.Factory((com.evriren.pgapp.pgapplication.ui.common.AppDependencies) p129.get(), (com.evriren.pgapp.pgapplication.ui.common.CommonDependencies) p239.get()));
    p241 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p242 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsViewModel.ActionCardsViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsConfigProvider) p241.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get()));
    p243 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.SignInOptionsFactory());
    p244 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GdprPopOverModelProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p245 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate.RegistrationUpdateHelper((com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p246 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafErrorDialogFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p247 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafRegErrorMapper((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafErrorDialogFactory) p246.get()));
    p248 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.ReferralCodeRepository((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafRegErrorMapper) p247.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.pg.api.service.ProfileService) p72.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p249 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailUseCase((com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p250 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.dialogs.OtpErrorDialogFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p251 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.RegistrationDependencies((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.utilities.SignInOptionsFactory) p243.get(), (com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GdprPopOverModelProvider) p244.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory) p53.get(), (com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper) p147.get(), (com.evriren.pgapp.pgapplication.utilities.FormValidator) p144.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.pg.service.dependent.DependentRepository) p218.get(), (com.pg.service.dependent.DependentFormHelper) p216.get(), (com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider) p73.get(), (com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate.RegistrationUpdateHelper) p245.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager) p168.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore) p41.get(), (com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.ReferralCodeRepository) p248.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailUseCase) p249.get(), (com.evriren.pgapp.pgapplication.ui.authentication.dialogs.OtpErrorDialogFactory) p250.get(), (com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver) p118.get()));
    p252 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory((com.evriren.pgapp.pgapplication.ui.authentication.RegistrationDependencies) p251.get()));
    p253 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p254 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.authentication.AccountsExceededTracker((com.pg.analytics.AnalyticsTracker) p52.get()));
    p255 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentAdapterFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p256 = singleton(() -> com.evriren.pgapp.pgapplication.coroutines.MainDispatcherFactory.provideMainDispatcher());
    p257 = singleton(() -> com.evriren.pgapp.pgapplication.ui.badges.BadgeProviderFactory.createBuilder());
    p258 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel.BadgeViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore) p257.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get()));
    p259 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackEmptyStateProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p260 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p261 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.ApiErrorCheckerModule.provideApiErrorChecker((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p262 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.TextHighlighter((android.content.Context) p2.get()));
    p263 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferExpiryFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p264 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferExpiryFormatter) p263.get()));
    p265 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.ServiceUnavailabilityChecker());
    p266 = singleton(() -> com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferencesProvider.createPreferences());
    p267 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackRepository((com.pg.api.service.ProfileService) p72.get()));
    p268 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackQuarterFormatter((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get()));
    p269 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackSuccessScreenTranslationModelFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p270 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackSuccessScreenModelSelector((com.evriren.pgapp.pgapplication.ui.cashback.CashBackSuccessScreenTranslationModelFactory) p269.get()));
    p271 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatusChecker());
    p272 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModelFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p273 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModelSelector((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModelFactory) p272.get()));
    p274 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory((com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackEmptyStateProvider) p259.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider) p260.get(), (com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker) p81.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel) p180.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.utilities.ApiErrorChecker) p261.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFormatter) p264.get(), (com.evriren.pgapp.pgapplication.utilities.ServiceUnavailabilityChecker) p265.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferences) p266.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackRepository) p267.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackQuarterFormatter) p268.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackSuccessScreenModelSelector) p270.get(), (com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatusChecker) p271.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics) p113.get(), (com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModelSelector) p273.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p275 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.CashBackStateMapper((com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatusChecker) p271.get()));
    p276 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionIdsModule.provideSectionIdsProvider());
    p277 = singleton(() -> new com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator((com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get()));
    p278 = singleton(() -> com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftPresenterFactory.newPresenter());
    p279 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository) p148.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get()));
    p280 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardSource((com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker) p279.get()));
    p281 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.ReferralNotificationFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get()));
    p282 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.AutoTransferTextFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get()));
    p283 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubSingleLiveEventFactory.newInstance());
    p284 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.SurveyCardStoreFactory.newInstance());
    p285 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get()));
    p286 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.FeedCompletionTracker());
    p287 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.HomeContentCards((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p288 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.LatestCardFeed((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p289 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker((com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider) p90.get()));
    p290 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBAViewModel((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider) p158.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper) p285.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get()));
    p291 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.StoryCacheExpirationProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p292 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardManager((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p293 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCaseFactory.createUseCase());
    p294 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain.CarouselSectionHeaderCopy((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardProvider) p110.get()));
    p295 = p294;
    p296 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleModeCalculator());
    p297 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleResultCalculator());
    p298 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data.BabyAgeTextFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p299 = p298;
    p300 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter((android.content.Context) p2.get()));
    p301 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelConfigLoader((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p302 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p303 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeatureFlagHelper((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get()));
    p304 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.RedemptionFeedbackLoopProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p305 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.NetworkStatusObserver((android.content.Context) p2.get()));
    p306 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedDependencies((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionIdsProvider) p276.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator) p277.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore) p238.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.ui.authentication.AuthManager) p130.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferences) p266.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtPreferences) p278.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardSource) p280.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker) p279.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.home.ReferralNotificationFormatter) p281.get(), (com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.AutoTransferTextFormatter) p282.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore) p83.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubSingleLiveEvent) p283.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.SurveyCardStore) p284.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider) p158.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper) p285.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics) p162.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.FeedCompletionTracker) p286.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeContentCards) p287.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.LatestCardFeed) p288.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker) p289.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider) p260.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.common.utilities.AppExecutors) p155.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider) p204.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBAViewModel) p290.get(), (com.evriren.pgapp.pgapplication.ui.inappmedia.StoryCacheExpirationProvider) p291.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardManager) p292.get(), (com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper) p206.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider) p210.get(), (com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory) p208.get(), (com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsConfigProvider) p241.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter) p106.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore) p100.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase) p293.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain.PromoContent) p295.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleModeCalculator) p296.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleResultCalculator) p297.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data.PromoDataSource) p299.get(), (com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter) p300.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelConfigLoader) p301.get(), (com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore) p257.get(), (com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaConfigProvider) p302.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeatureFlagHelper) p303.get(), (com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache) p67.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionFeedbackLoopProvider) p304.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.NetworkStatusObserver) p305.get()));
    p307 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory((com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedDependencies) p306.get()));
    p308 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCardsViewModel((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p309 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.CouponsRedemptionConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p310 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel.Factory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider) p260.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider) p202.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCardsViewModel) p308.get(), (com.evriren.pgapp.pgapplication.ui.redemption.CouponsRedemptionConfigProvider) p309.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences) p179.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p311 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p312 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackAdapterFactory.createAdapter((com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFormatter) p264.get()));
    p313 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFeatureFlags((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get()));
    p314 = singleton(() -> com.evriren.pgapp.pgapplication.ui.redemption.RedemptionStoreFactory.newInstance());
    p315 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCouponsRepository((com.evriren.pgapp.pgapplication.ui.redemption.CouponsRedemptionConfigProvider) p309.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionStore) p314.get()));
    p316 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.ExpiryMessageFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCouponsRepository) p315.get(), (android.content.Context) p2.get()));
    p317 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.offers.adapter.CouponBannerAdapter((com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.ExpiryMessageFormatter) p316.get()));
    p318 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p319 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.offers.adapter.ExpiringCardsAdapter((com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.ExpiryMessageFormatter) p316.get()));
    p320 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.StateListProvider());
    p321 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRequestBuilder((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore) p228.get(), (com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider) p26.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get()));
    p322 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.DeliveryAddressValidator((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.utilities.FormValidator) p144.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p323 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter());
    p324 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderTypeProvider());
    p325 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardItemMapper((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderTypeProvider) p324.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p326 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsFilter((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get()));
    p327 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionErrorMapper((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get()));
    p328 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingTextProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p329 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.FraudPreventionConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p330 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderDetailsMapper((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderTypeProvider) p324.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.FraudPreventionConfigProvider) p329.get()));
    p331 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.UnlockRewardConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p332 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.HistoryScannedCodeConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p333 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerItemMapper());
    p334 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionContentMapper((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p335 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardTextFormatter());
    p336 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.ScreenshotPreventionConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p337 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueAvailabilityFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get()));
    p338 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingAddressFormatter((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get()));
    p339 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory((com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.StateListProvider) p320.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionStore) p314.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRequestBuilder) p321.get(), (com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore) p228.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.DeliveryAddressValidator) p322.get(), (com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter) p323.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardItemMapper) p325.get(), (com.evriren.pgapp.pgapplication.ui.RewardsBannerConfigProvider) p91.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher) p176.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsFilter) p326.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionErrorMapper) p327.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingTextProvider) p328.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderDetailsMapper) p330.get(), (com.evriren.pgapp.pgapplication.ui.redemption.UnlockRewardConfigProvider) p331.get(), (com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCouponsRepository) p315.get(), (com.evriren.pgapp.pgapplication.ui.transactionhistory.HistoryScannedCodeConfigProvider) p332.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerItemMapper) p333.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionContentMapper) p334.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardTextFormatter) p335.get(), (com.evriren.pgapp.pgapplication.ui.ScreenshotPreventionConfigProvider) p336.get(), (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get(), (com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueAvailabilityFormatter) p337.get(), (com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingAddressFormatter) p338.get(), (com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper) p114.get()));
    p340 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuideRepository((com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get()));
    p341 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.RxSchedulers());
    p342 = p341;
    p343 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.ImageLoader((android.content.Context) p2.get()));
    p344 = singleton(() -> com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptUrisHolderFactory.newInstance((com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get()));
    p345 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanningLayouts((com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get()));
    p346 = singleton(() -> appModule.provideAssetManager(AppContextFactory.provideContext(appModule)));
    p347 = singleton(() -> com.evriren.pgapp.pgapplication.scanning.codedetection.CodeDetectorFactory.newInstance((android.content.res.AssetManager) p346.get()));
    p348 = singleton(() -> com.evriren.pgapp.pgapplication.scanning.PinScannerFactory.newInstance((com.evriren.pgapp.common.utilities.AppExecutors) p155.get(), (com.evriren.pgapp.pgapplication.scanning.codedetection.CodeDetector) p347.get()));
    p349 = singleton(() -> com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResultFactory.createResult());
    p350 = singleton(() -> com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackInfoHelperFactory.create());
    p351 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.qrscanning.ScanResponseMapper((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p352 = singleton(() -> com.evriren.pgapp.pgapplication.scanning.ScanStateHolderFactory.newInstance());
    p353 = singleton(() -> new com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeScanner((com.evriren.pgapp.common.utilities.AppExecutors) p155.get()));
    p354 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.receiptscanning.ScanModuleConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p355 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessFragmentFactory());
    p356 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeChangeConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p357 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeChangeConfigProvider) p356.get()));
    p358 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.ScanningStateViewModel());
    p359 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragmentFactory());
    p360 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessDataBinder((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider) p90.get()));
    p361 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessAnalytics((com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessDataBinder) p360.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p362 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.ScanViewModelDependencies((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuideRepository) p340.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get(), (com.evriren.pgapp.api.utilities.NetworkUtils) p232.get(), (com.evriren.pgapp.pgapplication.utilities.FlowableProvider) p342.get(), (com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get(), (com.evriren.pgapp.pgapplication.utilities.ImageLoader) p343.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptUrisHolder) p344.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanningLayouts) p345.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.scanning.PinScanner) p348.get(), (com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResult) p349.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackInfoHelper) p350.get(), (com.evriren.pgapp.pgapplication.ui.qrscanning.ScanResponseMapper) p351.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer) p77.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get(), (com.evriren.pgapp.common.utilities.DeviceInfo) p237.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader) p224.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackQuarterFormatter) p268.get(), (com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider) p80.get(), (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get(), (com.evriren.pgapp.pgapplication.scanning.ScanStateHolder) p352.get(), (com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeScanner) p353.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.api.firebase.AzureApiTokenProvider) p20.get(), (com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules) p141.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.ScanModuleConfigProvider) p354.get(), (com.evriren.pgapp.common.utilities.ImageUtils) p65.get(), (com.evriren.pgapp.common.utilities.AppExecutors) p155.get(), (com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider) p142.get(), (com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules) p143.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker) p289.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider) p260.get(), (com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessFragmentFactory) p355.get(), (com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter) p323.get(), (com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider) p357.get(), (com.evriren.pgapp.pgapplication.ui.scanning.ScanningStateViewModel) p358.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get(), (com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragmentFactory) p359.get(), (com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter) p300.get(), (com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider) p202.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences) p179.get(), (com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeChangeConfigProvider) p356.get(), (com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessAnalytics) p361.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider) p90.get(), (com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState) p92.get(), (com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider) p30.get()));
    p363 = singleton(() -> new com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory((com.evriren.pgapp.pgapplication.viewmodels.ScanViewModelDependencies) p362.get()));
    p364 = singleton(() -> com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsPresenterFactory.newInstance());
    p365 = singleton(() -> com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuDependenciesFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper) p177.get(), (com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsPresenter) p364.get()));
    p366 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuViewModel.Factory((com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuDependencies) p365.get()));
    p367 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenuFactory.newInstance((com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get()));
    p368 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelperFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p369 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyListingAdapterFactory.createAdapter((com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu) p367.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper) p368.get(), (com.pg.service.dependent.DependentFormHelper) p216.get()));
    p370 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModelFactory.newInstance((com.pg.analytics.AnalyticsTracker) p52.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences) p219.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p371 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeText((android.content.Context) p2.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p372 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomePresenter((com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelper) p185.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeText) p371.get()));
    p373 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.providers.ViewModelStoreProvider());
    p374 = singleton(() -> com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFactory.newDetails());
    p375 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcherFactory.newInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get()));
    p376 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory((com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader) p178.get(), (com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomePresenter) p372.get(), (com.evriren.pgapp.pgapplication.ui.common.providers.ViewModelStoreProvider) p373.get(), (com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsState) p374.get(), (com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider) p201.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcher) p375.get()));
    p377 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p378 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.service.dependent.DependentFormHelper) p216.get(), (com.pg.service.dependent.DependentRepository) p218.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig) p377.get()));
    p379 = singleton(() -> new com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory((com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory) p171.get()));
    p380 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.CrossPlatformConfigProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p381 = singleton(() -> new com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.evriren.pgapp.locale.LocaleResolver) p21.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.CrossPlatformConfigProvider) p380.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig) p377.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get()));
    p382 = singleton(() -> com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatterFactory.create((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p383 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabyListingAdapter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter) p382.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p384 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireAnswerAdapter());
    p385 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewModel.GenericStoryViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get()));
    p386 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.topbar.TopBarModule.provideTopBarMapper((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper) p368.get()));
    p387 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProviderFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p388 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel.ViewModelFactory((com.pg.service.dependent.DependentFormHelper) p216.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.topbar.TopBarMapper) p386.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomePresenter) p372.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProvider) p387.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics) p162.get()));
    p389 = singleton(() -> com.evriren.pgapp.pgapplication.coroutines.IoDispatcherFactory.provideIoDispatcher());
    p390 = singleton(() -> new com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel.Factory((com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel.ViewModelFactory) p388.get(), (com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter) p382.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu) p367.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModel) p370.get(), (com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper) p115.get(), (kotlinx.coroutines.CoroutineDispatcher) p389.get(), (kotlinx.coroutines.CoroutineDispatcher) p256.get()));
    p391 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.RewardsCategoryAdapter((android.content.Context) p2.get()));
    p392 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.RewardsAdapter());
    p393 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.home.feed.FeedClubHighlightsAdapterFactory.newInstance((com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get()));
    p394 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabySelectorAdapter((com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper) p368.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu) p367.get(), (com.pg.service.dependent.DependentFormHelper) p216.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get()));
    p395 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel.MyBabyViewModelFactory((com.pg.service.dependent.DependentFormHelper) p216.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.pg.service.dependent.DependentRepository) p218.get(), (com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences) p219.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p396 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel.PreemiesViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get()));
    p397 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter());
    p398 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppViewModelDependencies((com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider) p94.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider) p127.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter) p397.get()));
    p399 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel.InAppMediaViewModelFactory((com.evriren.pgapp.pgapplication.ui.inappmedia.InAppViewModelDependencies) p398.get()));
    p400 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.EmptyOfferFactory());
    p401 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.EmptyOfferProvider.provideDefaultOffer((com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.EmptyOfferFactory) p400.get()));
    p402 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvViewModel.LtvViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter) p212.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper) p401.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader) p68.get()));
    p403 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationAdapter());
    p404 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.notification.NotificationAdapter((com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p405 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.notification.NotificationHeaderViewModel((com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository) p148.get(), (com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get()));
    p406 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.notification.BrazeCardsFilter((com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager) p203.get(), (com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader) p13.get(), (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider) p14.get()));
    p407 = singleton(() -> com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandlerFactory.newInstance((com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData) p85.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider) p183.get()));
    p408 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.notification.NotificationsViewModel.Factory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator) p277.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel) p180.get(), (com.evriren.pgapp.pgapplication.ui.notification.NotificationHeaderViewModel) p405.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker) p279.get(), (com.evriren.pgapp.pgapplication.ui.notification.BrazeCardsFilter) p406.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper) p197.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandler) p407.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider) p183.get()));
    p409 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingViewModel.ValueAdvertisingViewModelFactory((com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository) p200.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager) p165.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get()));
    p410 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.splashpreselector.AnimationSequencer());
    p411 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.onboarding.ValueAdvertiseAdapter((com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p412 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter());
    p413 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedAdapter((com.evriren.pgapp.common.RegionChecker) p4.get()));
    p414 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneAdapter());
    p415 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsViewModel.ProductsAndPointsDetailsViewModelFactory());
    p416 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.FeatureHighlightAdapter());
    p417 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerAdapter());
    p418 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper());
    p419 = singleton(() -> new com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog((com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig) p75.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p420 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryAdapter((com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p421 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.profile.StateListAdapter());
    p422 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.promo.ProfilePromoTypeHelper((com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.pg.api.service.ProfileService) p72.get()));
    p423 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.promo.ProfilePromoInteractor((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.profile.promo.ProfilePromoTypeHelper) p422.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p424 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.LegalMentionProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p425 = singleton(() -> com.evriren.pgapp.pgapplication.passwordvalidator.LoginRequesterFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p426 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory((com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.evriren.pgapp.pgapplication.market.MarketFeatureFlags) p54.get(), (com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures) p58.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider) p153.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository) p148.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences) p179.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.ui.profile.promo.ProfilePromoInteractor) p423.get(), (com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader) p178.get(), (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper) p177.get(), (com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader) p224.get(), (com.evriren.pgapp.pgapplication.ui.cashback.CashBackRepository) p267.get(), (com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider) p182.get(), (com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider) p198.get(), (com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider) p199.get(), (com.evriren.pgapp.pgapplication.ui.profile.LegalMentionProvider) p424.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager) p168.get(), (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider) p16.get(), (com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver) p120.get(), (com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore) p41.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceIdProvider) p62.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.passwordvalidator.LoginRequester) p425.get(), (com.evriren.pgapp.account.PgAccountManager) p19.get(), (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get()));
    p427 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.adapers.AccountDeletionReasonAdapter());
    p428 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.profile.dependent.BabyAdapter((com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter) p382.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu) p367.get(), (com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer) p77.get()));
    p429 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.UnitConverterFactory.newInstance());
    p430 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementFormatterFactory.newInstance((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.profile.UnitConverter) p429.get()));
    p431 = singleton(() -> com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementViewModelFactory.newInstance((com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementFormatter) p430.get()));
    p432 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.GiftingHeightPicker((com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get()));
    p433 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogFactory((com.evriren.pgapp.pgapplication.ui.common.GiftingHeightPicker) p432.get()));
    p434 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystemResolver((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p435 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementPickerController((com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementViewModel) p431.get(), (com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementFormatter) p430.get(), (com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogFactory) p433.get(), (com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystemResolver) p434.get()));
    p436 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.profile.navigation.MenuAdapter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p437 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanTimeoutProvider((com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider) p142.get()));
    p438 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.recommendationscreen.DstProductViewModelFactory((com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p439 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationViewModelFactory((com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig) p377.get(), p4));
    p440 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.StateListAdapter());
    p441 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderItemAdapter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p442 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerAdapter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p443 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsListAdapter((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p444 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardAdapter((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p445 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p446 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessViewModel.RafFriendScannedSuccessViewModelFactory((com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessProvider) p445.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p447 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafScreenStateProvider());
    p448 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingStateFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p449 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafLandingWelcomeScreenUseCase((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafScreenStateProvider) p447.get(), (com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingStateFactory) p448.get()));
    p450 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeTextProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get(), (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get(), (com.pg.api.service.ProfileService) p72.get()));
    p451 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.referral.RafViewModel.RafViewModelFactory((com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.RafLandingWelcomeScreenUseCase) p449.get(), (com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeTextProvider) p450.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider) p78.get()));
    p452 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanNavigator.Builder((com.evriren.pgapp.pgapplication.utilities.ScreenFactory) p1.get(), (com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker) p289.get()));
    p453 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.scanning.abbyy.RealtimeScanTimeoutProvider((com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider) p93.get()));
    p454 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.scanning.nowipes.SizeAndPointsAdapter());
    p455 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.survey.SurveyConfigurationHolder((com.evriren.pgapp.pgapplication.ui.survey.SurveyLiveDataProvider) p146.get()));
    p456 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.survey.SurveyViewModel.SurveyViewModelFactory((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.survey.SurveyConfigurationHolder) p455.get(), (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.SurveyCardStore) p284.get()));
    p457 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters.SurveyOptionsAdapter());
    p458 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.PollResultsAdapter());
    p459 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.FilterableAnswerAdapter());
    p460 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryItemMapper((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p461 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemMapper((com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryItemMapper) p460.get()));
    p462 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionReceiptHistoryAdaptor((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get()));
    p463 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryViewModel.Factory((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.pg.analytics.AnalyticsTracker) p52.get()));
    p464 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingModelFactory((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p465 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsFormatter((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p466 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftViewModel.Factory((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingModelFactory) p464.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsFormatter) p465.get(), (com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider) p150.get()));
    p467 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyTimePicker());
    p468 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.DependentListAdapter((com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p469 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthContentProvider((com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get()));
    p470 = singleton(() -> new com.evriren.pgapp.pgapplication.utilities.TimeProvider());
    p471 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation.TwoFactorTokenValidator((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper) p147.get()));
    p472 = singleton(() -> com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModelFactoryFactory.newInstance((com.evriren.pgapp.pgapplication.ui.common.AppDependencies) p129.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper) p147.get(), (com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthContentProvider) p469.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get(), (com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferences) p174.get(), (com.evriren.pgapp.pgapplication.utilities.ApiErrorChecker) p261.get(), (com.pg.api.service.ProfileService) p72.get(), (com.evriren.pgapp.pgapplication.utilities.TimeProvider) p470.get(), (com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation.TwoFactorTokenValidator) p471.get(), (com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider) p80.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.evriren.pgapp.common.EnvironmentConfig) p6.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider) p183.get()));
    p473 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.watchers.WatcherProviderDependencies((com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper) p147.get()));
    p474 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider((com.evriren.pgapp.pgapplication.ui.common.watchers.WatcherProviderDependencies) p473.get()));
    p475 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuAdapter_Factory.newInstance((com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get()));
    p476 = unscoped(() -> new com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel((com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter) p382.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu) p367.get(), (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModel) p370.get(), (com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper) p115.get(), (kotlinx.coroutines.CoroutineDispatcher) p389.get(), (kotlinx.coroutines.CoroutineDispatcher) p256.get()));
    p477 = singleton(() -> com.evriren.pgapp.pgapplication.braze.NotificationSubscriberFactory.newInstance((com.evriren.pgapp.pgapplication.braze.BrazeManager) p139.get()));
    p478 = p477;
    p479 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager.NotificationPermissionManagerFactory.newInstance((com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.pgapplication.braze.BrazeSessionListener) p478.get()));
    p480 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.FeedAnalyticsFactory.newInstance((com.pg.analytics.AnalyticsTracker) p52.get()));
    p481 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.NotificationPermissionViewModelFactory.newInstance((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager.NotificationPermissionManager) p479.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker) p480.get()));
    p482 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionViewModel());
    p483 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel((com.evriren.pgapp.pgapplication.ui.inappmedia.InAppViewModelDependencies) p398.get()));
    p484 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.GreetingCardViewModelFactory.newInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.ui.SplashState) p57.get()));
    p485 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardLoaderFactory.newInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get()));
    p486 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveFetcherFactory.newInstance((com.evriren.pgapp.locale.AppLocaleResolver) p60.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get()));
    p487 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneBoundsFactory.newInstance());
    p488 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MergedCardScrollTrackerFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneBounds) p487.get()));
    p489 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.TileViewTrackerFactory.newInstance());
    p490 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.HomeFeedFetchTrackerFactory.newInstance());
    p491 = singleton(() -> com.evriren.pgapp.pgapplication.ui.common.ErrorReporterFactory.create());
    p492 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedContainersFactory.newInstance());
    p493 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedOrderProviderFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedContainers) p492.get()));
    p494 = singleton(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItemsProviderFactory.newInstance((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedContainers) p492.get()));
    p495 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Factory.newInstance((com.evriren.pgapp.pgapplication.ui.SplashState) p57.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper) p197.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager) p189.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.GreetingCardViewModel) p484.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics) p162.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProvider) p387.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardLoader) p485.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcher) p375.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveFetcher) p486.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MergedCardScrollTracker) p488.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel) p194.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.TileViewTracker) p489.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) p74.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel) p196.get(), (com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandler) p407.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.HomeFeedFetchTracker) p490.get(), (com.pg.analytics.ApiErrorTracker) p235.get(), (com.evriren.pgapp.pgapplication.ui.common.ErrorReporter) p491.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get(), (com.evriren.pgapp.pgapplication.utilities.DateFormatter) p193.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedOrderProvider) p493.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItemsProvider) p494.get(), (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel) p84.get(), (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get(), (com.pg.service.dependent.DependentFormHelper) p216.get(), (com.evriren.pgapp.common.EnvironmentConfigImpl) p5.get()));
    p496 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel.QuizViewModelFactory.newInstance((com.evriren.pgapp.api.repositories.PgRepository) p39.get(), (com.evriren.pgapp.translation.TranslationLocaleProvider) p24.get(), (com.evriren.pgapp.locale.EnglishLocaleResolver) p23.get(), (com.evriren.pgapp.common.RegionChecker) p4.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.preferences.AppPreferences) p9.get()));
    p497 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsPropertiesMapper_Factory.newInstance());
    p498 = p497;
    p499 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.analytics.SegmentInAppMediaTracker_Factory.newInstance((com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsPropertiesProvider) p498.get()));
    p500 = p499;
    p501 = singleton(() -> com.evriren.pgapp.pgapplication.ui.CurrentTimeProviderFactory.newInstance());
    p502 = p501;
    p503 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.analytics.MediaTimeTracker_Factory.newInstance((com.evriren.pgapp.pgapplication.ui.TimeProvider) p502.get()));
    p504 = p503;
    p505 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationTracker_Factory.newInstance());
    p506 = p505;
    p507 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.domain.AudioStateProviderFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigProvider) p96.get()));
    p508 = p507;
    p509 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardPlayerDataManagerImplFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider) p508.get()));
    p510 = p509;
    p511 = singleton(() -> com.evriren.pgapp.pgapplication.ui.CurrencyFormatterFactory.newInstance());
    p512 = p511;
    p513 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsMapperImpl_Factory.newInstance((com.evriren.pgapp.pgapplication.ui.RoundingHelper) p512.get()));
    p514 = p513;
    p515 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardMapperImplFactory.newInstance());
    p516 = p515;
    p517 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardViewModelFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore) p100.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter) p106.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager) p500.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager) p504.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager) p506.get(), (com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardView) p510.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory) p514.get(), (com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardMapper) p516.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase) p293.get()));
    p518 = singleton(() -> com.evriren.pgapp.pgapplication.ui.story.presentation.DefaultSequenceUiDataMapperFactory.newInstance());
    p519 = p518;
    p520 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.story.presentation.StoriesModelFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider) p508.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.SequenceDetailMapper) p519.get()));
    p521 = p520;
    p522 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.story.presentation.StoryScreenFactory.newInstance((com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore) p100.get(), (com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter) p106.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.StoryContentView) p521.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager) p500.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager) p504.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager) p506.get(), (com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory) p514.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase) p293.get(), (com.evriren.pgapp.pgapplication.ui.story.presentation.StoryContentProvider) p112.get(), (com.evriren.pgapp.pgapplication.ui.TimeProvider) p502.get(), (com.pg.analytics.AnalyticsTracker) p52.get(), (com.evriren.pgapp.api.repositories.PgRepository) p39.get()));
    viewModels.put(com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel.class, p476);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel.class, p180);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.NotificationPermissionViewModel.class, p481);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionViewModel.class, p482);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel.class, p483);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ViewModel.class, p495);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel.QuizViewModel.class, p496);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardViewModel.class, p517);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.story.presentation.StoryViewModel.class, p522);
    injectors.put("com.evriren.pgapp.account.AuthenticatorService", () -> (com.evriren.pgapp.account.AndroidServiceModule_ContributeAuthenticatorServiceInjector.AuthenticatorServiceSubcomponent.Factory) instance -> (com.evriren.pgapp.account.AndroidServiceModule_ContributeAuthenticatorServiceInjector.AuthenticatorServiceSubcomponent) x -> injectAuthenticatorService((com.evriren.pgapp.account.AuthenticatorService) x));
    injectors.put("com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyBabySectionFragment((com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiver", () -> (com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationComponent.BrazeNotificationComponentBuilder) instance -> (com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationComponent) x -> injectBrazeNotificationReceiver((com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiver) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.SplashActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSplashActivity((com.evriren.pgapp.pgapplication.ui.SplashActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActionCardsFragment((com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAuthenticationActivity((com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationInfoDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAuthenticationInfoDialogFragment((com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationInfoDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragment", () -> (com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragmentSubcomponent) x -> injectConnectAccountFragment((com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.GoogleSignInWebviewFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGoogleSignInWebviewFragment((com.evriren.pgapp.pgapplication.ui.authentication.GoogleSignInWebviewFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.HomeRegistrationOptInFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeRegistrationOptInFragment((com.evriren.pgapp.pgapplication.ui.authentication.HomeRegistrationOptInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectJoinUsFragment((com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOnboardingDependentFragment((com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectResetPasswordEmailSentFragment((com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectResetPasswordFragment((com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.SignInFragment", () -> (com.evriren.pgapp.pgapplication.ui.authentication.SignInFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.authentication.SignInFragmentSubcomponent) x -> injectSignInFragment((com.evriren.pgapp.pgapplication.ui.authentication.SignInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGDPRFullScreenDialogFragment((com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBirthDateFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDataConsentFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectEmailOptInFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfilingOptInFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRegistrationStep1Fragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRegistrationStep2Fragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTncOptInFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAddReferralCodeFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafDuplicateCodeDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRafDuplicateCodeDialogFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafDuplicateCodeDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthRegistrationFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorResendOtpFragment((com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBadgeDetailFragment((com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBadgesAchievementsActivity((com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyAchievementsFragment((com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackActivity((com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackConclusionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackConclusionFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackConclusionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackForceUnlinkFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackForceUnlinkFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackForceUnlinkFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackOfferDetailFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailHostFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackOfferDetailHostFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailHostFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalLinkedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPayPalLinkedFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalLinkedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPayPalNotLinkedFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragmentAlt", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPayPalNotLinkedFragmentAlt((com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragmentAlt) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPayPalWebViewDialogFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackRedeemStartingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackRedeemStartingFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackRedeemStartingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedAltFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackWalletPaypalLinkedAltFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedAltFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackWalletPaypalLinkedFragment((com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPayPalDialogFragment((com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.CashBackPromoBestNextActionCardFragmentSection", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPromoBestNextActionCardFragmentSection((com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.CashBackPromoBestNextActionCardFragmentSection) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.NextActionCardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNextActionCardFragment((com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.NextActionCardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackOfferFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferActivationDialogFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferCashBackFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferDetailsDialogFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActiveCouponOfferSectionFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActiveOfferSectionFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAdhocOfferSectionFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNonActiveCouponFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferContainerSectionBaseFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferSectionBaseFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionEmptyStateFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferSectionEmptyStateFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionEmptyStateFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferSectionScanBoosterFragment((com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackPaypalUnlinkedSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackScanSuccessWithNoCashFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackTransferLinkedSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackUACCustomerSupportFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashbackTrackerMilestoneScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedeemSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackLinkedSuccessFragment((com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackTwoFactorCustomerServiceFragment((com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackTwoFactorSendCodeAgainFragment((com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackTwoFactorVerificationFragment((com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectChangeEmailActivity((com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectChangeEmailOptionFragment((com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOtpFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectChangeEmailOtpFragment((com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOtpFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectChangeEmailSuccessFragment((com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOtpNavigationTarget((com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBaseClubDetailsFragment((com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectClubDetailsRedesignedFragment((com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetails.ExplorePampersClubFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectExplorePampersClubFragment((com.evriren.pgapp.pgapplication.ui.clubdetails.ExplorePampersClubFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectValueAdvertisingRedesignedFragment((com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectClubDetailsV2Fragment((com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2InfoFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectClubDetailsV2InfoFragment((com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2InfoFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectClubDetailsV2RewardsCatalogueFragment((com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAccountSuspendedActivity((com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGenericDialogFragment((com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGenericFailureDialogFragment((com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.LoaderDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLoaderDialogFragment((com.evriren.pgapp.pgapplication.ui.common.dialog.LoaderDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTransactionHistoryDetailPointDialog((com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAppShutdownActivity((com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment", () -> (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyListingSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyListingSubcomponent) x -> injectBabyPickerDialogFragment((com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDeDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPointsSizeInfoDeDialog((com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDeDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPointsSizeInfoDialog((com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPointsSizeSelectorDialog((com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectErrorOverlayActivity((com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.common.permission.PermissionErrorOverlayFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPermissionErrorOverlayFragment((com.evriren.pgapp.pgapplication.ui.common.permission.PermissionErrorOverlayFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDiaperSizeTrackerActivity((com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabySelectorContainerFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorDefaultFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabySelectorDefaultFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorDefaultFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabySelectorFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLoadingDialogFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDiaperBabyInfoDialog((com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperSizeAdditionalInfoFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDiaperSizeAdditionalInfoFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperSizeAdditionalInfoFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQuestionnaireContainerFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQuestionnaireFragment((com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCharityDonationSuccessFragment((com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGenericStoryViewFragment((com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueContainerFragment((com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.HomeActivity", () -> (com.evriren.pgapp.pgapplication.ui.home.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder) instance -> (com.evriren.pgapp.pgapplication.ui.home.HomeActivitySubcomponent) x -> injectHomeActivity((com.evriren.pgapp.pgapplication.ui.home.HomeActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeContainerFragment((com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.HomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFragment((com.evriren.pgapp.pgapplication.ui.home.HomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.HomeItemFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeItemFragment((com.evriren.pgapp.pgapplication.ui.home.HomeItemFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeItemsContainerFragment((com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferContainerFragment((com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.TncConsentDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTncConsentDialog((com.evriren.pgapp.pgapplication.ui.home.TncConsentDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectUserLevelUpdateOverlayActivity((com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.WinConsentDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWinConsentDialog((com.evriren.pgapp.pgapplication.ui.home.WinConsentDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAlreadyUsedWelcomeReceiptFragment((com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectEducationalPopupDialog((com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectExplorePampersFragment((com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedRewardsFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionClubHighlightsFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionFeaturedRewardsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionFeaturedRewardsFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionFeaturedRewardsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionHeroSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionHeroSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionHeroSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNewsSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionNewsSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNewsSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNextActionCardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionNextActionCardFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNextActionCardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionRewardsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSectionRewardsFragment((com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionRewardsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.HeroSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHeroSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.HeroSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOfferTileBoosterFragment((com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPampersProductSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectValueRevolutionHomeFeedFragment((com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWelcomeReceiptFragment((com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget.RewardsWidgetFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRewardsWidgetFragment((com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget.RewardsWidgetFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActiveOfferFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActiveOffersFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.BonusOfferFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBonusOfferFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.BonusOfferFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectExploreOurRewardsFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.HomeFeedBonusOfferFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFeedBonusOfferFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.HomeFeedBonusOfferFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyAchievementsSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyAchievementsSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyAchievementsSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyBalanceSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionTierFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyBalanceSectionTierFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionTierFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOnBoardingPopupFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRewardTrackingFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeUserFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWelcomeUserFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeUserFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDiaperSizeTrackerFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDstNewRecommendationFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDstRecommendationFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPreemiesDetailFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPreemiesDetailPageActivity((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPreemiesHomeFeedSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFeedPromoSectionContainerFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFeedPromoSectionFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.InAppMediaExtendedCardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectInAppMediaExtendedCardFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.InAppMediaExtendedCardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoDetailsDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPromoDetailsDialogFragment((com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoDetailsDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLtvMilestoneEarnedFragment((com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLtvMilestoneTrackerFragment((com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheet", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMilestoneSheet((com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheet) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyBalanceSectionFragment2((com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMemberBenefitsInformationFragment((com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNotificationFragment((com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSimpleOfferFragment((com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.offers.fragments.YouAreScantasticFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectYouAreScantasticFragment((com.evriren.pgapp.pgapplication.ui.offers.fragments.YouAreScantasticFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDynamicOnBoardingActivity((com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingTransitionActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDynamicOnBoardingTransitionActivity((com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingTransitionActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.onboarding.OnboardingFragment", () -> (com.evriren.pgapp.pgapplication.ui.authentication.OnboardingFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.authentication.OnboardingFragmentSubcomponent) x -> injectOnboardingFragment((com.evriren.pgapp.pgapplication.ui.onboarding.OnboardingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRegistrationOnBoardingActivity((com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingQuestionsCardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFeedParentingQuestionsCardFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingQuestionsCardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingSmallCardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHomeFeedParentingSmallCardFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingSmallCardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.AboutMyBabyDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAboutMyBabyDetailsFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.AboutMyBabyDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.DidYouKnowFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDidYouKnowFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.DidYouKnowFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentLifeListingFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPickListingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentPickListingFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPickListingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPicksDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentPicksDetailsFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPicksDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveControlGroupFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingDailyHighFiveControlGroupFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveControlGroupFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingDailyHighFiveFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveVariantAFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingDailyHighFiveVariantAFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveVariantAFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingHomeFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingHomeVariantFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingHugsFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingSupportFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingSupportFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingSupportFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingTopicTilesFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingV3Activity((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingV3AmbListingFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingV3ComingSoonFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingV3Fragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3GreetingsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectParentingV3GreetingsFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3GreetingsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.RelatedArticlesFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRelatedArticlesFragment((com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.RelatedArticlesFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDueBabyNbaFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProductsAndPointsFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsListFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProductsAndPointsListFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsListFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProductsAndPointsWelcomeFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProductsAndPointsDetailsFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BabyRecommendedProductFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabyRecommendedProductFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BabyRecommendedProductFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRetailerSelectorDialogFragment((com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileViewFragment((com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionHistoryActivity((com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionHistoryFragment((com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.StateListFullScreenDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectStateListFullScreenDialogFragment((com.evriren.pgapp.pgapplication.ui.profile.StateListFullScreenDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.UserDeliveryInformationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectUserDeliveryInformationFragment((com.evriren.pgapp.pgapplication.ui.profile.UserDeliveryInformationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectUserInformationFragment((com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAccountDeletionActivity((com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment", () -> (com.evriren.pgapp.pgapplication.ui.authentication.ConfirmationFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.authentication.ConfirmationFragmentSubcomponent) x -> injectConfirmationFragment((com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReasonFragment((com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.SuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSuccessFragment((com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.SuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment", () -> (com.evriren.pgapp.pgapplication.ui.authentication.DependentFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.authentication.DependentFragmentSubcomponent) x -> injectDependentFragment((com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyBabyFragment((com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMeasurementDialogFragment((com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ActivateFaceIdSignInFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActivateFaceIdSignInFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ActivateFaceIdSignInFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackTopFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashBackTopFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackTopFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsDetailFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLegalMentionsDetailFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectLegalMentionsListFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavActivity((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavBottomFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavBottomFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavBottomFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavCbFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbMiddleContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavCbMiddleContainerFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbMiddleContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavMiddleFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavMiddleFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavMiddleFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavTopFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavTopFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavTopFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavValueRevolutionFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionTopFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProfileNavValueRevolutionTopFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionTopFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.TopCashBackFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTopCashBackFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.TopCashBackFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.profile.navigation.ValueRevolutionMiddleProfileNavFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectValueRevolutionMiddleProfileNavFragment((com.evriren.pgapp.pgapplication.ui.profile.navigation.ValueRevolutionMiddleProfileNavFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningCameraFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningErrorOverlayFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningErrorOverlayFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningErrorOverlayFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningHelpOverlayFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningManualEntryFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningThankYouFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningValidationFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.InfoDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectInfoDialogFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.InfoDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateCameraFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateCameraPermissionMissingFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateCodeHelpContainerFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateCodeHelpFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateHelpOverlayFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQRScanningUpdateManualEntryFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanStatusFragment((com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizOutcomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectQuizOutcomeFragment((com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizOutcomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRASPActivity((com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment", () -> (com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragmentSubcomponent) x -> injectReceiptScanningResultFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReceiptScanningValidationProgressFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCameraPermissionFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNewReceiptScanningCameraFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReceiptScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWelcomeReceiptScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptZoomFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWelcomeReceiptZoomFragment((com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptZoomFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ReceiptScanSuccessScreen", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReceiptScanSuccessScreen((com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ReceiptScanSuccessScreen) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectProductFragment((com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRecommendationScreenActivity((com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRecommendationScreenFragment((com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueCashoutFragment((com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueContentfulActivity((com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionCheckoutActivity((com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueRewardDetailFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueStateListDialogFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogueSummaryFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectContentfulRedemptionFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectContentfulRewardFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMyRewardsContentfulFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionBarcodeDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionBarcodeDialogFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionBarcodeDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionDeliveryAddressFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionDeliveryAddressFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionDeliveryAddressFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRedemptionSuccessFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRetailerSelectionDialogFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRewardCatalogueFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRewardOrderDetailsFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRewardsContentfulFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment", () -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticWebViewFragmentSubcomponent.Factory) instance -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticWebViewFragmentSubcomponent) x -> injectWebViewOverlayFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectActivationTimerDialog((com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectUnlockedGiftSelectorFragment((com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRafFriendScannedSuccessFragment((com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReferralLandingWelcomeFragment((com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReferFriendActionCard((com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReferFriendInviteeActionCard((com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReferralScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWelcomeFragment((com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCatalogOutageFragment((com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragmentSubcomponent) x -> injectCameraPermissionMissingFragment((com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragmentSubcomponent) x -> injectCodeCapturePagerFragment((com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureViewPagerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCodeCaptureViewPagerFragment((com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureViewPagerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragmentSubcomponent) x -> injectCodeHelpContainerFragment((com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCodeHelpFragment((com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanErrorDialogFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanScreen", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanScreen((com.evriren.pgapp.pgapplication.ui.scanning.ScanScreen) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanValidationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanValidationFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanValidationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanningActivity((com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragmentSubcomponent) x -> injectScanningCameraFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanningErrorFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragmentSubcomponent) x -> injectScanningManualEntryFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningNoWipesPreselectorFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanningNoWipesPreselectorFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningNoWipesPreselectorFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanningPreselectorFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment", () -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragmentSubcomponent) x -> injectScanningSuccessGiftBoxFragment((com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.WipesCodeTypeReasonFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectWipesCodeTypeReasonFragment((com.evriren.pgapp.pgapplication.ui.scanning.WipesCodeTypeReasonFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanValidationDialogFragment((com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess.BonusScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBonusScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess.BonusScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCameraImageReviewFragment((com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNoWipesCodeHelpFragment((com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPointsSystemFragment((com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBonusScanSuccessTrackerFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.NbaRewardTrackingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNbaRewardTrackingFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.NbaRewardTrackingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessBonusFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusSoonFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessBonusSoonFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusSoonFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessNoTrackerFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoNewFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPromoNewFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoNewFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoReturningFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectPromoReturningFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoReturningFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTierProgressionFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTshirtScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtSectionScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTshirtSectionScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtSectionScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessPampersCashFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashOfferSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashPointsDetailSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectCashPointsDetailSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashPointsDetailSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessBonusSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessCtasSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessCtasSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessCtasSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessEarnSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessEarnSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessEarnSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.TotalBalanceSectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTotalBalanceSectionFragment((com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.TotalBalanceSectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingPreSelectorActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectDynamicOnBoardingPreSelectorActivity((com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingPreSelectorActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSplashPreSelectorActivity((com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectStaticPageActivity((com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment", () -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragmentSubcomponent.Factory) instance -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragmentSubcomponent) x -> injectStaticPageFragment((com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment", () -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragmentSubcomponent.Factory) instance -> (com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragmentSubcomponent) x -> injectStaticURLFragment((com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStoryPlayerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHighlightedStoryPlayerFragment((com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStoryPlayerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStorySectionFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectHighlightedStorySectionFragment((com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStorySectionFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectStoryPlayerFragment((com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragment", () -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragmentSubcomponent2.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragmentSubcomponent2) x -> injectSurveyContentFragment((com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment", () -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyFragmentSubcomponent.SurveyFragmentSubcomponentBuilder) instance -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyFragmentSubcomponent) x -> injectSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragment", () -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragmentSubcomponent.SurveyHeaderFragmentSubcomponentBuilder) instance -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragmentSubcomponent) x -> injectSurveyHeaderFragment((com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyContainerFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyContainerFragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyContainerFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyQAFragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyStarRatingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyStarRatingFragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyStarRatingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou2Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyThankYou2Fragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou2Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyThankYou3Fragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou4Fragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectFeedSurveyThankYou4Fragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou4Fragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectThankYouFragment((com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMultiAnswerSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiChoiceSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMultiChoiceSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiChoiceSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectMultiQuestionSurveyActivity((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.RankingSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectRankingSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.RankingSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSingleChoiceSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SurveyThankYouFragment", () -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyThankYouFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.survey.SurveyThankYouFragmentSubcomponent) x -> injectSurveyThankYouFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SurveyThankYouFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTextAnswerSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegementaSurveyFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSegementaSurveyFragment((com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegementaSurveyFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectSegmantaSurveyActivity((com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment", () -> (com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragmentSubcomponent.Factory) instance -> (com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragmentSubcomponent) x -> injectTransactionHistoryFragment((com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectReceiptHistoryDetailActivity((com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment", () -> (com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragmentSubcomponent.Factory) instance -> (com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragmentSubcomponent) x -> injectReceiptHistoryDetailFragment((com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.GermanTShirtFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGermanTShirtFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.GermanTShirtFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftTshirtDeliveryAddressFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectGiftTshirtDeliveryAddressFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftTshirtDeliveryAddressFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabyDetailsFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectBabyListingFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectOrderSuccessFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectScanSuccessFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectShirtDetailsSummaryFragment((com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectAddMobileNumberFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.NumberUpdateLimitExceededFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectNumberUpdateLimitExceededFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.NumberUpdateLimitExceededFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity", () -> (com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivitySubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivitySubcomponent) x -> injectTwoFactorAuthActivity((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthCodeEntryFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthCodeEntrySuccessFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthCodeNotReceivedFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthGuideFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthGuideFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthGuideFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthNumberEntryFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectTwoFactorAuthEmailSentFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectVerifyEmailConfirmationFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectVerifyEmailCustomerServiceFragment((com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingActivity", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectValueAdvertisingOnboardingActivity((com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingActivity) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingFragment", () -> (dagger.android.AndroidInjector.Factory) instance -> (dagger.android.AndroidInjector) x -> injectValueAdvertisingOnboardingFragment((com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingFragment) x));
    injectors.put("com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment", () -> (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragmentSubcomponent.Builder) instance -> (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragmentSubcomponent) x -> injectValueAdvertisingInMenuFragment((com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment) x));
  }

  public static Builder builder() {
    return new Builder();
  }

  private static Provider singleton(Provider provider) {
    return dagger.internal.DoubleCheck.provider(provider);
  }

  private static Provider unscoped(Provider provider) {
    return provider;
  }

  @Override
  public void inject(Object instance) {
    injectPgApp((com.evriren.pgapp.pgapplication.app.PgApp) instance);
  }

  private com.evriren.pgapp.account.AuthenticatorService injectAuthenticatorService(com.evriren.pgapp.account.AuthenticatorService instance) {
    return instance;
  }

  private com.evriren.pgapp.pgapplication.app.PgApp injectPgApp(com.evriren.pgapp.pgapplication.app.PgApp instance) {
    membersPgApp(instance);
    return instance;
  }

  private void membersPgApp(com.evriren.pgapp.pgapplication.app.PgApp instance) {
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectDispatchingAndroidInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectSegmentApiManager(instance, (com.pg.analytics.AnalyticsTracker) p52.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectPreferences(instance, (com.evriren.pgapp.preferences.AppPreferences) p9.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectConfiguration(instance, (com.evriren.pgapp.common.EnvironmentConfig) p6.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectJalvibexWrapper(instance, (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p11.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectBrazeWrapper(instance, (com.evriren.pgapp.pgapplication.braze.BrazeManager) p139.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectDefaultLocaleProvider(instance, (com.evriren.pgapp.locale.LocaleResolver) p21.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectValueRevolutionCacheHelper(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectMyBabySectionCacheHelper(instance, (com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper) p115.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectRedemptionCacheHelper(instance, (com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper) p114.get());
  }

  private com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment injectMyBabySectionFragment(com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersMyBabySectionFragment(instance);
    return instance;
  }

  private void membersDaggerFragment(dagger.android.support.DaggerFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
  }

  private void membersBaseFragment(com.evriren.pgapp.pgapplication.ui.common.BaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectSessionHelper(instance, (com.evriren.pgapp.pgapplication.utilities.ScreenFactory) p1.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectAppLogger(instance, (com.evriren.pgapp.common.EnvironmentConfig) p6.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectContentCardsProvider(instance, (com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsCounter) p15.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectOktaManager(instance, (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectDialogProvider(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory) p53.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectSharedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory) p171.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectRemoteConfigs(instance, (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectAccountManager(instance, (com.evriren.pgapp.account.PgAccountManager) p19.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectPreferences(instance, (com.evriren.pgapp.preferences.AppPreferences) p9.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseFragment_MembersInjector.injectDeepLinkHandler(instance, (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get());
  }

  private void membersHomeControllerFragment(com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private void membersMyBabySectionFragment(com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment instance) {
    com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment_MembersInjector.injectFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
  }

  private com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiver injectBrazeNotificationReceiver(com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiver instance) {
    membersBrazeNotificationReceiver(instance);
    return instance;
  }

  private void membersBrazeNotificationReceiver(com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiver instance) {
    com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiverMembersInjector.injectUriHelper(instance, (com.evriren.pgapp.pgapplication.pushnotification.PushUriHelper) p135.get());
    com.evriren.pgapp.pgapplication.pushnotification.BrazeNotificationReceiverMembersInjector.injectDeepLinkHandler(instance, (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get());
  }

  private com.evriren.pgapp.pgapplication.ui.SplashActivity injectSplashActivity(com.evriren.pgapp.pgapplication.ui.SplashActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    membersSplashActivity(instance);
    return instance;
  }

  private void membersDaggerAppCompatActivity(dagger.android.support.DaggerAppCompatActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
  }

  private void membersBaseActivity(com.evriren.pgapp.pgapplication.ui.common.BaseActivity instance) {
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectViewModelFactoryProvider(instance, (androidx.lifecycle.ViewModelProvider.Factory) p223.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectNavigationFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory) p171.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectFactoryX(instance, (com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory) p226.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel.CatalogueViewModelFactory) p229.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory) p230.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectRaspFactory(instance, (com.evriren.pgapp.pgapplication.ui.rasp.RaspViewModel.Factory) p231.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectDialogHelper(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory) p53.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectPreferences(instance, (com.evriren.pgapp.preferences.AppPreferences) p9.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectAccountManager(instance, (com.evriren.pgapp.account.PgAccountManager) p19.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectNetworkUtils(instance, (com.evriren.pgapp.api.utilities.NetworkUtils) p232.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectTranslation(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectUtilities(instance, (com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider) p64.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectRemoteConfigs(instance, (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p12.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectValueRevolutionCache(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper) p69.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectTimerHelper(instance, (com.evriren.pgapp.pgapplication.ui.common.OrientationConfigProvider) p233.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectUserPreferences(instance, (com.evriren.pgapp.preferences.AppPreferences) p9.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectDeepLinkHandler(instance, (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectOktaManager(instance, (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectCommonDependency(instance, (com.evriren.pgapp.common.EnvironmentConfig) p6.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectTracker(instance, (com.evriren.pgapp.pgapplication.ui.common.InAppReviewHelper) p234.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectReceiptHelper(instance, (com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdateNotifier) p132.get());
    com.evriren.pgapp.pgapplication.ui.common.BaseActivityInjectors.injectAnalytics(instance, (com.pg.analytics.ApiErrorTracker) p235.get());
  }

  private void membersOnboardingBaseActivity(com.evriren.pgapp.pgapplication.ui.common.OnboardingBaseActivity instance) {
    com.evriren.pgapp.pgapplication.ui.common.ViewModelInjectors.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
    com.evriren.pgapp.pgapplication.ui.common.ViewModelInjectors.injectFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel.Factory) p240.get());
  }

  private void membersSplashActivity(com.evriren.pgapp.pgapplication.ui.SplashActivity instance) {
    com.evriren.pgapp.pgapplication.ui.SplashActivityInjector.injectTwoFactorViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
    com.evriren.pgapp.pgapplication.ui.SplashActivityInjector.injectSplashViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel.Factory) p240.get());
  }

  private com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment injectActionCardsFragment(com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersActionCardsFragment(instance);
    return instance;
  }

  private void membersActionCardsFragment(com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsInjection.injectListener(instance, (com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsViewModel.ActionCardsViewModelFactory) p242.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity injectAuthenticationActivity(com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersAuthenticationActivity(instance);
    return instance;
  }

  private void membersAuthenticationActivity(com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivityMembersInjector.injectActivityViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory) p252.get());
    com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivityMembersInjector.injectViewModelFactory3(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationInfoDialogFragment injectAuthenticationInfoDialogFragment(com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationInfoDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    return instance;
  }

  private void membersDaggerAppCompatDialogFragment(dagger.android.support.DaggerAppCompatDialogFragment instance) {
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
  }

  private void membersGenericDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragmentInjector.injectTranslator(instance, (com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter) p253.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragment injectConnectAccountFragment(com.evriren.pgapp.pgapplication.ui.authentication.ConnectAccountFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private void membersBaseAuthenticationFragment(com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectAuthViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory) p252.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectProfileViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel.Factory) p240.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectValueAdvertisingHelper(instance, (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository) p200.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectRegistrationVarBHelper(instance, (com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver) p118.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectFeedNavigator(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore) p83.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectAnalytics(instance, (com.evriren.pgapp.pgapplication.ui.authentication.AccountsExceededTracker) p254.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectOktaManager(instance, (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get());
    com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragmentInjector.injectAuthManager(instance, (com.evriren.pgapp.pgapplication.ui.authentication.AuthManager) p130.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.GoogleSignInWebviewFragment injectGoogleSignInWebviewFragment(com.evriren.pgapp.pgapplication.ui.authentication.GoogleSignInWebviewFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.HomeRegistrationOptInFragment injectHomeRegistrationOptInFragment(com.evriren.pgapp.pgapplication.ui.authentication.HomeRegistrationOptInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragment injectJoinUsFragment(com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    membersJoinUsFragment(instance);
    return instance;
  }

  private void membersJoinUsFragment(com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.JoinUsFragmentInjector.injectRegistrationPresenter(instance, (com.evriren.pgapp.pgapplication.ui.authentication.AuthCoordinator) p131.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragment injectOnboardingDependentFragment(com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    membersOnboardingDependentFragment(instance);
    return instance;
  }

  private void membersOnboardingDependentFragment(com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentFragmentMembersInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.authentication.OnboardingDependentAdapter) p255.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragment injectResetPasswordEmailSentFragment(com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    membersResetPasswordEmailSentFragment(instance);
    return instance;
  }

  private void membersResetPasswordEmailSentFragment(com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordEmailSentFragmentInjector.injectEmojiHelper(instance, (com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter) p253.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment injectResetPasswordFragment(com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.SignInFragment injectSignInFragment(com.evriren.pgapp.pgapplication.ui.authentication.SignInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment injectGDPRFullScreenDialogFragment(com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment instance) {
    membersDaggerDialogFragment(instance);
    membersGDPRFullScreenDialogFragment(instance);
    return instance;
  }

  private void membersDaggerDialogFragment(dagger.android.support.DaggerDialogFragment instance) {
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
  }

  private void membersGDPRFullScreenDialogFragment(com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragmentInjector.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory) p252.get());
    com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragmentInjector.setNavigationHelper(instance, (com.evriren.pgapp.pgapplication.app.PgAppHolder) p43.get());
    com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragmentInjector.setTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment injectBirthDateFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment injectDataConsentFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment injectEmailOptInFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment injectProfilingOptInFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment injectRegistrationStep1Fragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment injectRegistrationStep2Fragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment injectTncOptInFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment injectAddReferralCodeFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafDuplicateCodeDialogFragment injectRafDuplicateCodeDialogFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafDuplicateCodeDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment injectTwoFactorAuthRegistrationFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseAuthenticationFragment(instance);
    membersTwoFactorAuthRegistrationFragment(instance);
    return instance;
  }

  private void membersTwoFactorAuthRegistrationFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragmentInjector.injectMainDispatcher(instance, (kotlinx.coroutines.CoroutineDispatcher) p256.get());
  }

  private com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragment injectTwoFactorResendOtpFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersTwoFactorResendOtpFragment(instance);
    return instance;
  }

  private void membersCommonBaseFragment(com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment_MembersInjector.injectTranslator(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment_MembersInjector.injectDeepLinkHandler(instance, (com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder) p133.get());
    com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment_MembersInjector.injectOktaManager(instance, (com.evriren.pgapp.pgapplication.okta.OktaAuthManager) p42.get());
    com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment_MembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
    com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment_MembersInjector.injectSharedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory) p171.get());
  }

  private void membersTwoFactorResendOtpFragment(com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragment instance) {
    com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorResendOtpFragmentInjector.injectAuthViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory) p252.get());
  }

  private com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragment injectBadgeDetailFragment(com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBadgeDetailFragment(instance);
    return instance;
  }

  private void membersBadgeDetailFragment(com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragment instance) {
    com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragmentMembersInjector.injectBadgeListener(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore) p257.get());
    com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel.BadgeViewModelFactory) p258.get());
  }

  private com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity injectBadgesAchievementsActivity(com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragment injectMyAchievementsFragment(com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersMyAchievementsFragment(instance);
    return instance;
  }

  private void membersMyAchievementsFragment(com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragmentMembersInjector.injectCallbackListener(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel.BadgeViewModelFactory) p258.get());
    com.evriren.pgapp.pgapplication.ui.badges.MyAchievementsFragmentMembersInjector.injectBadgeListener(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore) p257.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity injectCashBackActivity(com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersCashBackActivity(instance);
    return instance;
  }

  private void membersCashBackActivity(com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity_MembersInjector.injectViewModelFactory5(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
    com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivityInjector.injectCashBackViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackConclusionFragment injectCashBackConclusionFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackConclusionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    return instance;
  }

  private void membersCashBackBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackForceUnlinkFragment injectCashBackForceUnlinkFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackForceUnlinkFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private void membersCashBackFlowBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackFlowBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.CashBackFlowBaseFragmentInjector.injectCashBackFragmentHeaderUIProvider(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackStateMapper) p275.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailFragment injectCashBackOfferDetailFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackOfferDetailFragment(instance);
    return instance;
  }

  private void membersCashBackOfferDetailFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.FragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailHostFragment injectCashBackOfferDetailHostFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailHostFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalLinkedFragment injectCashBackPayPalLinkedFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalLinkedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragment injectCashBackPayPalNotLinkedFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragmentAlt injectCashBackPayPalNotLinkedFragmentAlt(com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalNotLinkedFragmentAlt instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragment injectCashBackPayPalWebViewDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersCashBackPayPalWebViewDialogFragment(instance);
    return instance;
  }

  private void membersCashBackPayPalWebViewDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.CashBackPayPalWebViewDialogFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackRedeemStartingFragment injectCashBackRedeemStartingFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackRedeemStartingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedAltFragment injectCashBackWalletPaypalLinkedAltFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedAltFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedFragment injectCashBackWalletPaypalLinkedFragment(com.evriren.pgapp.pgapplication.ui.cashback.CashBackWalletPaypalLinkedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogFragment injectPayPalDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    membersPayPalDialogFragment(instance);
    return instance;
  }

  private void membersPayPalDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
    com.evriren.pgapp.pgapplication.ui.cashback.PayPalDialogInjector.injectSpannableHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.CashBackPromoBestNextActionCardFragmentSection injectCashBackPromoBestNextActionCardFragmentSection(com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.CashBackPromoBestNextActionCardFragmentSection instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private void membersFeedBaseFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragmentMembersInjector.injectFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragmentMembersInjector.injectRewardsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.NextActionCardFragment injectNextActionCardFragment(com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.NextActionCardFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragment injectCashBackOfferFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackOfferFragment(instance);
    return instance;
  }

  private void membersCashBackOfferFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFragmentInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment injectOfferActivationDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment instance) {
    membersDaggerDialogFragment(instance);
    membersOfferActivationDialogFragment(instance);
    return instance;
  }

  private void membersOfferActivationDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragmentInjector.injectTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel.Factory) p310.get());
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragmentInjector.injectActiveOfferItemHelper(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder) p311.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment injectOfferCashBackFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersOfferCashBackFragment(instance);
    return instance;
  }

  private void membersOfferCashBackFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackAdapter) p312.get());
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragmentInjector.injectUtilities(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment_MembersInjector.injectFeatureFlags(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFeatureFlags) p313.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment injectOfferDetailsDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersOfferDetailsDialogFragment(instance);
    return instance;
  }

  private void membersOfferDetailsDialogFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragmentInjector.injectOffersViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel.Factory) p310.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragment injectActiveCouponOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersActiveCouponOfferSectionFragment(instance);
    return instance;
  }

  private void membersOfferSectionBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel.Factory) p310.get());
  }

  private void membersActiveCouponOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveCouponOfferSectionFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.offers.adapter.CouponBannerAdapter) p317.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment injectActiveOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersActiveOfferSectionFragment(instance);
    return instance;
  }

  private void membersActiveOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter) p318.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment injectAdhocOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersAdhocOfferSectionFragment(instance);
    return instance;
  }

  private void membersAdhocOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter) p318.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragment injectNonActiveCouponFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersNonActiveCouponFragment(instance);
    return instance;
  }

  private void membersNonActiveCouponFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.offers.adapter.ExpiringCardsAdapter) p319.get());
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.NonActiveCouponFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment injectOfferContainerSectionBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersOfferContainerSectionBaseFragment(instance);
    return instance;
  }

  private void membersOfferContainerSectionBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel.Factory) p310.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment injectOfferSectionBaseFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionEmptyStateFragment injectOfferSectionEmptyStateFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionEmptyStateFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragment injectOfferSectionScanBoosterFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersOfferSectionScanBoosterFragment(instance);
    return instance;
  }

  private void membersOfferSectionScanBoosterFragment(com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionScanBoosterFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter) p318.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment injectCashBackPaypalUnlinkedSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersCashBackPaypalUnlinkedSuccessFragment(instance);
    return instance;
  }

  private void membersCashBackPaypalUnlinkedSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
    com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragmentMembersInjector.injectScanViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment injectCashBackScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersCashBackScanSuccessFragment(instance);
    return instance;
  }

  private void membersScanningBaseFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseDependencySetters.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private void membersCashBackScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment injectCashBackScanSuccessWithNoCashFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment injectCashBackTransferLinkedSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment injectCashBackUACCustomerSupportFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment injectCashbackTrackerMilestoneScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment injectRedeemSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessFragment injectCashBackLinkedSuccessFragment(com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment injectCashBackTwoFactorCustomerServiceFragment(com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment injectCashBackTwoFactorSendCodeAgainFragment(com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment injectCashBackTwoFactorVerificationFragment(com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCashBackBaseFragment(instance);
    membersCashBackFlowBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity injectChangeEmailActivity(com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment injectChangeEmailOptionFragment(com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOtpFragment injectChangeEmailOtpFragment(com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOtpFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment injectChangeEmailSuccessFragment(com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget injectOtpNavigationTarget(com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment injectBaseClubDetailsFragment(com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private void membersBaseClubDetailsFragment(com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsInjector.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuViewModel.Factory) p366.get());
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment injectClubDetailsRedesignedFragment(com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetails.ExplorePampersClubFragment injectExplorePampersClubFragment(com.evriren.pgapp.pgapplication.ui.clubdetails.ExplorePampersClubFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment injectValueAdvertisingRedesignedFragment(com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment injectClubDetailsV2Fragment(com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2InfoFragment injectClubDetailsV2InfoFragment(com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2InfoFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragment injectClubDetailsV2RewardsCatalogueFragment(com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBaseClubDetailsFragment(instance);
    membersClubDetailsV2RewardsCatalogueFragment(instance);
    return instance;
  }

  private void membersClubDetailsV2RewardsCatalogueFragment(com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragment instance) {
    com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2RewardsCatalogueFragmentInjector.setCatalogueConfigurationProvider(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get());
  }

  private com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity injectAccountSuspendedActivity(com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment injectGenericDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment injectGenericFailureDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.LoaderDialogFragment injectLoaderDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.LoaderDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog injectTransactionHistoryDetailPointDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersTransactionHistoryDetailPointDialog(instance);
    return instance;
  }

  private void membersTransactionHistoryDetailPointDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog instance) {
    com.evriren.pgapp.pgapplication.ui.common.dialog.DialogHelper.attachListener(instance, (com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory) p226.get());
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity injectAppShutdownActivity(com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment injectBabyPickerDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBabyPickerDialogFragment(instance);
    return instance;
  }

  private void membersBabyPickerDialogFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyListingAdapter) p369.get());
    com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerFragmentInjector.injectViewModel(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModel) p370.get());
    com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDeDialog injectPointsSizeInfoDeDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDeDialog instance) {
    membersDaggerDialogFragment(instance);
    membersBaseProductsAndPointsDialog(instance);
    return instance;
  }

  private void membersBaseProductsAndPointsDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.BaseProductsAndPointsDialog instance) {
    com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorBinder.attachListener(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDialog injectPointsSizeInfoDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeInfoDialog instance) {
    membersDaggerDialogFragment(instance);
    membersBaseProductsAndPointsDialog(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog injectPointsSizeSelectorDialog(com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog instance) {
    membersDaggerDialogFragment(instance);
    membersBaseProductsAndPointsDialog(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity injectErrorOverlayActivity(com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.common.permission.PermissionErrorOverlayFragment injectPermissionErrorOverlayFragment(com.evriren.pgapp.pgapplication.ui.common.permission.PermissionErrorOverlayFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    return instance;
  }

  private void membersBaseReceiptScanningFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment instance) {
    com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity injectDiaperSizeTrackerActivity(com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersDiaperSizeTrackerActivity(instance);
    return instance;
  }

  private void membersDiaperSizeTrackerActivity(com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivityInjector.injectDiaperSizeTrackerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivityInjector.injectMpfBridgeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory) p379.get());
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivityInjector.injectCrossPlatformViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorContainerFragment injectBabySelectorContainerFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    return instance;
  }

  private void membersDiaperSizeTrackerFragment2(com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragmentInjector.injectDiaperSizeTrackerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragmentInjector.injectMpfBridgeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory) p379.get());
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragmentInjector.injectCrossPlatformViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragmentInjector.injectDependentViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorDefaultFragment injectBabySelectorDefaultFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorDefaultFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment injectBabySelectorFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    membersBabySelectorFragment(instance);
    return instance;
  }

  private void membersBabySelectorFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragmentMembersInjector.injectBabySelectorAdapter(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabyListingAdapter) p383.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment injectLoadingDialogFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersLoadingDialogFragment(instance);
    return instance;
  }

  private void membersLoadingDialogFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog.LoadingDialogFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog injectDiaperBabyInfoDialog(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog instance) {
    membersDaggerDialogFragment(instance);
    membersDiaperBabyInfoDialog(instance);
    return instance;
  }

  private void membersDiaperBabyInfoDialog(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialogMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperSizeAdditionalInfoFragment injectDiaperSizeAdditionalInfoFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperSizeAdditionalInfoFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireContainerFragment injectQuestionnaireContainerFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragment injectQuestionnaireFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersDiaperSizeTrackerFragment2(instance);
    membersQuestionnaireFragment(instance);
    return instance;
  }

  private void membersQuestionnaireFragment(com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragment instance) {
    com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireFragmentMembersInjector.injectAnswerAdapter(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.QuestionnaireAnswerAdapter) p384.get());
  }

  private com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment injectCharityDonationSuccessFragment(com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersCharityDonationSuccessFragment(instance);
    return instance;
  }

  private void membersQRScanningBaseFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment_MembersInjector.injectViewModelFactory12(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private void membersCharityDonationSuccessFragment(com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.donation.DonationMembersInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewFragment injectGenericStoryViewFragment(com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersGenericStoryFragment(instance);
    return instance;
  }

  private void membersGenericStoryFragment(com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryFragmentMembersInjector.injectGenericStoryViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewModel.GenericStoryViewModelFactory) p385.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment injectCatalogueContainerFragment(com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersCatalogueContainerFragment(instance);
    return instance;
  }

  private void membersCatalogueContainerFragment(com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragmentInjector.injectRedemptionViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.HomeActivity injectHomeActivity(com.evriren.pgapp.pgapplication.ui.home.HomeActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersHomeActivity(instance);
    return instance;
  }

  private void membersHomeActivity(com.evriren.pgapp.pgapplication.ui.home.HomeActivity instance) {
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectMainViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectBadgesViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel.BadgeViewModelFactory) p258.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectContentfulRepository(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectBridgeDependency(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectMyBabyFeature(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectMbsEngineFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel.Factory) p390.get());
    com.evriren.pgapp.pgapplication.ui.home.HomeActivityInjector.injectValueRevolutionViewModelFactory(instance, (androidx.lifecycle.ViewModelProvider.Factory) p223.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment injectHomeContainerFragment(com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeContainerFragment(instance);
    return instance;
  }

  private void membersHomeContainerFragment(com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.HomeFragment injectHomeFragment(com.evriren.pgapp.pgapplication.ui.home.HomeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.HomeItemFragment injectHomeItemFragment(com.evriren.pgapp.pgapplication.ui.home.HomeItemFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeItemFragment(instance);
    return instance;
  }

  private void membersHomeItemFragment(com.evriren.pgapp.pgapplication.ui.home.HomeItemFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.HomeItemFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragment injectHomeItemsContainerFragment(com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeItemsContainerFragment(instance);
    return instance;
  }

  private void membersHomeItemsContainerFragment(com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.HomeItemsContainerFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment injectOfferContainerFragment(com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersOfferContainerFragment(instance);
    return instance;
  }

  private void membersOfferContainerFragment(com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.OfferContainerInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.TncConsentDialog injectTncConsentDialog(com.evriren.pgapp.pgapplication.ui.home.TncConsentDialog instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayActivity injectUserLevelUpdateOverlayActivity(com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersUserLevelUpdateOverlayActivity(instance);
    return instance;
  }

  private void membersUserLevelUpdateOverlayActivity(com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayActivity instance) {
    com.evriren.pgapp.pgapplication.ui.home.UserLevelUpdateOverlayInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory) p170.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.WinConsentDialog injectWinConsentDialog(com.evriren.pgapp.pgapplication.ui.home.WinConsentDialog instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment injectAlreadyUsedWelcomeReceiptFragment(com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialog injectEducationalPopupDialog(com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialog instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersEducationalPopupDialog(instance);
    return instance;
  }

  private void membersEducationalPopupDialog(com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialog instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialogMembersInjector.injectViewModelFactory(instance, (androidx.lifecycle.ViewModelProvider.Factory) p223.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.EducationalPopupDialogMembersInjector.injectPopUpViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory) p230.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragment injectExplorePampersFragment(com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersExplorePampersFragment(instance);
    return instance;
  }

  private void membersExplorePampersFragment(com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.ExplorePampersFragmentMembersInjector.injectHomeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedFragment injectFeedFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersHomeFeedFragment(instance);
    return instance;
  }

  private void membersHomeFeedFragment(com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedHelper.injectFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragment injectFeedRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersFeedRewardsFragment(instance);
    return instance;
  }

  private void membersFeedRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragmentMembersInjector.injectFeedCategoriesAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsCategoryAdapter) p391.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedRewardsFragmentMembersInjector.injectFeedAllRewardsAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsAdapter) p392.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsFragment injectFeedSectionClubHighlightsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersFeedSectionClubHighlightsFragment(instance);
    return instance;
  }

  private void membersFeedSectionClubHighlightsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionClubHighlightsInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.FeedClubHighlightsAdapter) p393.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionFeaturedRewardsFragment injectFeedSectionFeaturedRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionFeaturedRewardsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionHeroSectionFragment injectFeedSectionHeroSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionHeroSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNewsSectionFragment injectFeedSectionNewsSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNewsSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNextActionCardFragment injectFeedSectionNextActionCardFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionNextActionCardFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionRewardsFragment injectFeedSectionRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionRewardsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.HeroSectionFragment injectHeroSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.HeroSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment injectOfferTileBoosterFragment(com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersOfferTileBoosterFragment(instance);
    return instance;
  }

  private void membersOfferTileBoosterFragment(com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterInjector.setSpanTextHelper(instance, (com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter) p300.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterInjector.setTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment injectPampersProductSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment injectValueRevolutionHomeFeedFragment(com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersHomeFeedFragment(instance);
    membersValueRevolutionHomeFeedFragment(instance);
    return instance;
  }

  private void membersValueRevolutionHomeFeedFragment(com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectBadgesViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel.BadgeViewModelFactory) p258.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectCrossPlatformViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectDstConfigProvider(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectGenericStoryPlayerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewModel.GenericStoryViewModelFactory) p385.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectMpfBridgeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory) p379.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectPopUpViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory) p230.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragmentInjector.injectViewModelFactory(instance, (androidx.lifecycle.ViewModelProvider.Factory) p223.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment injectWelcomeReceiptFragment(com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersWelcomeReceiptFragment(instance);
    return instance;
  }

  private void membersWelcomeReceiptFragment(com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragmentMembersInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragmentMembersInjector.injectHomeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget.RewardsWidgetFragment injectRewardsWidgetFragment(com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget.RewardsWidgetFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragment injectActiveOfferFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersActiveOfferFragment(instance);
    return instance;
  }

  private void membersActiveOfferFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOfferFragmentInjector.setImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment injectActiveOffersFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersActiveOffersFragment(instance);
    return instance;
  }

  private void membersActiveOffersFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragmentInjector.setAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter) p318.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.BonusOfferFragment injectBonusOfferFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.BonusOfferFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment injectExploreOurRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersExploreOurRewardsFragment(instance);
    return instance;
  }

  private void membersExploreOurRewardsFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragmentInjector.setFeedAllRewardsAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.RewardsAdapter) p392.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.HomeFeedBonusOfferFragment injectHomeFeedBonusOfferFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.HomeFeedBonusOfferFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyAchievementsSectionFragment injectMyAchievementsSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyAchievementsSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment injectMyBalanceSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionTierFragment injectMyBalanceSectionTierFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionTierFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment injectOnBoardingPopupFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment instance) {
    membersDaggerDialogFragment(instance);
    membersOnBoardingPopupFragment(instance);
    return instance;
  }

  private void membersOnBoardingPopupFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragmentInjector.setTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragmentInjector.setHomeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragmentInjector.setPopUpViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel.PopupViewModelFactory) p230.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment injectRewardTrackingFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersRewardTrackingFragment(instance);
    return instance;
  }

  private void membersRewardTrackingFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragmentInjector.setFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeUserFragment injectWelcomeUserFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeUserFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment injectDiaperSizeTrackerFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersDiaperSizeTrackerFragment(instance);
    return instance;
  }

  private void membersDiaperSizeTrackerFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFieldInjector.setDstConfigProvider(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig) p61.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragment injectDstNewRecommendationFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersBaseParentingFragment(instance);
    membersDstNewRecommendationFragment(instance);
    return instance;
  }

  private void membersBaseParentingFragment(com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragmentInjector.injectDependentPicker(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModel) p370.get());
    com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragmentInjector.injectParentingExpandableHeaderAdapter(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabySelectorAdapter) p394.get());
    instance.injectParentingHeaderFactory((com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel.ViewModelFactory) p388.get());
    instance.injectMyBabyFactory((com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel.MyBabyViewModelFactory) p395.get());
    instance.injectDependentEditFactory((com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
  }

  private void membersDstNewRecommendationFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragmentInjector.setDiaperSizeTrackerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragmentInjector.setDiaperSizeTrackerHelper(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager) p70.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragmentInjector.setMpfBridgeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory) p379.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragmentInjector.setCrossPlatformViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstNewRecommendationFragmentInjector.setFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragment injectDstRecommendationFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersBaseParentingFragment(instance);
    membersDstRecommendationFragment(instance);
    return instance;
  }

  private void membersDstRecommendationFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragmentInjector.setFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragmentInjector.setDiaperSizeTrackerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory) p378.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragmentInjector.setMpfBridgeViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory) p379.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DstRecommendationFragmentInjector.setCrossPlatformViewModelFactory(instance, (com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory) p381.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragment injectPreemiesDetailFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersPreemiesDetailFragment(instance);
    return instance;
  }

  private void membersPreemiesDetailFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailFragmentMembersInjector.injectPreemiesViewModelProvider(instance, (com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel.PreemiesViewModelFactory) p396.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity injectPreemiesDetailPageActivity(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersPreemiesDetailPageActivity(instance);
    return instance;
  }

  private void membersPreemiesDetailPageActivity(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageMembersInjector.injectPreemiesViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel.PreemiesViewModelFactory) p396.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment injectPreemiesHomeFeedSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersPreemiesHomeFeedSectionFragment(instance);
    return instance;
  }

  private void membersPreemiesHomeFeedSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragmentMembersInjector.injectPreemiesViewModelProvider(instance, (com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel.PreemiesViewModelFactory) p396.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionContainerFragment injectHomeFeedPromoSectionContainerFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionFragment injectHomeFeedPromoSectionFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.InAppMediaExtendedCardFragment injectInAppMediaExtendedCardFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.InAppMediaExtendedCardFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBasePromoDetailsDialogFragment(instance);
    return instance;
  }

  private void membersBasePromoDetailsDialogFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.BasePromoDetailsDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoViewMembersInjector.injectFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
    com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoViewMembersInjector.injectInAppViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel.InAppMediaViewModelFactory) p399.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoDetailsDialogFragment injectPromoDetailsDialogFragment(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoDetailsDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersBasePromoDetailsDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragment injectLtvMilestoneEarnedFragment(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersLtvMilestoneEarnedFragment(instance);
    return instance;
  }

  private void membersLtvMilestoneEarnedFragment(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneEarnedFragmentMembersInjector.injectLtvViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvViewModel.LtvViewModelFactory) p402.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment injectLtvMilestoneTrackerFragment(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersLtvMilestoneTrackerFragment(instance);
    return instance;
  }

  private void membersLtvMilestoneTrackerFragment(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragmentMembersInjector.injectLtvViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvViewModel.LtvViewModelFactory) p402.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheet injectMilestoneSheet(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheet instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersMilestoneSheet(instance);
    return instance;
  }

  private void membersMilestoneSheet(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheet instance) {
    com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MilestoneSheetMembersInjector.injectLtvViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvViewModel.LtvViewModelFactory) p402.get());
  }

  private com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment injectMyBalanceSectionFragment2(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersMyBalanceSectionFragment2(instance);
    return instance;
  }

  private void membersMyBalanceSectionFragment2(com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragmentMembersInjector.injectLtvViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvViewModel.LtvViewModelFactory) p402.get());
    com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragmentMembersInjector.injectLtvHomeFeedWrapper(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter) p212.get());
  }

  private com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment injectMemberBenefitsInformationFragment(com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersMemberBenefitsInformationFragment(instance);
    return instance;
  }

  private void membersMemberBenefitsInformationFragment(com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInjector.injectMemberBenefitsInformationProvider(instance, (com.evriren.pgapp.pgapplication.ui.memberbenefits.TierBenefitsViewModel) p122.get());
    com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInjector.injectMemberBenefitsInformationAdapter(instance, (com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationAdapter) p403.get());
  }

  private com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment injectNotificationFragment(com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersNotificationFragment(instance);
    return instance;
  }

  private void membersNotificationFragment(com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment instance) {
    com.evriren.pgapp.pgapplication.ui.notification.NotificationFragmentInjector.setAdapter(instance, (com.evriren.pgapp.pgapplication.ui.notification.NotificationAdapter) p404.get());
    com.evriren.pgapp.pgapplication.ui.notification.NotificationFragmentInjector.setPresenterFactory(instance, (com.evriren.pgapp.pgapplication.ui.notification.NotificationsViewModel.Factory) p408.get());
    com.evriren.pgapp.pgapplication.ui.notification.NotificationFragmentInjector.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory) p274.get());
  }

  private com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment injectSimpleOfferFragment(com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersOfferSectionBaseFragment(instance);
    membersSimpleOfferFragment(instance);
    return instance;
  }

  private void membersSimpleOfferFragment(com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment instance) {
    com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragmentInjector.injectActiveOfferAdapter(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter) p318.get());
  }

  private com.evriren.pgapp.pgapplication.ui.offers.fragments.YouAreScantasticFragment injectYouAreScantasticFragment(com.evriren.pgapp.pgapplication.ui.offers.fragments.YouAreScantasticFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity injectDynamicOnBoardingActivity(com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    membersValueAdvertisingBaseActivity(instance);
    membersDynamicOnBoardingActivity(instance);
    return instance;
  }

  private void membersValueAdvertisingBaseActivity(com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingBaseActivity instance) {
    instance.valueAdvertisingViewModelFactory = (com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingViewModel.ValueAdvertisingViewModelFactory) p409.get();
  }

  private void membersDynamicOnBoardingActivity(com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity instance) {
    com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingInjector.injectDynamicOnBoardingFlowManager(instance, (com.evriren.pgapp.pgapplication.ui.splashpreselector.AnimationSequencer) p410.get());
  }

  private com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingTransitionActivity injectDynamicOnBoardingTransitionActivity(com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingTransitionActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    membersValueAdvertisingBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.onboarding.OnboardingFragment injectOnboardingFragment(com.evriren.pgapp.pgapplication.ui.onboarding.OnboardingFragment instance) {
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity injectRegistrationOnBoardingActivity(com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    membersValueAdvertisingBaseActivity(instance);
    membersRegistrationOnBoardingActivity(instance);
    return instance;
  }

  private void membersRegistrationOnBoardingActivity(com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity instance) {
    com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingInjector.injectRegistrationOnBoardingAdapter(instance, (com.evriren.pgapp.pgapplication.ui.onboarding.ValueAdvertiseAdapter) p411.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingQuestionsCardFragment injectHomeFeedParentingQuestionsCardFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingQuestionsCardFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingSmallCardFragment injectHomeFeedParentingSmallCardFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingSmallCardFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.AboutMyBabyDetailsFragment injectAboutMyBabyDetailsFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.AboutMyBabyDetailsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.DidYouKnowFragment injectDidYouKnowFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.DidYouKnowFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment injectParentLifeListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentLifeListingFragment(instance);
    return instance;
  }

  private void membersParentLifeListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragmentInjector.injectParentLifeItemsAdapter(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter) p412.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPickListingFragment injectParentPickListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPickListingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentPickListingFragment(instance);
    return instance;
  }

  private void membersParentPickListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPickListingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeArticlesInjector.injectParentPickListItemsAdapter(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter) p412.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPicksDetailsFragment injectParentPicksDetailsFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPicksDetailsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveControlGroupFragment injectParentingDailyHighFiveControlGroupFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveControlGroupFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveFragment injectParentingDailyHighFiveFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveVariantAFragment injectParentingDailyHighFiveVariantAFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveVariantAFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment injectParentingHomeFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersBaseParentingFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment injectParentingHomeVariantFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersBaseParentingFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment injectParentingHugsFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingSupportFragment injectParentingSupportFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingSupportFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment injectParentingTopicTilesFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentingTopicTilesFragment(instance);
    return instance;
  }

  private void membersParentingTopicTilesFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragmentInjector.injectHomeFeed(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedAdapter) p413.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity injectParentingV3Activity(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragment injectParentingV3AmbListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentingV3AmbListingFragment(instance);
    return instance;
  }

  private void membersParentingV3AmbListingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3AmbListingFragmentInjector.injectAboutMyBabyListingAdapter(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneAdapter) p414.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment injectParentingV3ComingSoonFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment injectParentingV3Fragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentingV3Fragment(instance);
    return instance;
  }

  private void membersParentingV3Fragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3FragmentInjector.injectParentLifeArticlesAdapter(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter) p412.get());
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3GreetingsFragment injectParentingV3GreetingsFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3GreetingsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.RelatedArticlesFragment injectRelatedArticlesFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.RelatedArticlesFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersRelatedArticlesBaseFragment(instance);
    return instance;
  }

  private void membersRelatedArticlesBaseFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.RelatedArticlesBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.RelatedArticlesBaseFragmentInjector.injectRelatedArticleItemsAdapter(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter) p412.get());
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment injectDueBabyNbaFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersParentingBindingFragment(instance);
    membersDueBabyNbaFragment(instance);
    return instance;
  }

  private void membersParentingBindingFragment(com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingBindingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingBindingFragmentInjector.injectDependentViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
    com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingBindingFragmentInjector.injectProductsAndPointsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
  }

  private void membersDueBabyNbaFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment instance) {
    instance.dependentDataProvider = (com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper) p211.get();
    instance.dependentFormHelper = (com.pg.service.dependent.DependentFormHelper) p216.get();
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment injectProductsAndPointsFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersParentingHeaderFragment(instance);
    membersProductsAndPointsFragment(instance);
    return instance;
  }

  private void membersParentingHeaderFragment(com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderFragment instance) {
    com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderInjector.injectDependentListViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel.MyBabyViewModelFactory) p395.get());
    com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderInjector.injectDependentViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
    com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderInjector.injectHeaderViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel.ViewModelFactory) p388.get());
  }

  private void membersProductsAndPointsFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragmentInjector.injectHeaderFragment(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsListFragment injectProductsAndPointsListFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsListFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersProductsAndPointsBaseFragment(instance);
    return instance;
  }

  private void membersProductsAndPointsBaseFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsBaseInjector.injectProductsAndPointsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragment injectProductsAndPointsWelcomeFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersParentingHeaderFragment(instance);
    membersProductsAndPointsWelcomeFragment(instance);
    return instance;
  }

  private void membersProductsAndPointsWelcomeFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragment instance) {
    com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsWelcomeFragmentInjector.injectProductsAndPointsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment injectProductsAndPointsDetailsFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersProductsAndPointsDetailsFragment(instance);
    return instance;
  }

  private void membersProductsAndPointsDetailsFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsInjector.injectProductsAndPointsDetailsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsViewModel.ProductsAndPointsDetailsViewModelFactory) p415.get());
    com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsInjector.injectFeatureHighlightFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.FeatureHighlightAdapter) p416.get());
    com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsInjector.injectProductsAndPointsViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
    com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsInjector.injectProductsAndPointsDetailsFeatureHighlightAdapter(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.FeatureHighlightAdapter) p416.get());
    com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsInjector.injectDialogFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory) p53.get());
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BabyRecommendedProductFragment injectBabyRecommendedProductFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BabyRecommendedProductFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersProductsAndPointsBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment injectRetailerSelectorDialogFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersRetailerSelectorDialogFragment(instance);
    return instance;
  }

  private void membersRetailerSelectorDialogFragment(com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragmentInjector.injectScreenCallbacks(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory) p376.get());
    com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragmentInjector.injectDetailsFragment(instance, (com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerAdapter) p417.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.ProfileManager injectProfileManager(com.evriren.pgapp.pgapplication.ui.profile.ProfileManager instance) {
    membersProfileManager(instance);
    return instance;
  }

  private void membersProfileManager(com.evriren.pgapp.pgapplication.ui.profile.ProfileManager instance) {
    com.evriren.pgapp.pgapplication.ui.profile.ProfileManagerMembersInjector.injectCommonHelper(instance, (com.evriren.pgapp.common.EnvironmentConfig) p6.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment injectProfileViewFragment(com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileViewFragment(instance);
    return instance;
  }

  private void membersProfileViewFragment(com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
    com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragmentInjector.injectUserProgressCalculator(instance, (com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper) p418.get());
    com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragmentInjector.injectRemoteConfigManager(instance, (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog) p419.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryActivity injectRedemptionHistoryActivity(com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment injectRedemptionHistoryFragment(com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersRedemptionHistoryFragment(instance);
    return instance;
  }

  private void membersRedemptionHistoryFragment(com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
    com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryAdapter) p420.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.StateListFullScreenDialogFragment injectStateListFullScreenDialogFragment(com.evriren.pgapp.pgapplication.ui.profile.StateListFullScreenDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersStateListFullScreenDialogFragment(instance);
    return instance;
  }

  private void membersStateListFullScreenDialogFragment(com.evriren.pgapp.pgapplication.ui.profile.StateListFullScreenDialogFragment instance) {
    instance.stateListFullScreenAdapter = (com.evriren.pgapp.pgapplication.ui.profile.StateListAdapter) p421.get();
  }

  private com.evriren.pgapp.pgapplication.ui.profile.UserDeliveryInformationFragment injectUserDeliveryInformationFragment(com.evriren.pgapp.pgapplication.ui.profile.UserDeliveryInformationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment injectUserInformationFragment(com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity injectAccountDeletionActivity(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersAccountDeletionActivity(instance);
    return instance;
  }

  private void membersAccountDeletionActivity(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity instance) {
    com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivityInjector.injectFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory) p426.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment injectConfirmationFragment(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersAccountDeletionBaseFragment(instance);
    return instance;
  }

  private void membersAccountDeletionBaseFragment(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.AccountDeletionBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.AccountDeletionBaseFragmentInjector.injectProfileNavViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory) p426.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment injectReasonFragment(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersAccountDeletionBaseFragment(instance);
    membersReasonFragment(instance);
    return instance;
  }

  private void membersReasonFragment(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragmentInjector.injectAccountDeletionReasonAdapter(instance, (com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.adapers.AccountDeletionReasonAdapter) p427.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.SuccessFragment injectSuccessFragment(com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.SuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersAccountDeletionBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment injectDependentFragment(com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersDependentFragment(instance);
    return instance;
  }

  private void membersDependentFragment(com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragmentInjector.injectDependentDialogViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
    com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragmentInjector.injectParentingHubDependent(instance, (com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent) p76.get());
    com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragmentInjector.injectDependentHelper(instance, (com.pg.service.dependent.DependentFormHelper) p216.get());
    com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragmentInjector.injectConfiguration(instance, (com.evriren.pgapp.common.EnvironmentConfig) p6.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment injectMyBabyFragment(com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersMyBabyFragment(instance);
    return instance;
  }

  private void membersMyBabyFragment(com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.BabyAdapter) p428.get());
    com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragmentInjector.injectNavigator(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory) p220.get());
    com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragmentInjector.injectBabyHelper(instance, (com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel.MyBabyViewModelFactory) p395.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment injectMeasurementDialogFragment(com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    membersMeasurementDialogFragment(instance);
    return instance;
  }

  private void membersMeasurementDialogFragment(com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragmentInjector.injectPresenter(instance, (com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementPickerController) p435.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ActivateFaceIdSignInFragment injectActivateFaceIdSignInFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ActivateFaceIdSignInFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private void membersProfileNavFragment2(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment2 instance) {
    com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment2_MembersInjector.injectViewModelFactory27(instance, (com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory) p426.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackFragment injectCashBackFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private void membersBaseProfileNavFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.BaseProfileNavFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.navigation.BaseProfileNavFragment_MembersInjector.injectFirebaseTokenHelper(instance, (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog) p419.get());
    com.evriren.pgapp.pgapplication.ui.profile.navigation.BaseProfileNavFragmentInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackTopFragment injectCashBackTopFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.CashBackTopFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsDetailFragment injectLegalMentionsDetailFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment injectLegalMentionsListFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersLegalMentionsListFragment(instance);
    return instance;
  }

  private void membersLegalMentionsListFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavProfileSetter.setProfile(instance, (com.evriren.pgapp.pgapplication.ui.profile.navigation.MenuAdapter) p436.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity injectProfileNavActivity(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersProfileNavActivity(instance);
    return instance;
  }

  private void membersProfileNavActivity(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity instance) {
    com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavInjector.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel.ProfileNavViewModelFactory) p426.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavBottomFragment injectProfileNavBottomFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavBottomFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbFragment injectProfileNavCbFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbMiddleContainerFragment injectProfileNavCbMiddleContainerFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbMiddleContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment injectProfileNavFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersProfileNavFragment(instance);
    return instance;
  }

  private void membersProfileNavFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavFragment instance) {
    com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavUserProgressSetter.setUserProgressCalculator(instance, (com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper) p418.get());
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavMiddleFragment injectProfileNavMiddleFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavMiddleFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavTopFragment injectProfileNavTopFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavTopFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionFragment injectProfileNavValueRevolutionFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionTopFragment injectProfileNavValueRevolutionTopFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavValueRevolutionTopFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.TopCashBackFragment injectTopCashBackFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.TopCashBackFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.profile.navigation.ValueRevolutionMiddleProfileNavFragment injectValueRevolutionMiddleProfileNavFragment(com.evriren.pgapp.pgapplication.ui.profile.navigation.ValueRevolutionMiddleProfileNavFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProfileNavFragment2(instance);
    membersBaseProfileNavFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment injectQRScanningCameraFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersBaseScanFragment(instance);
    membersQRScanningCameraBaseFragment(instance);
    return instance;
  }

  private void membersBaseScanFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.BaseScanFragment instance) {
    com.evriren.pgapp.pgapplication.ui.qrscanning.BaseScanFragmentInjector.injectFragmentFactory(instance, (com.evriren.pgapp.pgapplication.utilities.ScreenFactory) p1.get());
  }

  private void membersQRScanningCameraBaseFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningCameraBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningCameraBaseFragmentInjector.injectBitmapUriConverter(instance, (com.evriren.pgapp.pgapplication.utilities.CacheFileStore) p66.get());
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningErrorOverlayFragment injectQRScanningErrorOverlayFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningErrorOverlayFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment injectQRScanningHelpOverlayFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment injectQRScanningManualEntryFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment injectQRScanningThankYouFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment injectQRScanningValidationFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersBaseScanFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.InfoDialogFragment injectInfoDialogFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.InfoDialogFragment instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment injectQRScanningUpdateCameraFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersBaseScanFragment(instance);
    membersQRScanningCameraBaseFragment(instance);
    membersQRScanningUpdateCameraFragment(instance);
    return instance;
  }

  private void membersQRScanningUpdateCameraFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment instance) {
    com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningFragmentFieldSetter.setFragmentField(instance, (com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanTimeoutProvider) p437.get());
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment injectQRScanningUpdateCameraPermissionMissingFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpContainerFragment injectQRScanningUpdateCodeHelpContainerFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment injectQRScanningUpdateCodeHelpFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment injectQRScanningUpdateHelpOverlayFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment injectQRScanningUpdateManualEntryFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersBaseScanFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment injectScanStatusFragment(com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    membersBaseScanFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizOutcomeFragment injectQuizOutcomeFragment(com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizOutcomeFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity injectRASPActivity(com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment injectReceiptScanningResultFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    membersReceiptScanningResultFragment(instance);
    return instance;
  }

  private void membersReceiptScanningResultFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment instance) {
    com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory) p226.get());
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment injectReceiptScanningValidationProgressFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment injectCameraPermissionFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment injectNewReceiptScanningCameraFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    membersNewReceiptScanningCameraFragment(instance);
    return instance;
  }

  private void membersNewReceiptScanningCameraFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment instance) {
    com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragmentInjector.injectUtilities(instance, (com.evriren.pgapp.common.utilities.DeviceInfo) p237.get());
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanSuccessFragment injectReceiptScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment injectWelcomeReceiptScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBaseReceiptScanningFragment(instance);
    membersWelcomeReceiptScanSuccessFragment(instance);
    return instance;
  }

  private void membersWelcomeReceiptScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragmentInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptZoomFragment injectWelcomeReceiptZoomFragment(com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptZoomFragment instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ReceiptScanSuccessScreen injectReceiptScanSuccessScreen(com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ReceiptScanSuccessScreen instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment injectProductFragment(com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersProductFragment(instance);
    return instance;
  }

  private void membersProductFragment(com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment instance) {
    com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragmentInjector.injectProductViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.recommendationscreen.DstProductViewModelFactory) p438.get());
  }

  private com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity injectRecommendationScreenActivity(com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenFragment injectRecommendationScreenFragment(com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersRecommendationScreenFragment(instance);
    return instance;
  }

  private void membersRecommendationScreenFragment(com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenFragment instance) {
    com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationFragmentInjector.injectRecommendationViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationViewModelFactory) p439.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment injectCatalogueCashoutFragment(com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersCatalogueCashoutFragment(instance);
    return instance;
  }

  private void membersCatalogueCashoutFragment(com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragmentInjector.injectRedemptionViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity injectCatalogueContentfulActivity(com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity injectRedemptionCheckoutActivity(com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersRedemptionCheckoutActivity(instance);
    return instance;
  }

  private void membersRedemptionCheckoutActivity(com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivityInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment injectCatalogueRewardDetailFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    membersCatalogueRewardDetailFragment(instance);
    return instance;
  }

  private void membersContentfulRewardFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragmentInjector.injectRedemptionViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private void membersCatalogueRewardDetailFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragmentInjector.injectMainDispatcher(instance, (kotlinx.coroutines.CoroutineDispatcher) p256.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragment injectCatalogueStateListDialogFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersCatalogueStateListDialogFragment(instance);
    return instance;
  }

  private void membersCatalogueStateListDialogFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueStateListDialogFragmentInjector.injectStateListAdapter(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.StateListAdapter) p440.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment injectCatalogueSummaryFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    membersCatalogueSummaryFragment(instance);
    return instance;
  }

  private void membersCatalogueSummaryFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragmentInjector.injectCatalogueConfigurationProvider(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment injectContentfulRedemptionFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment injectContentfulRewardFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment injectMyRewardsContentfulFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    membersMyRewardsContentfulFragment(instance);
    return instance;
  }

  private void membersMyRewardsContentfulFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragmentInjector.injectMyRewardsContentfulAdapter(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderItemAdapter) p441.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragmentInjector.injectTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragmentInjector.injectTimerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel.CatalogueViewModelFactory) p229.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionBarcodeDialogFragment injectRedemptionBarcodeDialogFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionBarcodeDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionDeliveryAddressFragment injectRedemptionDeliveryAddressFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionDeliveryAddressFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment injectRedemptionSuccessFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment injectRetailerSelectionDialogFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersRetailerSelectionDialogFragment(instance);
    return instance;
  }

  private void membersRetailerSelectionDialogFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragmentInjector.injectRetailerSelectorAdapter(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerAdapter) p442.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment injectRewardCatalogueFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersRewardCatalogueFragment(instance);
    return instance;
  }

  private void membersRewardCatalogueFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragmentInjector.injectAnalyticsTracker(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragmentInjector.injectTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragmentInjector.injectRewardAdapter(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsListAdapter) p443.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragmentInjector.injectIoDispatcher(instance, (kotlinx.coroutines.CoroutineDispatcher) p389.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment injectRewardOrderDetailsFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    membersRewardOrderDetailsFragment(instance);
    return instance;
  }

  private void membersRewardOrderDetailsFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragmentInjector.injectTimerViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel.CatalogueViewModelFactory) p229.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment injectRewardsContentfulFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersRewardsContentfulFragment(instance);
    return instance;
  }

  private void membersRewardsContentfulFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragmentInjector.injectRewardListContentfulAdapter(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardAdapter) p444.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragmentInjector.injectTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragmentInjector.injectIoDispatcher(instance, (kotlinx.coroutines.CoroutineDispatcher) p389.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment injectWebViewOverlayFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog injectActivationTimerDialog(com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersActivationTimerDialog(instance);
    return instance;
  }

  private void membersActivationTimerDialog(com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog instance) {
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationDialogFieldSetter.setTranslationManager(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p63.get());
    com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationDialogFieldSetter.setCatalogueConfigurationProvider(instance, (com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider) p56.get());
  }

  private com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment injectUnlockedGiftSelectorFragment(com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersContentfulRewardFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment injectRafFriendScannedSuccessFragment(com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersRafFriendScannedSuccessFragment(instance);
    return instance;
  }

  private void membersRafFriendScannedSuccessFragment(com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragmentMembersInjector.injectRafFriendScannedSuccessViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessViewModel.RafFriendScannedSuccessViewModelFactory) p446.get());
  }

  private com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment injectReferralLandingWelcomeFragment(com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersReferralLandingWelcomeFragment(instance);
    return instance;
  }

  private void membersReferralLandingWelcomeFragment(com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment instance) {
    com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragmentMembersInjector.injectRafViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.referral.RafViewModel.RafViewModelFactory) p451.get());
  }

  private com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard injectReferFriendActionCard(com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersReferFriendActionCard(instance);
    return instance;
  }

  private void membersReferFriendActionCard(com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard instance) {
    com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCardMembersInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard injectReferFriendInviteeActionCard(com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    membersReferFriendInviteeActionCard(instance);
    return instance;
  }

  private void membersReferFriendInviteeActionCard(com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard instance) {
    com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCardMembersInjector.injectImageSpanHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment injectReferralScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment injectWelcomeFragment(com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersRafFragment(instance);
    return instance;
  }

  private void membersRafFragment(com.evriren.pgapp.pgapplication.ui.referral.RafFragment instance) {
    com.evriren.pgapp.pgapplication.ui.referral.ReferralInjectionHelper.inject(instance, (com.evriren.pgapp.pgapplication.ui.referral.RafViewModel.RafViewModelFactory) p451.get());
  }

  private com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment injectCatalogOutageFragment(com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersCatalogOutageFragment(instance);
    return instance;
  }

  private void membersCatalogOutageFragment(com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment instance) {
    com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel.HomeViewModelFactory) p214.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment injectCameraPermissionMissingFragment(com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment injectCodeCapturePagerFragment(com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureViewPagerFragment injectCodeCaptureViewPagerFragment(com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureViewPagerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragment injectCodeHelpContainerFragment(com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpFragment injectCodeHelpFragment(com.evriren.pgapp.pgapplication.ui.scanning.CodeHelpFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment injectScanErrorDialogFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersGenericDialogFragment(instance);
    membersScanErrorDialogFragment(instance);
    return instance;
  }

  private void membersScanErrorDialogFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanScreen injectScanScreen(com.evriren.pgapp.pgapplication.ui.scanning.ScanScreen instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanValidationFragment injectScanValidationFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanValidationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanUploadBaseFragment(instance);
    return instance;
  }

  private void membersScanUploadBaseFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanUploadBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragmentMembersInjector.injectScanRecorder(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter) p212.get());
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragmentMembersInjector.injectImageCompressor(instance, (com.evriren.pgapp.common.utilities.ImageUtils) p65.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity injectScanningActivity(com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersScanningActivity(instance);
    return instance;
  }

  private void membersScanningActivity(com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivityInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivityInjector.injectReceiptFragmentFactory(instance, (com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanNavigator.Builder) p452.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment injectScanningCameraFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanningCameraFragment(instance);
    return instance;
  }

  private void membersScanningCameraFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraInjector.injectImageFileHelper(instance, (com.evriren.pgapp.common.utilities.ImageUtils) p65.get());
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraInjector.injectCameraCapabilities(instance, (com.evriren.pgapp.common.utilities.DeviceInfo) p237.get());
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraInjector.injectAbbyyScanner(instance, (com.evriren.pgapp.pgapplication.ui.scanning.abbyy.RealtimeScanTimeoutProvider) p453.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorFragment injectScanningErrorFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanUploadBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment injectScanningManualEntryFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanningManualEntryFragment(instance);
    return instance;
  }

  private void membersScanningManualEntryFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ManualEntryFragmentMembersInjector.injectPresenter(instance, (com.evriren.pgapp.pgapplication.utilities.FormValidator) p144.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningNoWipesPreselectorFragment injectScanningNoWipesPreselectorFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningNoWipesPreselectorFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanningNoWipesPreselectorFragment(instance);
    return instance;
  }

  private void membersScanningNoWipesPreselectorFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningNoWipesPreselectorFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.ScanningBindings.setUtilities(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment injectScanningPreselectorFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment injectScanningSuccessGiftBoxFragment(com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.WipesCodeTypeReasonFragment injectWipesCodeTypeReasonFragment(com.evriren.pgapp.pgapplication.ui.scanning.WipesCodeTypeReasonFragment instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment injectScanValidationDialogFragment(com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment instance) {
    membersDaggerDialogFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess.BonusScanSuccessFragment injectBonusScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess.BonusScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment injectCameraImageReviewFragment(com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersCameraImageReviewFragment(instance);
    return instance;
  }

  private void membersCameraImageReviewFragment(com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragmentInjector.injectScanViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment injectNoWipesCodeHelpFragment(com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment injectPointsSystemFragment(com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersPointsSystemFragment(instance);
    return instance;
  }

  private void membersPointsSystemFragment(com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragmentInjector.injectSizeAndPointsCarouselAdapter(instance, (com.evriren.pgapp.pgapplication.ui.scanning.nowipes.SizeAndPointsAdapter) p454.get());
    com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragmentInjector.injectPointsCalculatorProvider(instance, (com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider) p201.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragment injectBonusScanSuccessTrackerFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersBonusScanSuccessTrackerFragment(instance);
    return instance;
  }

  private void membersBonusScanSuccessTrackerFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.BonusScanSuccessTrackerFragmentInjector.injectViewModel(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.NbaRewardTrackingFragment injectNbaRewardTrackingFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.NbaRewardTrackingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusFragment injectScanSuccessBonusFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusSoonFragment injectScanSuccessBonusSoonFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusSoonFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragment injectScanSuccessNoTrackerFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanSuccessNoTrackerFragment(instance);
    return instance;
  }

  private void membersScanSuccessNoTrackerFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessNoTrackerFragmentInjector.injectScanViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoNewFragment injectPromoNewFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoNewFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoReturningFragment injectPromoReturningFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoReturningFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment injectTierProgressionFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersQRScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment injectTshirtScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtSectionScanSuccessFragment injectTshirtSectionScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtSectionScanSuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashFragment injectScanSuccessPampersCashFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment injectCashOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersCashOfferSectionFragment(instance);
    return instance;
  }

  private void membersCashOfferSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragmentInjector.injectActiveOfferItemBinder(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder) p311.get());
    com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragmentInjector.injectCashBackPromoBrazeCardHelper(instance, (com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor) p205.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashPointsDetailSectionFragment injectCashPointsDetailSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashPointsDetailSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment injectScanSuccessBonusSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    membersScanSuccessBonusSectionFragment(instance);
    return instance;
  }

  private void membersScanSuccessBonusSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment instance) {
    com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragmentInjector.injectReplaceEmojiHelper(instance, (com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter) p253.get());
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessCtasSectionFragment injectScanSuccessCtasSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessCtasSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessEarnSectionFragment injectScanSuccessEarnSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessEarnSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.TotalBalanceSectionFragment injectTotalBalanceSectionFragment(com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.TotalBalanceSectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersScanningBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingPreSelectorActivity injectDynamicOnBoardingPreSelectorActivity(com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingPreSelectorActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity injectSplashPreSelectorActivity(com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity injectStaticPageActivity(com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment injectStaticPageFragment(com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersStaticPageFragment(instance);
    return instance;
  }

  private void membersStaticPageFragment(com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment instance) {
    com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment_MembersInjector.setViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel.CatalogueViewModelFactory) p229.get());
  }

  private com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment injectStaticURLFragment(com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStoryPlayerFragment injectHighlightedStoryPlayerFragment(com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStoryPlayerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStorySectionFragment injectHighlightedStorySectionFragment(com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStorySectionFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment injectStoryPlayerFragment(com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragment injectSurveyContentFragment(com.evriren.pgapp.pgapplication.ui.survey.SurveyContentFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private void membersSurveyBaseFragment(com.evriren.pgapp.pgapplication.ui.survey.SurveyBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.survey.SurveyBaseFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.survey.SurveyViewModel.SurveyViewModelFactory) p456.get());
  }

  private com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment injectSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragment injectSurveyHeaderFragment(com.evriren.pgapp.pgapplication.ui.survey.SurveyHeaderFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyContainerFragment injectFeedSurveyContainerFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyContainerFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    return instance;
  }

  private void membersFeedSurveyBaseFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyBaseFragmentInjector.injectFeedViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory) p307.get());
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragment injectFeedSurveyQAFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    membersFeedSurveyQAFragment(instance);
    return instance;
  }

  private void membersFeedSurveyQAFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragment instance) {
    com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyQAFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters.SurveyOptionsAdapter) p457.get());
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyStarRatingFragment injectFeedSurveyStarRatingFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyStarRatingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou2Fragment injectFeedSurveyThankYou2Fragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou2Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    membersBasePollThankYouFragment(instance);
    return instance;
  }

  private void membersBasePollThankYouFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.BasePollThankYouFragment instance) {
    com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.BasePollThankYouFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.PollResultsAdapter) p458.get());
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment injectFeedSurveyThankYou3Fragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    membersBasePollThankYouFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou4Fragment injectFeedSurveyThankYou4Fragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou4Fragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    membersBasePollThankYouFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment injectThankYouFragment(com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersFeedSurveyBaseFragment(instance);
    membersBasePollThankYouFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment injectMultiAnswerSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiChoiceSurveyFragment injectMultiChoiceSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiChoiceSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity injectMultiQuestionSurveyActivity(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersMultiQuestionSurveyActivity(instance);
    return instance;
  }

  private void membersMultiQuestionSurveyActivity(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity instance) {
    instance.surveyViewModelFactory = (com.evriren.pgapp.pgapplication.ui.survey.SurveyViewModel.SurveyViewModelFactory) p456.get();
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.RankingSurveyFragment injectRankingSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.RankingSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment injectSingleChoiceSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SurveyThankYouFragment injectSurveyThankYouFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SurveyThankYouFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment injectTextAnswerSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersSurveyBaseFragment(instance);
    membersTextAnswerSurveyFragment(instance);
    return instance;
  }

  private void membersTextAnswerSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment instance) {
    com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragmentInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.FilterableAnswerAdapter) p459.get());
  }

  private com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegementaSurveyFragment injectSegementaSurveyFragment(com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegementaSurveyFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity injectSegmantaSurveyActivity(com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment injectTransactionHistoryFragment(com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersTransactionHistoryFragment(instance);
    return instance;
  }

  private void membersTransactionHistoryFragment(com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment_MembersInjector.injectPresenter(instance, (com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemMapper) p461.get());
    com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment_MembersInjector.injectHistoryViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory) p226.get());
  }

  private com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity injectReceiptHistoryDetailActivity(com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment injectReceiptHistoryDetailFragment(com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersReceiptHistoryDetailFragment(instance);
    return instance;
  }

  private void membersReceiptHistoryDetailFragment(com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment instance) {
    com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragmentInjector.injectTransactionReceiptAdapter(instance, (com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionReceiptHistoryAdaptor) p462.get());
    com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragmentInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryViewModel.Factory) p463.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.GermanTShirtFragment injectGermanTShirtFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.GermanTShirtFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersFeedBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftTshirtDeliveryAddressFragment injectGiftTshirtDeliveryAddressFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftTshirtDeliveryAddressFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersGiftingTShirtBaseFragment(instance);
    return instance;
  }

  private void membersGiftingTShirtBaseFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftFragmentInjector.injectGiftingTShirtViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftViewModel.Factory) p466.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment injectBabyDetailsFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersGiftingTShirtBaseFragment(instance);
    membersBabyDetailsFragment(instance);
    return instance;
  }

  private void membersBabyDetailsFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment instance) {
    com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFieldInjector.injectTimePickerHelper(instance, (com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyTimePicker) p467.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment injectBabyListingFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersGiftingTShirtBaseFragment(instance);
    membersBabyListingFragment(instance);
    return instance;
  }

  private void membersBabyListingFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFieldInjector.injectBabyListingAdapter(instance, (com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.DependentListAdapter) p468.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment injectOrderSuccessFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersOrderSuccessFragment(instance);
    return instance;
  }

  private void membersOrderSuccessFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFieldInjector.injectGiftingTShirtViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftViewModel.Factory) p466.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment injectScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment instance) {
    membersDaggerAppCompatDialogFragment(instance);
    membersCommonBaseFragment(instance);
    membersScanSuccessFragment(instance);
    return instance;
  }

  private void membersScanSuccessFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFieldInjector.injectFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory) p363.get());
  }

  private com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment injectShirtDetailsSummaryFragment(com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersHomeControllerFragment(instance);
    membersGiftingTShirtBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment injectAddMobileNumberFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    membersAddMobileNumberFragment(instance);
    return instance;
  }

  private void membersTwoFactorAuthBaseFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthBaseFragment instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthBaseFragmentMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory) p472.get());
  }

  private void membersAddMobileNumberFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.WatcherBinder.bindWatcher(instance, (com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider) p474.get());
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.NumberUpdateLimitExceededFragment injectNumberUpdateLimitExceededFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.NumberUpdateLimitExceededFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity injectTwoFactorAuthActivity(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersTwoFactorAuthActivity(instance);
    return instance;
  }

  private void membersTwoFactorAuthActivity(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivityMembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory) p472.get());
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment injectTwoFactorAuthCodeEntryFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    membersTwoFactorAuthCodeEntryFragment(instance);
    return instance;
  }

  private void membersTwoFactorAuthCodeEntryFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment_MembersInjector.injectRedemptionViewModelFactory(instance, (com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory) p339.get());
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment injectTwoFactorAuthCodeEntrySuccessFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    membersTwoFactorAuthCodeEntrySuccessFragment(instance);
    return instance;
  }

  private void membersTwoFactorAuthCodeEntrySuccessFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragmentMembersInjector.injectTextFormatter(instance, (com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter) p253.get());
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragmentMembersInjector.injectPointsSafetyHelper(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment injectTwoFactorAuthCodeNotReceivedFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthGuideFragment injectTwoFactorAuthGuideFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthGuideFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment injectTwoFactorAuthNumberEntryFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    membersTwoFactorAuthNumberEntryFragment(instance);
    return instance;
  }

  private void membersTwoFactorAuthNumberEntryFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment instance) {
    com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragmentMembersInjector.injectTextWatcherFactory(instance, (com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider) p474.get());
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment injectTwoFactorAuthEmailSentFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment injectVerifyEmailConfirmationFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment injectVerifyEmailCustomerServiceFragment(com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersTwoFactorAuthBaseFragment(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingActivity injectValueAdvertisingOnboardingActivity(com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingActivity instance) {
    membersDaggerAppCompatActivity(instance);
    membersBaseActivity(instance);
    membersOnboardingBaseActivity(instance);
    membersValueAdvertisingBaseActivity(instance);
    return instance;
  }

  private com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingFragment injectValueAdvertisingOnboardingFragment(com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersValueAdvertisingOnboardingFragment(instance);
    return instance;
  }

  private void membersValueAdvertisingOnboardingFragment(com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingFragment instance) {
    com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingFragmentInjector.setCoinTextFormatter(instance, (com.evriren.pgapp.pgapplication.utilities.TextHighlighter) p262.get());
  }

  private com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment injectValueAdvertisingInMenuFragment(com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment instance) {
    membersDaggerFragment(instance);
    membersBaseFragment(instance);
    membersValueAdvertisingInMenuFragment(instance);
    return instance;
  }

  private void membersValueAdvertisingInMenuFragment(com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment instance) {
    com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment_MembersInjector.injectViewModelFactory(instance, (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuViewModel.Factory) p366.get());
    com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment_MembersInjector.injectAdapter(instance, (com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuAdapter) p475.get());
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public PgAppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponentBuilder(appModule);
    }
  }
}
