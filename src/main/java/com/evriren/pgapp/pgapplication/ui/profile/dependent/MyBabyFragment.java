/*
 * Shows a user's dependents and sends add, edit, remove and due-date actions to view models.
 * onAttach gets two activity-scoped view models. onCreateView binds the views and subscribes to
 * the adapter's edit and delete clicks and to the date picker. onActivityCreated then observes the
 * save, add and remove results. Observers and getTitle3 use the view models, which stay null if no
 * activity was attached. The rows come only from the save and remove results, which switch between
 * the list and an empty screen, while onResume refetches on every return.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.State;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPicker;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.DependentModel;
import com.pg.service.dependent.dialog.BabyDialogConfig;
import com.pg.service.dependent.dialog.BabyDialogMode;

import java.util.List;

import javax.inject.Inject;

public class MyBabyFragment extends RewardPointHeaderFragment {
    @Inject
    BabyAdapter babyAdapter;

    @BindView(R.id.babyRv)
    RecyclerView mBabyRv;

    @BindView(R.id.childDueDatePicker)
    ChildBirthdayPicker mChildDueDatePicker;

    @BindView(R.id.myBabyEmptyScreen)
    FrameLayout mMyBabyEmptyScreen;

    @BindView(R.id.myBabyScroll)
    NestedScrollView mMyBabyScroll;

    /**
     * This model comes from the activity's ViewModel store, so any screen of that activity asking
     * for the same class gets this same instance.
     */
    private DependentEditViewModel profileViewModel;
    @Inject
    DependentEditViewModel.DependentEditViewModelFactory profileViewModelFactory;

    @Inject
    MyBabyViewModel.MyBabyViewModelFactory myBabyViewModelFactory;

    private MyBabyViewModel myBabyViewModel;
    /**
     * The dialog is built once and then reused, so its confirm listener stays the one captured at
     * the first build.
     */
    private GenericDialogFragment removeDialog;

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText("profile_my_baby_screen_title");
    }

    @Override
    public String getTitle3() {
        return myBabyViewModel.screenNameFor(this);
    }

    @Override
    protected void onRefreshComplete() {
        // The returned values are discarded; the screen changes only through the observers
        // registered in onActivityCreated.
        myBabyViewModel.refreshDependents().observe(getViewLifecycleOwner(), MyBabyFragment::ignoreDependentUpdate);
    }

    private static void ignoreDependentUpdate(DependentModel dependentEntities) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view lifecycle owner exists here because onCreateView has returned, and LiveData
        // drops these observers when the view is destroyed.
        profileViewModel.getSaveResult().observe(getViewLifecycleOwner(), this::handleDependentsState);
        myBabyViewModel.getAddResult().observe(getViewLifecycleOwner(), this::handleDialogResult);
        myBabyViewModel.getRemoveResult().observe(getViewLifecycleOwner(), this::handleDependentsResult);
    }

    @OnClick(R.id.addAnotherChildButton)
    void onAddAnotherChildClicked() {
        // Both add buttons open the form with isNew true, ADD mode and no dependent.
        openDependentForm(true, BabyDialogMode.ADD, null);
    }

    @OnClick(R.id.addEmptyBabyBtn)
    void onAddBabyButtonClick() {
        openDependentForm(true, BabyDialogMode.ADD, null);
    }

    @OnClick(R.id.addEmptydueDateBtn)
    void onAddDueBabyClick() {
        showDueDatePicker();
    }

    @OnClick(R.id.dueDateNextBabyTextView)
    void onAddDueDateNextBaby() {
        // Flow exit is tracked before the picker opens; the empty-screen due-date button skips
        // this tracking.
        myBabyViewModel.trackFlowExit();
        showDueDatePicker();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();

        // Without an activity both view models stay null, and any later call on them throws.
        if (activity != null) {
            ViewModelProvider provider = new ViewModelProvider(activity, profileViewModelFactory);
            profileViewModel = provider.get(DependentEditViewModel.class);
            myBabyViewModel = new ViewModelProvider(activity, myBabyViewModelFactory).get(MyBabyViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_baby_fragment, container, false);
        ButterKnife.bind(this, view);
        // This call must follow ButterKnife.bind, because bindObservers uses the bound
        // RecyclerView and date picker.
        bindObservers();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen fetches the dependents again.
        myBabyViewModel.fetchDependentsForScreen(this)
                .observe(getViewLifecycleOwner(), MyBabyFragment::ignoreDependentResult);
    }

    private static void ignoreDependentResult(DependentModel dependentEntities) {

    }

    /**
     * Return a new instance of {@link MyBabyFragment}.
     *
     * @return new {@link MyBabyFragment}.
     */
    public static MyBabyFragment newInstance() {
        MyBabyFragment fragment = new MyBabyFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    /**
     * Bind observers to View Rx subjects.
     */
    private void bindObservers() {
        addDisposable(
                babyAdapter.editClickObservable()
                        .subscribe(
                                this::onDependentUpdated,
                                MyBabyFragment::ignoreEditError
                        )
        );

        addDisposable(
                babyAdapter.deleteClickObservable()
                        .subscribe(
                                this::onDependentRemove,
                                MyBabyFragment::ignoreLoadError
                        )
        );

        // setHasFixedSize tells RecyclerView that adapter content changes don't change its own
        // size.
        mBabyRv.setHasFixedSize(true);
        mBabyRv.setAdapter(babyAdapter);

        addDisposable(
                mChildDueDatePicker.getDateSetSubject()
                        .subscribe(
                                this::onDueDateSelected,
                                MyBabyFragment::ignoreValue
                        )
        );
    }

    private static void ignoreEditError(Throwable error) {

    }

    private void onDependentUpdated(Dependent dependent) {
        // An id of 0 counts as not yet saved, so such a dependent is only logged and never opened
        // for editing.
        if (dependent == null || dependent.getId() == 0) {
            Logger.error("BUSINESS", "can't update dependent without valid ID");
        } else {
            // Editing passes isNew false and the dependent itself, unlike the add buttons.
            openDependentForm(false, BabyDialogMode.EDIT, dependent);
            myBabyViewModel.trackMyBabyListing();
        }
    }

    private static void ignoreLoadError(Throwable error) {
    }

    private void onDependentRemove(Dependent dependent) {
        if (dependent == null || dependent.getId() == 0) {
            Logger.error("BUSINESS", "can't remove dependent without valid ID");
        } else {
            showRemoveDependentDialog(dependent);
        }
    }

    private void onDueDateSelected(Object ignored) {
        // The date-set event carries nothing that is used; the date is read from the picker
        // itself.
        myBabyViewModel.addDependentWithBirthday(mChildDueDatePicker.getSelectedDate())
                .observe(getViewLifecycleOwner(), MyBabyFragment::ignoreDependentChange);
    }

    private static void ignoreDependentChange(DependentModel dependentEntities) {
    }

    private static void ignoreValue(Object event) {
    }

    private void showDueDatePicker() {
        mChildDueDatePicker.setFragmentManager(getParentFragmentManager());
        mChildDueDatePicker.setAllowPreviousDate(false);
        // performClick runs the picker's own click handling after its fragment manager and date
        // rule are set.
        mChildDueDatePicker.performClick();
    }

    private void openDependentForm(boolean isNew,
                                   String mode,
                                   Dependent dependent) {

        myBabyViewModel.saveDependent(isNew, mode, dependent);
    }

    private void showRemoveDependentDialog(Dependent dependent) {
        final FragmentActivity activity = getActivity();

        // When the activity is missing, finishing or destroyed, nothing is selected and no dialog
        // appears.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.debug("UI", "not profileMyBabyRemovePopup for some reason");
            return;
        }

        // The dependent is selected in the view model before the dialog opens; the confirm
        // callback passes only preferences to removeDependent.
        myBabyViewModel.selectBabyToRemove(dependent);

        GenericDialogFragment.Builder builder =
                new GenericDialogFragment.Builder()
                        .setIconResource(R.drawable.ic_exclamation)
                        .setTitle(getTranslatedText("profile_edit_baby_remove_child_dialog_title"))
                        .setPrimaryButtonTitle(getTranslatedText("profile_my_baby_child_remove_cta"))
                        .setPrimaryClickListener(this::onRemoveConfirmed)
                        .setSecondaryButtonTitle(getTranslatedText("profile_my_baby_child_remove_cancel_button"));

        if (removeDialog == null) {
            removeDialog = builder.build();
        }

        // This check stops a second show while the same instance is still attached, for example
        // after a quick double tap on delete.
        if (!removeDialog.isAdded() && !removeDialog.isVisible()) { //don't show twice
            Logger.debug("UI", "profileMyBabyRemovePopup");
            removeDialog.show(getChildFragmentManager(), "MY_BABY_REMOVE_POPUP");
            myBabyViewModel.trackProfileView();
        } else {
            Logger.debug("UI", "MY_BABY_REMOVE_POPUP", " already visible");
        }
    }

    private void onRemoveConfirmed(View view) {
        myBabyViewModel
                .removeDependent(preferences)
                .observe(getViewLifecycleOwner(), value -> {
                    handleEmptyDependents(value);
                });
    }

    /**
     * Clears the added dependent once a removal leaves no dependents.
     *
     * @param entities - up to date dependent entities after a removal.
     */
    private void handleEmptyDependents(DependentModel entities) {
        // Example: removing the last child gives SUCCEEDED with an empty list, so the added
        // dependent is cleared through postValue, which delivers on the main thread later.
        if (entities.getCurrentState() == State.SUCCEEDED && entities.getPostCallDependents().isEmpty()) {
            profileViewModel.getAddedDependent().postValue(null);
        }
    }

    private void showEmptyState() {
        mMyBabyScroll.setVisibility(View.GONE);
        mMyBabyEmptyScreen.setVisibility(View.VISIBLE);
    }

    private void showDependents(List<Dependent> dependentList) {
        // On an empty list the adapter keeps its old rows, but the scroll view holding them is
        // hidden.
        if (dependentList.isEmpty()) {
            showEmptyState();
            return;
        }

        mMyBabyScroll.setVisibility(View.VISIBLE);
        mMyBabyEmptyScreen.setVisibility(View.GONE);
        babyAdapter.setDependents(dependentList);
    }

    private void handleDependentsState(DependentModel rewardDependentList) {
        // Null arrives when the result has been cleared; states other than SUCCEEDED and FAILED
        // change nothing here.
        if (rewardDependentList == null) {
            return;
        }

        if (rewardDependentList.getCurrentState() == State.SUCCEEDED) {
            showDependents(rewardDependentList.getPostCallDependents());
        } else if (rewardDependentList.getCurrentState() == State.FAILED) {
            showErrorList(getTitle3(), rewardDependentList.getErrors(),
                    rewardDependentList.getApiResponse(), rewardDependentList.getApiEndpoint(),
                    rewardDependentList.getApiStatusCode());
        }
    }

    /**
     * Consumes a pending dialog configuration and opens the profile sheet with it.
     *
     * @param configuration dialog configuration to apply
     */
    private void handleDialogResult(BabyDialogConfig configuration) {
        if (configuration != null) {
            // The pending config is cleared first because LiveData redelivers its last value to a
            // new observer, which would otherwise reopen the sheet; the null it delivers is
            // skipped by the check above.
            myBabyViewModel.getAddResult().setValue(null);
            profileViewModel.setDialogState(configuration);
            showProfileSheet();
        }
    }

    /**
     * Shows the dependents or the error depending on the state of the request.
     *
     * @param dependentListState current state of the dependents request
     */
    private void handleDependentsResult(DependentModel dependentListState) {

        hideKeyboard();

        // Both finished states close the host screen before showing the error or the list, and any
        // other state requests SSO.
        switch (dependentListState.getCurrentState()) {
            case FAILED:
                closeHostScreen();
                showErrorList(getTitle3(), dependentListState.getErrors(), dependentListState.getApiResponse(), dependentListState.getApiEndpoint(), dependentListState.getApiStatusCode());
                break;
            case SUCCEEDED:
                closeHostScreen();
                showDependents(dependentListState.getPostCallDependents());
                break;
            default:
                requestSso();
                break;
        }
    }
}
