/*
 * The two callbacks share pendingUri: the click handler stores the URI, and the later close
 * callback posts it to resultLiveData and resets it to empty. A close with nothing stored
 * therefore posts nothing. Buttons that don't match fall through to the default listener behavior.
 */
package com.pg.analytics;

import androidx.lifecycle.MutableLiveData;

import com.braze.enums.inappmessage.ClickAction;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener;

// Intercepts clicks on in-app review buttons, hides the message and publishes the
// button's URI once the message view has been closed.
public class InAppReviewListener extends DefaultInAppMessageManagerListener {
    /**
     * Observers receive the URI string; postValue lets the close callback deliver it even when it
     * runs off the main thread.
     */
    private final MutableLiveData resultLiveData = new MutableLiveData();
    String pendingUri = "";

    public MutableLiveData getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void afterInAppMessageViewClosed(IInAppMessage inAppMessage) {
        super.afterInAppMessageViewClosed(inAppMessage);
        if(pendingUri != null && !pendingUri.isEmpty()){
            resultLiveData.postValue(pendingUri);
            pendingUri = "";
        }
    }

    @Override
    public boolean onInAppMessageButtonClicked(IInAppMessage inAppMessage, MessageButton button) {
        // Matches only buttons whose click action prints as URI and whose URI contains
        // in_app_review. The null checks come first so toString is never called on null.
        if (button.getClickAction() != null &&
                button.getUri() != null &&
                button.getClickAction().toString().equals("URI") &&
        button.getUri().toString().contains("in_app_review")) {
            pendingUri = button.getUri().toString();
            // Setting the action to NONE and returning true marks the click as handled here
            // instead of by the default handler.
            button.setClickBehavior(ClickAction.NONE);
            BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true);
            return true;
        }
        else {
            return super.onInAppMessageButtonClicked(inAppMessage, button);
        }
    }

}
