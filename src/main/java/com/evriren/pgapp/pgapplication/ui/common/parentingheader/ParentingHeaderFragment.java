/*
 * Keeps a header with the selected baby's name, age and drop-down icon in step with the selected
 * dependent. onCreate takes three view models scoped to the activity and builds a baby picker
 * dialog. onActivityCreated subscribes to the header and save LiveData. Dependents that reach the
 * header go through applyHeaderState, which stores the dependent in the header view model, lets
 * the subclass bind it through bindHeaderState, and then refreshes the top bar. The picker's own
 * observers are attached once, on its first show, and subclasses supply the screen name and the
 * header binding.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.State;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.topbar.TopBarModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.ApiResultStateWithData;
import com.pg.service.dependent.DependentModel;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class ParentingHeaderFragment extends HomeControllerFragment {

    /**
     * The three factories are set through ParentingHeaderInjector and passed to ViewModelProvider
     * in onCreate.
     */
    @Inject
    MyBabyViewModel.MyBabyViewModelFactory dependentListViewModelFactory;

    @Inject
    DependentEditViewModel.DependentEditViewModelFactory dependentViewModelFactory;

    @Inject
    ParentingHeaderViewModel.ViewModelFactory headerViewModelFactory;

    @BindView(R.id.babyAge)
    protected TranslationTextView babyAge;

    @BindView(R.id.moreMenu)
    protected AppCompatImageView dropDownIcon;
    /**
     * Taken from the activity in onCreate, so fragments of the same activity get the same
     * instances; they stay null if no activity was attached then.
     */
    protected DependentEditViewModel dependentViewModel;
    protected MyBabyViewModel dependentListViewModel;
    protected ParentingHeaderViewModel headerViewModel;

    @BindView(R.id.parentingHubSelectedBabyName)
    protected TextView parentingHubSelectedBabyName;
    protected BabyPickerDialogFragment babyPickerDialog;
    /**
     * Set on the first show so later shows don't add a second pair of observers to the picker's
     * LiveData.
     */
    private boolean babyPickerObserved;

    @BindView(R.id.parentingTopBarDependentContainer)
    protected View topBarContainer;

    /**
     * Bound views can be null, for example topBarContainer in a layout without that id, so every
     * write to them is guarded.
     */
    private boolean isViewAvailable(View view) {
        return view != null;
    }

    /**
     * Hook that subclasses can override. It runs when the picker is dismissed, and after a
     * successful load while the picker is hidden. It returns Unit so the method reference fits the
     * dismiss callback set in onCreate.
     */
    protected Unit onBabyPickerClosed() {
        return Unit.INSTANCE;
    }

    @OnClick(R.id.parentingTopBarDependentContainer)
    @Optional
    void onClickChildPicker() {
        showBabyPicker();
    }


    protected abstract void bindHeaderState(ParentingDependent parentingDependent);

    protected abstract String getScreenName();

    /**
     * A SUCCESS with a non-null ParentingDependent updates the header, and a SUCCESS with null
     * data does nothing. Any other state has its data cast to ApiResponse and passed to
     * handleApiError under this screen's name.
     */
    private void handleBabyDataResult(ApiResultStateWithData apiResultState) {
        if (apiResultState.getState() == ApiResultStateWithData.State.SUCCESS) {
            ParentingDependent parentingDependent = (ParentingDependent) apiResultState.getData();
            if (parentingDependent != null) {
                if (!babyPickerDialog.isVisible()) {
                    onBabyPickerClosed();
                }
                applyHeaderState(parentingDependent);
                return;
            }
            return;
        }
        handleApiError(getScreenName(), (ApiResponse) apiResultState.getData());
    }

    /**
     * Copies the view model's TopBarModel into the header. When the model isn't visible, the
     * container stops taking clicks and the icon turns INVISIBLE, so it keeps its layout space.
     */
    private void updateTopBar(Dependent dependent) {
        TopBarModel topBarModel = headerViewModel.getTopBarModel(dependent, this);
        if (isViewAvailable(parentingHubSelectedBabyName)) {
            parentingHubSelectedBabyName.setText(topBarModel.getTitle());
        }
        if (isViewAvailable(babyAge)) {
            babyAge.setText(topBarModel.getSubtitle());
        }
        if (isViewAvailable(topBarContainer)) {
            topBarContainer.setClickable(topBarModel.isVisible());
        }
        if (isViewAvailable(dropDownIcon)) {
            if (topBarModel.isVisible()) {
                dropDownIcon.setVisibility(View.VISIBLE);
            } else {
                dropDownIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Observes with the fragment as owner, not the view, so the pair lives as long as the
     * fragment. Loaded dependents refresh the header as CHANGED, and ids from the update state go
     * to removeDependent.
     */
    private void observeBabyPicker() {
        if (babyPickerObserved) {
            return;
        }
        babyPickerObserved = true;
        babyPickerDialog.getLoadingState().observe(this, dependent -> onDependentChanged((Dependent) dependent));
        babyPickerDialog.getUpdateState().observe(this, dependentId -> onBabySelected(((Long) dependentId).longValue()));
    }

    @Override
    protected boolean shouldShowTierProgress() {
        return false;
    }

    @Override
    protected void observeRewardState() {
    }

    /**
     * Returns early when the fragment is detached or the dialog is already showing. showNow
     * commits at once, so selectBaby runs on a dialog that is already added.
     */
    protected void showBabyPicker() {
        if (!isAdded() || babyPickerDialog.isVisible()) {
            return;
        }
        babyPickerDialog.showNow(getParentFragmentManager(), "Baby Picker");
        babyPickerDialog.selectBaby(getScreenName());
        observeBabyPicker();
    }

    protected void dismissBabyPicker() {
        babyPickerDialog.dismiss();
    }

    /**
     * Acts only on SUCCEEDED. If isParentingHubScreen returns FALSE, it also requests SSO and logs
     * the screen; a null from it doesn't equal FALSE, so those two steps are skipped. The view
     * model is notified in either case.
     */
    private void handleSaveResult(DependentModel dependentModel) {
        if (dependentModel.getCurrentState() == State.SUCCEEDED) {
            if (Boolean.FALSE.equals(isParentingHubScreen())) {
                requestSso();
                sharedViewModel.logEventWithScreenName(getScreenName());
            }
            headerViewModel.notifyDependentAddedOrUpdated();
        }
    }

    private void onDependentChanged(Dependent dependent) {
        applyHeaderState(new ParentingDependent(dependent, DependentChangeType.CHANGED));
    }

    private void onBabySelected(long dependentId) {
        headerViewModel.removeDependent(dependentId);
    }

    /**
     * The view model is updated before the subclass binding and the top bar refresh run.
     */
    private void applyHeaderState(ParentingDependent updateState) {
        headerViewModel.updateSelectedDependent(updateState.getDependent());
        bindHeaderState(updateState);
        updateTopBar(updateState.getDependent());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // These observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again for a new view. They need the view models from onCreate.
        observeHeaderState();
        dependentViewModel.getSaveResult().observe(getViewLifecycleOwner(), result -> handleSaveResult((DependentModel) result));
        headerViewModel.getDependentStateLiveData().observe(getViewLifecycleOwner(), result -> handleBabyDataResult((ApiResultStateWithData) result));
        // A newly added dependent becomes the header view model's selected dependent.
        dependentViewModel.getAddedDependent().observe(getViewLifecycleOwner(), dependent -> saveDependent((Dependent) dependent));
    }

    private void observeHeaderState() {
        headerViewModel.getMappedDependentState().observe(getViewLifecycleOwner(), state -> applyHeaderState((ParentingDependent) state));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            dependentViewModel = (DependentEditViewModel) new ViewModelProvider(activity, dependentViewModelFactory).get(DependentEditViewModel.class);
            headerViewModel = (ParentingHeaderViewModel) new ViewModelProvider(activity, headerViewModelFactory).get(ParentingHeaderViewModel.class);
            dependentListViewModel = (MyBabyViewModel) new ViewModelProvider(activity, dependentListViewModelFactory).get(MyBabyViewModel.class);
        }
        // Each fragment instance gets its own dialog, whose dismiss callback is this fragment's
        // close hook.
        babyPickerDialog = BabyPickerDialogFragment.newInstance();
        babyPickerDialog.setDismissCallback(this::onBabyPickerClosed);
    }

    /**
     * Runs on every resume and resets the icon image, while updateTopBar controls its visibility.
     */
    private void updateDropDownIcon() {
        if (isViewAvailable(dropDownIcon)) {
            dropDownIcon.setImageResource(R.drawable.ic_drop_down);
        }
    }

    private void saveDependent(Dependent dependent) {
        headerViewModel.setSelectedDependent(dependent);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDropDownIcon();
    }
}
