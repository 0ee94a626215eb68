/*
 * A compound view with a numbered step and title, plus a loading container holding a spinner image
 * and a caption, which can play a timed intro and outro. The constructor inflates the layout,
 * binds the child views, and fills the number and two translated texts from styled attributes.
 * playValidationAnimation starts the container scale-in, caption slide and fade, endless spin and
 * image fade-in all at once. After the given delay it collapses the container and hides the
 * caption and image. When the scale-in ends, the number gets a filled circle background with white
 * text, and the title switches to the semi-bold font.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class ValidationProgressView extends ConstraintLayout {

    /**
     * These five fields are assigned by ValidationProgressView_ViewBinding during ButterKnife.bind
     * in initView, and are null before that.
     */
    @BindView(R.id.validationProgressViewNumber)
    TextView number;

    @BindView(R.id.validationProgressViewTitle)
    TextView title;

    @BindView(R.id.validationProgressViewLoadingContainer)
    View loadingContainer;

    @BindView(R.id.validationProgressViewLoadingTitle)
    TextView loadingTitle;

    @BindView(R.id.validationProgressViewLoadingImage)
    ImageView loading;

    /**
     * Raw keys from the layout attributes; they are translated before display.
     */
    private String titleKey;

    private String loadingTitleKey;

    private String numberText;

    public ValidationProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    static void onScaleInFinished(ValidationProgressView validationProgressView) {
        validationProgressView.applyNumberStyle();
    }

    private void scaleInContainer() {
        loadingContainer.setVisibility(View.VISIBLE);
        // Only the vertical scale changes, from 0 to 1 around the vertical centre, so the
        // container grows out from its middle over 500 ms.
        Animation scaleAnimation = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onScaleInFinished(ValidationProgressView.this);
            }
        });
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        loadingContainer.startAnimation(scaleAnimation);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Index 0 holds the number text, index 1 the loading title key, and index 2 the title key,
        // matching their order in StyleableIds.attrIds228. The array is recycled even if a read
        // throws.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.attrIds228,
            0, 0);

        try {
            this.numberText = attributes.getString(0);
            this.titleKey = attributes.getString(2);
            this.loadingTitleKey = attributes.getString(1);
        } finally {
            attributes.recycle();
        }

        // In the layout editor the translation store is not looked up, and the layout's own texts
        // stay.
        if (!isInEditMode()) {
            TranslationStore store = DeviceInfo.getPgApp(this.getContext()).translationManager;

            // A missing or empty attribute leaves the text from the layout.
            if (!TextUtils.isEmpty(this.numberText)) {
                number.setText(this.numberText);
            }

            if (!TextUtils.isEmpty(this.titleKey)) {
                title.setText(store.translate(this.titleKey));
            }

            if (!TextUtils.isEmpty(this.loadingTitleKey)) {
                loadingTitle.setText(store.translate(this.loadingTitleKey));
            }
        }
    }

    private void hideLoadingImage() {

        // Fades the spinner out after 100 ms over 150 ms, then hides it and cancels its property
        // animation.
        loading.animate()
         .setStartDelay(100)
         .alpha(0f)
         .setDuration(150)
         .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    loading.setVisibility(View.GONE);
                    loading.animate().cancel();
                }
            });
    }

    private void scaleOutContainerDelayed(long delay) {

        // The reverse of the scale-in: height shrinks from 1 to 0 over 400 ms, and the container
        // is then set to GONE.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingContainer.setVisibility(View.GONE);
            }
        });

        // getHandler is null until the view is attached to a window, so this needs an attached
        // view. The delay counts from the call.
        getHandler().postDelayed(() -> runOutro(scaleAnimation), delay);
    }

    private void hideLoadingTitle() {
        // The caption collapses vertically over 200 ms, after a 200 ms offset.
        Animation hideScale = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideScale.setDuration(200);
        hideScale.setStartOffset(200);
        hideScale.setInterpolator(new DecelerateInterpolator());
        hideScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingTitle.setVisibility(View.GONE);
            }
        });

        loadingTitle.startAnimation(hideScale);
    }

    private void initView(AttributeSet attrs) {
        // The layout is inflated into this view before binding, so the bound ids must exist in
        // validation_progress_view.
        ButterKnife.bind(this, inflate(getContext(), R.layout.validation_progress_view, this));
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void runOutro(ScaleAnimation out) {
        // All three outro parts start together in one frame.
        loadingContainer.startAnimation(out);
        hideLoadingTitle();
        hideLoadingImage();
    }

    private void showLoadingImage() {
        // Alpha is reset to 0 first, so the fade-in always starts from transparent, even after an
        // earlier outro.
        loading.setAlpha(0f);
        loading.setVisibility(View.VISIBLE);
        loading.animate()
            .setDuration(500)
            .alpha(1f)
            .setStartDelay(100)
            .setListener(null);
    }

    private void showLoadingTitle() {
        loadingTitle.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // Moves horizontally from 15% of the caption's own width to the spinner's width in pixels.
        // For a 200 px caption and a 48 px spinner that is 30 px to 48 px. Before layout the
        // spinner width is 0.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.15f,
            Animation.ABSOLUTE, loading.getWidth(), Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, 0);
        translate.setDuration(500);
        translate.setStartOffset(100);
        translate.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());

        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);
        fadeIn.setStartOffset(100);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(fadeIn);
        // The set's duration is also applied to its children, so both run 500 ms after their 100
        // ms offset.
        animationSet.setDuration(500);

        loadingTitle.startAnimation(animationSet);
    }

    private void startSpinner() {
        Animation spinAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setDuration(1000);
        // Turns once per second until another animation replaces it or the image is hidden.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        loading.startAnimation(spinAnimation);
    }

    private void applyNumberStyle () {
        // The font is loaded from assets on each call, using the path in the semi_bold_font
        // string.
        number.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.filled_circle_bg));
        number.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        title.setTypeface(Typeface.createFromAsset(getResources().getAssets(),
            getContext().getResources().getString(R.string.semi_bold_font)));
    }

    public void playValidationAnimation(long delay) {
        // With a delay under 500 ms, the outro starts on the container before its scale-in has
        // finished.
        scaleInContainer();
        showLoadingTitle();
        startSpinner();
        showLoadingImage();
        scaleOutContainerDelayed(delay);
    }
}
