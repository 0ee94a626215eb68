/*
 * Adds a welcome card section to the parenting header. onActivityCreated subscribes to the
 * subclass's welcome LiveData. Each card is stored as the header view model's listener, and its
 * texts and visibilities are copied into the views. Both buttons later read that stored card: the
 * primary button acts on its dismiss action and the secondary button on its baby action. Either
 * one can open the add or update baby dialog through the shared dependent view model and the
 * profile sheet.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeCard;
import com.pg.service.dependent.dialog.BabyDialogMode;
import com.pg.service.dependent.dialog.BabyDialogConfig;
import com.pg.clubpampers.android.pl.R;

public abstract class WelcomeSectionFragment extends ParentingHeaderFragment {

    @BindView(R.id.parentWelcomeSectionFirstBody)
    protected TranslationTextView parentWelcomeSectionFirstBody;

    @BindView(R.id.parentWelcomeSectionPrimaryButton)
    protected TranslationButton parentWelcomeSectionPrimaryButton;

    @BindView(R.id.parentWelcomeSectionSecondBody)
    protected TranslationTextView parentWelcomeSectionSecondBody;

    @BindView(R.id.parentWelcomeSectionSecondaryButton)
    protected UnderlineTextView parentWelcomeSectionSecondaryButton;

    @BindView(R.id.parentWelcomeSectionTitle)
    protected TranslationTextView parentWelcomeSectionTitle;

    @BindView(R.id.welcomeSectionContainer)
    protected View welcomeSectionContainer;


    public abstract void applyWelcomeState(PersonalizedWelcomeCard welcomeCard);

    public abstract LiveData getWelcomeLiveData();

    @OnClick(R.id.parentWelcomeSectionPrimaryButton)
    void onClickPrimaryButton() {
        handleButtonClick(true);
    }

    @OnClick(R.id.parentWelcomeSectionSecondaryButton)
    void onClickUnderLineSecondaryUnderLineTextView() {
        handleButtonClick(false);
    }

    /**
     * Does nothing until a card has been rendered and stored as the listener.
     */
    private void handleButtonClick(boolean isPrimary) {
        PersonalizedWelcomeCard listener = headerViewModel.getListener();
        if (listener != null) {
            if (isPrimary) {
                handleWelcomeAction(listener);
            } else {
                handleBabyAction(listener);
            }
        }
    }

    /**
     * ADD_BABY opens the add dialog. UPDATE_BABY opens the edit dialog only when the view exists
     * and a dependent is selected. Any other action does nothing.
     */
    private void handleBabyAction(PersonalizedWelcomeCard card) {
        if (PersonalizedWelcomeCard.BabyAction.ADD_BABY.equals(card.getBabyAction())) {
            showBabyDialog(true);
        } else if (PersonalizedWelcomeCard.BabyAction.UPDATE_BABY.equals(card.getBabyAction()) && getView() != null && headerViewModel.getSelectedDependent() != null) {
            showBabyDialog(false);
        }
    }


    /**
     * Protected so subclasses can change what the primary button does. DISMISS_AND_HIDE calls
     * showPersonalizedWelcome and hides the whole section, but only while the view exists.
     */
    protected void handleWelcomeAction(PersonalizedWelcomeCard card) {
        if (PersonalizedWelcomeCard.CardAction.ADD_BABY.equals(card.getDismissAction())) {
            showBabyDialog(true);
        } else if (PersonalizedWelcomeCard.CardAction.DISMISS_AND_HIDE.equals(card.getDismissAction()) && getView() != null) {
            headerViewModel.showPersonalizedWelcome();
            welcomeSectionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks the screen, builds the dialog config, sets its mode, hands it to the shared dependent
     * view model and then opens the profile sheet. For example, an age of 0 months gives BORN and
     * -3 gives UNBORN.
     */
    private void showBabyDialog(boolean isAddBaby) {
        headerViewModel.trackScreen(isAddBaby, getScreenName());
        BabyDialogConfig dialogState = headerViewModel.createDependentDialog(isAddBaby, getScreenName());
        // A negative age in months means the baby is not born yet
        dialogState.setMode(dialogState.getDependent().getBabyAgeInMonths() >= 0 ? BabyDialogMode.BORN : BabyDialogMode.UNBORN);
        dependentViewModel.setDialogState(dialogState);
        showProfileSheet();
    }

    /**
     * The card is stored before the views are set, so button clicks act on the card now shown. The
     * second body follows the button visibility, not a visibility of its own. The subclass hook
     * runs last.
     */
    private void renderWelcomeSection(PersonalizedWelcomeCard card) {
        headerViewModel.setListener(card);
        welcomeSectionContainer.setVisibility(card.getMainVisibility());
        parentWelcomeSectionTitle.setVisibility(card.getTopVisibility());
        parentWelcomeSectionTitle.setText(card.getTitle());
        parentWelcomeSectionFirstBody.setText(card.getDescription());
        parentWelcomeSectionSecondBody.setVisibility(card.getButtonVisibility());
        parentWelcomeSectionSecondBody.setText(card.getSubtitle());
        parentWelcomeSectionPrimaryButton.setText(card.getButtonText());
        parentWelcomeSectionSecondaryButton.setVisibility(card.getBottomVisibility());
        parentWelcomeSectionSecondaryButton.setText(card.getLinkText());
        applyWelcomeState(card);
    }

    /**
     * The view lifecycle owner removes this observer when the view is destroyed.
     */
    protected void observeWelcomeState() {
        getWelcomeLiveData().observe(getViewLifecycleOwner(), card -> renderWelcomeSection((PersonalizedWelcomeCard) card));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        observeWelcomeState();
    }
}
