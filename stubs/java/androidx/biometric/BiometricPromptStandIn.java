package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for the device's biometric sensor. While androidx.biometric's BiometricPrompt is open,
 * the system's answer arrives in the activity's BiometricViewModel, and the prompt's
 * BiometricFragment passes it on to the app's AuthenticationCallback and closes itself. Under
 * Robolectric no sensor answers, so the host posts the answer here, the way the system's callback
 * does: the member is recognised, a finger is not recognised (the prompt stays open), or the
 * prompt ends with an error such as the member cancelling.
 */
public final class BiometricPromptStandIn {
    private BiometricPromptStandIn() {
    }

    /** The sensor recognises the member's finger. */
    public static void succeed(FragmentActivity activity) {
        succeed(activity, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
    }

    /** The member is recognised by the given means (BiometricPrompt.AUTHENTICATION_RESULT_TYPE_...). */
    public static void succeed(FragmentActivity activity, int authenticationType) {
        model(activity).setAuthenticationResult(new BiometricPrompt.AuthenticationResult(null, authenticationType));
    }

    /** The sensor reads a finger it does not know. */
    public static void reject(FragmentActivity activity) {
        model(activity).setAuthenticationFailurePending(true);
    }

    /** The prompt ends with an error, e.g. BiometricPrompt.ERROR_USER_CANCELED. */
    public static void error(FragmentActivity activity, int errorCode, String message) {
        model(activity).setAuthenticationError(new BiometricErrorData(errorCode, message));
    }

    /** True while a prompt opened from this activity waits for an answer. */
    public static boolean isShowing(FragmentActivity activity) {
        return model(activity).isPromptShowing();
    }

    private static BiometricViewModel model(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(BiometricViewModel.class);
    }
}
