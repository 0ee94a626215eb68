/*
 * Bundles the collaborators that registration screens need into one injected object, so a consumer
 * takes a single constructor argument instead of each service separately. The injector builds it
 * through the @Inject constructor and resolves each parameter from its bindings. The class adds no
 * behaviour of its own.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GdprPopOverModelProvider
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.OtpErrorDialogFactory
import com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate.RegistrationUpdateHelper
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.ReferralCodeRepository
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailUseCase
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper
import com.evriren.pgapp.pgapplication.utilities.SignInOptionsFactory
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsTracker
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.DependentRepository
import javax.inject.Inject

/**
 * Every parameter but one is a public val, so consumers reach a service directly as a property of
 * this holder, for example analytics through segmentApiManager. The class keeps no state beyond
 * these references and creates none of them. Whatever scope the injector gives each binding
 * decides whether instances are shared with other classes. Adding a dependency means adding a
 * parameter here plus a binding the injector can supply, or construction fails.
 */
class RegistrationDependencies @Inject constructor(
    val segmentApiManager: AnalyticsTracker,
    val configuration: EnvironmentConfig,
    val abTestingManager: AbTestingConfig,
    val googleSignInOptionsWrapper: SignInOptionsFactory,
    val gdprPopOverDialogModelProvider: GdprPopOverModelProvider,
    val dialogProvider: DialogFactory,
    val phoneNumberUtils: PhoneNumberHelper,
    val validatorUtils: FormValidator,
    val environmentToMarketMapper: RegionChecker,
    val dependentService: DependentRepository,
    val dependentHelper: DependentFormHelper,
    val signUpFlowConfigurationProvider: SignUpFlowConfigProvider,
    val registrationDOBConfigsProvider: RegistrationUpdateHelper,
    private val valueTestGroupsConfigurationMapper: ValueTestGroupResolver,
    val globalData: SplashState,
    val pgPreferences: AppPreferences,
    val registrationConfigProvider: RegistrationConfigProvider,
    val pgBiometricManager: BiometricAuthManager,
    val biometricCredentialsManager: BiometricCredentialStore,
    val rafAddReferralCodeScreenHelper: ReferralCodeRepository,
    val translationManager: TranslationStore,
    val twoFAOTPRequestProvider: ChangeEmailUseCase,
    val twoFAErrorDialogProvider: OtpErrorDialogFactory,
    val registrationVarBHelper: RegistrationVarBStepResolver,
)
