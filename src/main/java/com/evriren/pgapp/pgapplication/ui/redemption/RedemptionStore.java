/*
 * Holds redemption state in a key-value store so it can be shared by whoever holds the same store:
 * the redeem response, the restricted postal code result and its failure flag, the selected
 * reward, and a from-two-FA-flow flag. Each typed setter puts a value under a fixed string key,
 * and each getter reads that key back and casts it to the expected type.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;
import com.pg.daos.redemption.RestrictedPostalCodeResponse;

import javax.inject.Inject;

public class RedemptionStore extends KeyValueStore {

    private static final String KEY_RESTRICTED_CODE_FAILURE = "key_restricted_code_failure";
    private static final String KEY_RESTRICTED_CODE = "key_restricted_code";
    private static final String KEY_REWARD = "reward_key";
    /**
     * Keys must stay distinct, since two setters sharing a key would overwrite each other's
     * values.
     */
    private static final String KEY_IS_FROM_TWO_FA_FLOW = "key_is_from_two_fa_flow";

    private static final String KEY_REDEEM_RESPONSE = "key_redeem_response";

    @Inject
    RedemptionStore() {
        super();
    }

    /**
     * Casts whatever is stored under the key, so a value of another type put there makes this
     * throw ClassCastException.
     */
    public ApiResponse getRedeemResponse() {
        return (ApiResponse) getValue(KEY_REDEEM_RESPONSE);
    }

    public void setRedeemResponse(final ApiResponse response) {
        putValue(KEY_REDEEM_RESPONSE, response);
    }

    public void setRestrictedCodeFailure(final boolean restrictedCodeFailure) {
        putValue(KEY_RESTRICTED_CODE_FAILURE, restrictedCodeFailure);
    }

    public void setRestrictedPostalCodeResponse(final RestrictedPostalCodeResponse postalCodeResponse) {
        putValue(KEY_RESTRICTED_CODE, postalCodeResponse);
    }


    public void setReward(final Reward reward) {
        putValue(KEY_REWARD, reward);
    }

    /**
     * Reads through getBoolean rather than a cast, so the result for a key that was never set
     * depends on KeyValueStore.
     */
    public boolean isRestrictedCodeFailure() {
        return getBoolean(KEY_RESTRICTED_CODE_FAILURE);
    }

    public RestrictedPostalCodeResponse getRestrictedPostalCodeResponse() {
        return (RestrictedPostalCodeResponse) getValue(KEY_RESTRICTED_CODE);
    }

    public Reward getReward() {
        return (Reward) getValue(KEY_REWARD);
    }

    public void setFromTwoFaFlow(final boolean fromTwoFaFlow) {
        putValue(KEY_IS_FROM_TWO_FA_FLOW, fromTwoFaFlow);
    }

}
