/*
 * Dialog fragment that lists the user's dependents and handles picking, adding, editing and
 * removing them. onCreate gets an activity-scoped DependentEditViewModel. onCreateView starts
 * observing the active dependents and remove requests, and onActivityCreated observes save results
 * and the adapter's dialog configs. A remove request opens a confirmation popup whose confirm
 * button removes the dependent and reloads the list. A successful save reloads all dependents, and
 * an add or edit config opens a DependentFragment.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.State;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.DependentModel;
import com.pg.service.dependent.dialog.BabyDialogConfig;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BabyPickerDialogFragment extends CommonBaseFragment {
  @BindView(R.id.babyPickerRecyclerView)
  RecyclerView babyPickerRecyclerView;
  
  @Inject
  BabyListingAdapter adapter;
  
  @BindView(R.id.llContainer)
  LinearLayout llContainer;
  
  private DependentEditViewModel dependentViewModel;
  
  @BindView(R.id.pickerContainer)
  RelativeLayout pickerContainer;
  
  @Inject
  BabyPickerViewModel viewModel;
  
  private GenericDialogFragment removePopup;
  
  @Inject
  DependentEditViewModel.DependentEditViewModelFactory viewModelFactory;
  
  /**
   * Nothing here sets it to false, so every successful save shows the progress dialog and the
   * reload that follows dismisses it.
   */
  private boolean showLoading = true;
  
  /**
   * The default callback does nothing. setDismissCallback may replace it, even with null, which
   * onDismiss checks for.
   */
  private Function0 dismissCallback = () -> getUnit();

  private void observeViewModel() {
    // Observed with the fragment itself as lifecycle owner, unlike the observers in
    // onActivityCreated, which use the view's lifecycle.
    LiveData activeDependents = this.viewModel.fetchActiveDependents();
    activeDependents
        .observe(this, paramResource -> showBabies((List<Dependent>)paramResource));
    observeSelectedDependent();
  }

  private void showBabies(List<Dependent> dependents) {
    // Each emission replaces the adapter's rows, and the layout manager and adapter are set again
    // each time.
    this.adapter.updateData(dependents, this.viewModel);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
        getContext(), 1, false);
    this.babyPickerRecyclerView.setLayoutManager(linearLayoutManager);
    this.babyPickerRecyclerView.setAdapter(this.adapter);
  }

  private static Unit getUnit() {
    return Unit.INSTANCE;
  }

  private void onDependentLoaded(Dependent selectedDependent) {
    // The dependent passed in is not used; removeBaby later asks the view model to remove its
    // selected dependent.
    showRemoveDialog();
  }

  private void onBabiesUpdated(List<Dependent> dependents) {
    this.adapter.updateData(dependents, this.viewModel);
    if (this.showLoading)
      dismissProgress();
  }

  private void onStatusChanged(DependentModel parentingHubSafeResource) {
    // Only SUCCEEDED triggers a reload; any other state is ignored.
    if (parentingHubSafeResource
        .getCurrentState() == State.SUCCEEDED) {
      if (this.showLoading) {
        showProgressDialog();
        this.sharedViewModel.logEventWithScreenName(getTitle3());
      } 
      // A fresh observer is added on each success, and the reload result arrives in
      // onBabiesUpdated.
      LiveData allDependents = this.viewModel
          .fetchAllDependents();
      allDependents.observe(this,
          paramResource -> onBabiesUpdated((List<Dependent>)paramResource));
    } 
  }

  private void onAddDependent(BabyDialogConfig dependentDialogModel) {
    this.dependentViewModel.setDialogState(dependentDialogModel);
    showAddDependentDialog();
  }

  private void onRootClick(View paramView) {
    if (!(paramView instanceof RecyclerView))
      dismiss();
  }

  private void onRemoveConfirmed(View paramView) {
    removeBaby();
  }

  private void onBabiesLoaded(List<Dependent> paramResource) {
    dismissProgress();
    // A null result only hides the progress; the list and the edit view model are left unchanged.
    if (paramResource != null) {
      this.adapter.updateData(paramResource, this.viewModel);
      // The valid dependents are posted as the edit view model's dialog-dismissed value, and its
      // added dependent is cleared.
      this.dependentViewModel.getDialogDismissed()
          .postValue(this.viewModel.filterValidDependents(paramResource));
      this.dependentViewModel.getAddedDependent().postValue(null);
    } 
  }

  public static BabyPickerDialogFragment newInstance() {
    return new BabyPickerDialogFragment();
  }

  private void observeSelectedDependent() {
    LiveData removeRequest = this.viewModel.getRemoveRequest();
    removeRequest.observe(this, paramResource -> onDependentLoaded(
        (Dependent) paramResource));
  }

  private void showRemoveDialog() {
    // Skipped when there is no activity or it is finishing or destroyed, so no popup is shown on
    // an activity that is going away.
    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
      GenericDialogFragment.Builder builder = (new GenericDialogFragment.Builder())
          .setIconResource(R.drawable.ic_exclamation)
          .setTitle(translate("profile_edit_baby_remove_child_dialog_title"))
          .setPrimaryButtonTitle(translate("profile_my_baby_child_remove_cta"))
          .setPrimaryClickListener(paramView -> onRemoveConfirmed(paramView))
          .setSecondaryButtonTitle(translate("profile_my_baby_child_remove_cancel_button"));
      // The popup is built once and reused; the builder made above is discarded on later calls.
      if (this.removePopup == null)
        this.removePopup = builder.build();
      // Adding the same fragment instance twice throws, so a repeat request only logs.
      if (!this.removePopup.isAdded() && !this.removePopup.isVisible()) {
        Logger.debug("UI", new Object[] { "profileMyBabyRemovePopup" });
        this.removePopup.show(getChildFragmentManager(), "MY_BABY_REMOVE_POPUP");
        this.viewModel.resetSelection();
      } else {
        Logger.debug("UI", new Object[] { "MY_BABY_REMOVE_POPUP", " already visible" });
      }
    } else {
      Logger.debug("UI", new Object[] { "not profileMyBabyRemovePopup for some reason" });
    }
  }

  private void removeBaby() {
    // The progress stays up until onBabiesLoaded receives the new list.
    showProgressDialog();
    this.sharedViewModel.logEventWithScreenName(getTitle3());
    LiveData babiesLoaded = this.viewModel.removeSelectedDependent();
    babiesLoaded
        .observe(this, paramResource -> onBabiesLoaded((List<Dependent>)paramResource));
  }

  private void applyMargins() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.llContainer.getLayoutParams();
    // Gives a top margin of 44 dp converted to pixels and zero on the other three sides.
    int margin = ViewUtils.dpToPx(getContext(), 0);
    layoutParams.setMargins(margin, ViewUtils.dpToPx(getContext(), 44), margin, margin);
    this.llContainer.setLayoutParams(layoutParams);
  }

  private void showAddDependentDialog() {
    DependentFragment newInstance = DependentFragment.newInstance();
    if (!newInstance.isVisible()) {
      FragmentActivity parentActivity = getActivity();
      // Shown on the activity's fragment manager, not the child manager, so it is not nested
      // inside this picker.
      if (parentActivity != null)
        newInstance.show(parentActivity.getSupportFragmentManager(), DependentFragment
            .class.getSimpleName());
    } 
  }

  public Function0 getDismissCallback() {
    return this.dismissCallback;
  }
  
  public LiveData getLoadingState() {
    return this.viewModel.getSelectedDependent();
  }
  
  @Override
  public void dismiss() {
    // Ignores dismiss while the fragment is not visible, so repeated or early calls do nothing.
    if (isVisible())
      super.dismiss();
  }
  
  public LiveData getUpdateState() {
    return this.viewModel.getSelectedIdLive();
  }
  
  public void setDismissCallback(Function0 dismissCallback) {
    this.dismissCallback = dismissCallback;
  }
  
  public void selectBaby(String babyId) {
    this.viewModel.setProfileId(babyId);
    this.viewModel.setSessionToken(babyId);
  }
  
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // These observers use the view lifecycle, so they stop when the dialog's view is destroyed.
    // dependentViewModel must already be set by onCreate; it stays null if no activity was
    // attached there.
    LiveData saveResult = this.dependentViewModel.getSaveResult();
    saveResult.observe(getViewLifecycleOwner(), paramResource -> onStatusChanged(
        (DependentModel) paramResource));
    LiveData dependentsObservable = this.adapter
        .getDependentsObservable();
    dependentsObservable.observe(getViewLifecycleOwner(),
        paramResource -> onAddDependent((BabyDialogConfig)paramResource));
  }
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style is set in onCreate because it must be in place before the dialog is created.
    setStyle(1, R.style.BabyPickerDialog);
    FragmentActivity activity = getActivity();
    if (activity != null)
      this.dependentViewModel = (DependentEditViewModel)(new ViewModelProvider(activity, this.viewModelFactory))
        .get(DependentEditViewModel.class);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.parenting_hub_baby_picker_dialog_fragment, container, false);
    ButterKnife.bind(this, view);
    applyMargins();
    observeViewModel();
    // getDialog is used here, so the fragment must be shown as a dialog; a tap outside it cancels
    // it.
    getDialog().setCanceledOnTouchOutside(true);
    view.setOnClickListener(paramView -> onRootClick(paramView));
    return view;
  }
  
  public void onDismiss(DialogInterface dialog) {
    // The callback runs before the base class handles the dismissal.
    if (getDismissCallback() != null)
      getDismissCallback().invoke(); 
    super.onDismiss(dialog);
  }
}
