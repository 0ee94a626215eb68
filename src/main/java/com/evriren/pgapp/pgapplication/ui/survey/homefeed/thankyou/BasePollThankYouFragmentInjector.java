/*
 * Hands a poll results adapter to the thank-you fragment by assigning its pollAdapter field.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou;

public abstract class BasePollThankYouFragmentInjector {
    public static void injectAdapter(BasePollThankYouFragment fragment, PollResultsAdapter adapter) {
        fragment.pollAdapter = adapter;
    }
}
