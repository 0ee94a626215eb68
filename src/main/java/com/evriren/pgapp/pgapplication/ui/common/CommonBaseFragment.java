/*
 * Base full-screen dialog fragment that gives subclasses injected helpers, two view models, a
 * loader dialog, Rx disposal, and routing of errors, deep links and keyboard hiding to the host
 * activity. onCreate builds the activity-scoped shared view model and the fragment-scoped view
 * model and creates the loader, so the progress, Okta refresh, deep-link and accessibility helpers
 * expect onCreate to have run. refreshOktaToken drives the loader and ends in the onTokenRefreshed
 * hook. progressShowing records whether a show was requested, so show and dismiss calls pair up.
 * Disposables collected while the fragment is alive are disposed in onDestroy.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.result.Credentials;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.dialog.LoaderDialogFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;

import dagger.android.support.DaggerAppCompatDialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.inject.Inject;

public abstract class CommonBaseFragment extends DaggerAppCompatDialogFragment implements Titled {

    /**
     * Only the key-up event (action 1, KeyEvent.ACTION_UP) of the back key invokes the callback
     * and is consumed, so each press fires once. Every other event, including the back key's
     * key-down, returns false and is left to other handlers.
     */
    private static boolean handleBackKey(Function0 onBackPressed, View v, int keyCode, KeyEvent event) {
        if (1 == event.getAction()) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                onBackPressed.invoke();
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps references to disposable objects, to be disposed when the fragment is destroyed.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    protected TranslationStore translator;

    @Inject
    protected DeeplinkIntentBuilder deepLinkHandler;

    @Inject
    protected OktaAuthManager oktaManager;

    /**
     * Factory for the fragment-scoped AccountViewModel from the viewmodels package.
     */
    @Inject
    AccountViewModel.Factory viewModelFactory;
    /**
     * Factory for the activity-scoped AccountViewModel from this package, used for
     * sharedViewModel.
     */
    @Inject
    com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory sharedViewModelFactory;
    /**
     * Both stay null if getActivity() returned null in onCreate.
     */
    protected com.evriren.pgapp.pgapplication.ui.common.AccountViewModel sharedViewModel;
    protected AccountViewModel viewModel;

    /**
     * The progress dialog.
     */
    private LoaderDialogFragment progressDialog;
    /**
     * The Progress showing flag
     */
    private Boolean progressShowing = Boolean.FALSE;

    /**
     * The loader is dismissed first, then this fragment with state loss allowed, so dismissing
     * after the host has saved its state does not throw.
     */
    @Override
    public void dismiss() {
        dismissProgress();
        super.dismissAllowingStateLoss();
    }

    /**
     * Does nothing unless Okta sign-in is in use, as in BaseFragment. The progress dialog is shown
     * before the request, and both outcomes below dismiss it.
     */
    protected void refreshOktaToken() {
        if (oktaManager.isDeviceSupported()) {
            showProgressDialog();
            // The screen name logged is getTitle3(), which is empty unless a subclass overrides
            // it.
            sharedViewModel.logEventWithScreenName(getTitle3());
            // Each callback result is posted to a main-looper Handler, so handleSuccess and
            // handleFailure run on the main thread whatever thread delivers the callback.
            oktaManager.requestCredentials(new com.auth0.android.callback.Callback() {
                @Override
                public void onFailure(Auth0Exception e) {
                    // The casts expect a CredentialsManagerException on failure and a Credentials
                    // object on success. Any other type throws ClassCastException here.
                    postFailure((CredentialsManagerException) e);
                }

                @Override
                public void onSuccess(Object result) {
                    postSuccess((Credentials) result);
                }

                public void postSuccess(Credentials result) {
                    new Handler(Looper.getMainLooper()).post(() -> handleSuccess(result));
                }

                public void postFailure(CredentialsManagerException error) {
                    new Handler(Looper.getMainLooper()).post(() -> handleFailure(error));
                }

                private void handleSuccess(Credentials result) {
                    // Both success and failure call resetLoginRequested before any other step.
                    oktaManager.resetLoginRequested();
                    dismissProgress();

                    Logger.info("OKTA", "Successfully generated new OKTA Token");

                    // The token is stored only when it is non-null and non-empty. onTokenRefreshed
                    // still receives the access token either way.
                    if (result.getRefreshToken() != null && !result.getRefreshToken().isEmpty()) {
                        viewModel.storeSessionToken(result.getRefreshToken());
                    }

                    onTokenRefreshed(result.getAccessToken());
                }

                private void handleFailure(CredentialsManagerException error) {
                    oktaManager.resetLoginRequested();
                    dismissProgress();
                    // Failure reports an empty token to the hook, and the error is logged only
                    // after the hook returns.
                    onTokenRefreshed("");

                    Logger.info("OKTA", error.getMessage());
                    Logger.error("OKTA", "OKTA Token Refresh Failed: " + error.getMessage());
                }
            });
        }
    }

    /**
     * Hook that runs after each refresh attempt, with the new access token or "" on failure. It
     * does nothing by default.
     */
    public void onTokenRefreshed(String token) { }

    /**
     * Open deep link.
     *
     * @param url the url
     */
    protected void openDeepLink(final String url) {
        // Silently ignored unless getActivity() is a HomeActivity. The shared view model is told about the
        // link before the intent is handed over.
        if (this.getActivity() instanceof HomeActivity) {
            this.sharedViewModel.handleDeepLinkClick(url, false, "", true);
            ((HomeActivity)this.getActivity()).handleDeepLinkIntent(deepLinkHandler.buildIntent(url));
        }
    }

    /**
     * Show api error.
     *
     * @param error       the error
     * @param apiResponse the api response
     */
    protected void showApiError(String error, ApiResponse apiResponse) {
        // Like the helpers below, this does nothing when getActivity() is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleFailureResponse(error, apiResponse);
        }
    }

    /**
     * Show message.
     *
     * @param message the message
     */
    protected void showMessage(final String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openUrl(message);
        }
    }

    protected void showDialogWithDetails(String title, List details, String messageFieldName, String buttonText, int resultCode) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.handleErrorList(title, details, messageFieldName, buttonText, resultCode);
        }
    }

    protected void dismissKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // The host window's decor view, not this fragment's view, is the view handed to
            // hideKeyboard.
            com.evriren.pgapp.pgapplication.utilities.ViewUtils.hideKeyboard(baseActivity, baseActivity.getWindow().getDecorView());
        }
    }

    // Override in sub-class to specify the page name to track
    @Override
    public String getTitle3() {
        return "";
    }

    protected void setupBackKeyListener(View view, Function0 onBackPressed) {
        // Key events go to the focused view, so the view must be focusable in touch mode and must
        // hold focus, or the listener never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(((v, keyCode, event) -> handleBackKey(onBackPressed, v, keyCode, event)));
    }

    /**
     * Dismiss progress.
     */
    public void dismissProgress() {
        // The real dismiss runs only when a show was requested, this fragment is attached and the
        // loader is attached. The flag is cleared either way, so a later show can run again.
        // Testing progressShowing first means progressDialog is not read when nothing was shown.
        if (this.progressShowing && this.isAdded() && this.progressDialog.isAdded()) {
            this.progressDialog.dismiss();
        }
        this.progressShowing = Boolean.FALSE;
    }

    /**
     * Show progress dialog.
     */
    public void showProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // The loader is shown only when no show is pending and it is neither visible nor
            // added, so repeated calls add one dialog. The flag below becomes TRUE even when there
            // is no activity and nothing is shown, and dismissProgress still resets it.
            if (!this.progressShowing && fm != null && !this.progressDialog.isVisible() && !this.progressDialog.isAdded()) {
                this.progressDialog.show(fm, "PROGRESS_DIALOG");
            }
        }
        this.progressShowing = Boolean.TRUE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The shared model is keyed to the activity, so fragments of one activity get the same
            // instance. The next one is keyed to this fragment and lives only as long as the
            // fragment does.
            sharedViewModel = new ViewModelProvider(activity, sharedViewModelFactory).get(com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.class);
            viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);
        }
        // A new loader is made on each onCreate, and showProgressDialog and dismissProgress rely
        // on it being set.
        this.progressDialog = LoaderDialogFragment.newInstance();
        // When shown as a dialog, this fragment is full screen and has no title bar.
        this.setStyle(STYLE_NO_TITLE, R.style.fullScreenDialog);
    }

    /**
     * Called when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this call the composite stays disposed, so anything later passed to addDisposable
        // is disposed at once.
        disposables.dispose(); // dispose all disposable objects
    }

    /**
     * The child fragment in the container is swapped without a back-stack entry, so back does not
     * return to the previous child.
     */
    protected void replaceFragment(int mainContainer, Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(mainContainer, fragment)
                .commit();
    }

    protected void addChildFragment(int containerId, Fragment fragment, boolean enter, boolean exit) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (enter || exit) {
            // The enter and exit slots get slide animations only when their flag is set, and 0
            // means no animation. The pop animations are set whenever this runs. For example,
            // enter=true and exit=false give anim_enter_slide_in, 0, anim_exit_slide_in,
            // anim_exit_slide_out. When both flags are false, no custom animations are set.
            fragmentTransaction.setCustomAnimations(enter ? R.anim.anim_enter_slide_in : 0, exit ? R.anim.anim_enter_slide_out : 0, R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out);
        }

        // The child's simple class name is both the fragment tag and the back-stack entry name, so
        // lookups by tag and pops by name use the same string.
        fragmentTransaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    protected void setViewsVisible(View... viewsToHide) {
        // Needs onCreate to have set sharedViewModel.
        this.sharedViewModel.applyAccessibilityToViews(viewsToHide);
    }

    /**
     * Add disposable object to disposables collection, to be disposed when the fragment is destroyed.
     *
     * @param disposable the disposable
     */
    protected void addDisposable(Disposable disposable) {
        // If a subclass set the field to null, the composite is recreated, so the add below never
        // hits null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Returns null when the fragment is detached or hosted by something other than a BaseActivity,
     * so callers must check the result.
     */
    protected BaseActivity getHostActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity)getActivity();
        } else {
            return null;
        }
    }

    /**
     * Both getTranslatedText and translate end in the injected TranslationStore.
     */
    protected String getTranslatedText(String key) {
        return translate(key);
    }

    public String translate(final String key) {
        return this.translator.translate(key);
    }
}
