/*
 * Displays one onboarding card: an image loaded from a URL, a title with its "[COINS]" marker
 * handed to the injected TextHighlighter, and a plain description. newInstance stores the three
 * strings as fragment arguments. onCreateView inflates and binds the layout, and onViewCreated
 * reads the arguments back into the views.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ValueAdvertisingOnboardingFragment extends BaseFragment {

    @BindView(R.id.valueAdvertisingOnboardingFragmentImage)
    ImageView image;

    @BindView(R.id.valueAdvertisingOnboardingFragmentTextContainer)
    LinearLayout textContainer;

    @BindView(R.id.valueAdvertisingOnboardingFragmentTitle)
    TextView title;

    @BindView(R.id.valueAdvertisingOnboardingFragmentDescription)
    TextView description;

    /**
     * Set through ValueAdvertisingFragmentInjector. It must be assigned before onViewCreated runs,
     * or the title call throws NullPointerException.
     */
    @Inject
    TextHighlighter coinTextFormatter;

    public static final String ARG_IMAGE_URL = "ARG_IMAGE_URL";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_DESCRIPTION = "ARG_DESCRIPTION";

    /**
     * No screen name is defined for this card, so this logs a ScreenNameMissing warning and
     * returns null.
     */
    @Override
    public String getTitle3() {
        Logger.warnException(
                "UI",
                new ScreenNameMissing(getClass().getSimpleName(), null)
        );

        return null;
    }

    public static ValueAdvertisingOnboardingFragment newInstance(String url, String title,
                                                                 String description) {
        ValueAdvertisingOnboardingFragment fragment = new ValueAdvertisingOnboardingFragment();
        // The values go in arguments rather than fields, so a fragment the pager recreates after
        // state restore shows the same content.
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, url);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.value_advertising_onboarding_fragment,
                container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the views keep their layout defaults.
        if (bundle != null) {

            ViewUtils.loadImage(bundle.getString(ARG_IMAGE_URL), image, 0, 0);
            // The "[COINS]" token is passed with the coin drawable and TextGravity.TOP; how it is
            // rendered is left to TextHighlighter.
            coinTextFormatter.setAlignedSpanDeferred(title, bundle.getString(ARG_TITLE), "[COINS]", R.drawable.pg_coin_icon, TextGravity.TOP, true);
            description.setText(bundle.getString(ARG_DESCRIPTION));
        }
    }

}
