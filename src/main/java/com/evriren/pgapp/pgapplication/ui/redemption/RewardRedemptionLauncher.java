/*
 * Starts a reward redemption and reports the outcome as LiveData of RedemptionResult. redeem asks
 * RedemptionBrowserSelector which browser applies, then either sets a finished result at once or,
 * for the SSO browser, first emits a REQUEST_SSO result and attaches the repository's SSO token
 * LiveData as a source. When the token response arrives, handleResponse turns it into SUCCESS with
 * the returned URL, or into FAILURE carrying the response, and posts that to the same LiveData.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.SSOTokenResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.uiutilities.BrowserType;

import javax.inject.Inject;

public class RewardRedemptionLauncher {

    private final RedemptionBrowserSelector browserSelector;

    private final PgRepository repository;

    @Inject
    public RewardRedemptionLauncher(final RedemptionBrowserSelector browserSelector, final PgRepository repository) {
        this.browserSelector = browserSelector;

        this.repository = repository;
    }

    /**
     * REQUEST_SSO is an intermediate status emitted before the token response arrives; SUCCESS and
     * FAILURE are the final outcomes.
     */
    public enum RedemptionStatus {
        SUCCESS,
        FAILURE,
        REQUEST_SSO,
    }

    private RedemptionResult buildResult(final Reward reward, final BrowserType browserType,
            RedemptionStatus status) {
        final RedemptionResult result = new RedemptionResult();
        result.setReward(reward);
        result.setStatus(status);
        result.setBrowserType(browserType);

        return result;
    }

    public LiveData redeem(final Reward reward) {

        final BrowserType browserType = browserSelector.selectBrowser(reward);

        // MediatorLiveData lets the SSO branch forward the repository's LiveData through
        // addSource; the other branches just set one value.
        final MediatorLiveData liveData = new MediatorLiveData();

        switch (browserType) {

            case GENERIC_BROWSER:
                final RedemptionResult result;
                // A null or empty reward URL yields FAILURE with no URL set; otherwise the SUCCESS
                // result carries the reward's own URL.
                if (!StringUtils.isNullOrEmpty(reward.getUrl())) {
                    result = buildResult(reward, browserType, RedemptionStatus.SUCCESS);
                    result.setUrl(reward.getUrl());
                } else {
                    result = buildResult(reward, browserType, RedemptionStatus.FAILURE);
                }

                liveData.setValue(result);
                break;

            // Covers IN_APP and any other browser type: the result is always SUCCESS, with no URL
            // set.
            default:
                liveData.setValue(buildResult(reward, browserType, RedemptionStatus.SUCCESS));
                break;

            case SSO_BROWSER:
                // setValue runs synchronously and must be called on the main thread, so observers
                // see REQUEST_SSO before any token result.
                liveData.setValue(buildResult(reward, browserType, RedemptionStatus.REQUEST_SSO));

                final LiveData ssoTokenResponse = repository.getSSOToken(reward.getUrl());

                // The source stays attached after the first response, so every later emission of
                // the token LiveData is handled and posted again.
                liveData.addSource(ssoTokenResponse, response -> handleResponse(reward, browserType, liveData,
                        (ApiResponse<SSOTokenResponse>) response));

        }

        return liveData;
    }

    private void handleResponse(
            final Reward reward, final BrowserType browserType,
            final MediatorLiveData liveData, final ApiResponse<SSOTokenResponse> response) {
        final RedemptionResult result;
        // All three checks must pass: a successful response, non-null data, and a non-empty URL.
        // If any one fails, the result is FAILURE and the response is attached for the caller to
        // inspect.
        if (response.isSuccessful() && response.data != null &&
                !StringUtils.isNullOrEmpty(response.data.getUrl())) {
            result = buildResult(reward, browserType, RedemptionStatus.SUCCESS);
            result.setUrl(response.data.getUrl());
        } else {
            result = buildResult(reward, browserType, RedemptionStatus.FAILURE);
            result.setResponse(response);
        }

        // postValue works from any thread and delivers the value on the main thread later, unlike
        // the setValue calls in redeem.
        liveData.postValue(result);
    }

    public static class RedemptionResult {

        private Reward reward;
        private BrowserType browserType;
        private String url;
        private RedemptionStatus status;
        private ApiResponse response;

        public ApiResponse getResponse() {
            return response;
        }

        public BrowserType getBrowserType() {
            return browserType;
        }

        public Reward getReward() {
            return reward;
        }

        public RedemptionStatus getStatus() {
            return status;
        }

        /**
         * Returns the url field, which only the SUCCESS paths set, so it is null for FAILURE and
         * REQUEST_SSO results.
         */
        public String getUrl2() {
            return url;
        }

        public void setResponse(final ApiResponse response) {
            this.response = response;
        }

        public void setBrowserType(final BrowserType browserType) {
            this.browserType = browserType;
        }

        public void setReward(final Reward reward) {
            this.reward = reward;
        }

        public void setStatus(final RedemptionStatus status) {
            this.status = status;
        }

        public void setUrl(final String url) {
            this.url = url;
        }
    }

}
