/*
 * RecyclerView adapter that lists a user's dependents as rows showing a name, an age subtitle and
 * a more menu; the last row also shows an add-another button. updateData replaces the rows and the
 * BabyPickerViewModel that row actions talk to. Tapping a row selects that dependent in the view
 * model, and the more menu opens DependentContextMenu, whose choice comes back through
 * onActionSelected. Both add and edit build a BabyDialogConfig, which is posted to
 * dependentsLiveData for the hosting fragment to observe via getDependentsObservable.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentActionListener;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentMenuAction;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.DependentFormHelper;
import com.pg.service.dependent.dialog.BabyDialogConfig;
import com.pg.service.dependent.dialog.BabyDialogMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BabyListingAdapter extends RecyclerView.Adapter {
  private final DependentContextMenu contextMenu;
  
  private final DependentAgeHelper parentingHelper;
  
  private final DependentFormHelper dependentRepository;
  
  /**
   * The adapter's own copy of the rows; updateData clears and refills it, so the caller's list
   * object is not kept.
   */
  private final List dependents = new ArrayList();
  
  /**
   * Carries BabyDialogConfig objects out of the view holders. Because postValue is used, several
   * quick posts may deliver only the last one.
   */
  private final MutableLiveData dependentsLiveData = new MutableLiveData();
  
  /**
   * Set together with the rows in updateData. Rows only exist after that call, so the click
   * handlers use it without a null check.
   */
  private BabyPickerViewModel selection;
  
  @Inject
  BabyListingAdapter(DependentContextMenu paramDependentContextMenu, DependentAgeHelper paramDependentAgeHelper, DependentFormHelper paramDependentFormHelper) {
    this.contextMenu = paramDependentContextMenu;
    this.parentingHelper = paramDependentAgeHelper;
    this.dependentRepository = paramDependentFormHelper;
  }
  
  public int getItemCount() {
    return this.dependents.size();
  }
  
  LiveData getDependentsObservable() {
    return this.dependentsLiveData;
  }
  
  public void bindViewHolder(BabyListingViewHolder paramBabyListingViewHolder, int paramInt) {
    paramBabyListingViewHolder.bind(paramInt);
  }
  
  public BabyListingViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    LayoutInflater layoutInflater = LayoutInflater.from(paramViewGroup.getContext());
    // attachToRoot is false because the RecyclerView adds the item view itself.
    return new BabyListingViewHolder(layoutInflater.inflate(R.layout.parenting_hub_baby_picker_view_item, paramViewGroup, false));
  }
  
  public void updateData(List<Dependent> paramList, BabyPickerViewModel paramBabyPickerViewModel) {
    this.dependents.clear();
    this.dependents.addAll(paramList);
    this.selection = paramBabyPickerViewModel;
    // A full refresh is needed because which row shows the add button depends on the list size.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    bindViewHolder((BabyListingViewHolder) paramViewHolder, paramInt);
  }
  
  /**
   * One row. It is also the listener for the context menu it opens, so it remembers which
   * dependent that menu was opened for.
   */
  class BabyListingViewHolder extends TranslatedViewHolder implements DependentActionListener {
    private final Context context;

    /**
     * Set only by onMoreMenuClick; the EDIT and DELETE actions read it, so they act on the row
     * whose menu was opened last.
     */
    private Dependent dependent;

    @BindView(R.id.addAnotherDependentButton)
    TranslationButton addAnotherDependentButton;

    @BindView(R.id.babyAge)
    TranslationTextView babyAge;

    @BindView(R.id.babyInfoContainer)
    LinearLayout babyInfoContainer;

    @BindView(R.id.bottomDivider)
    View bottomDivider;

    @BindView(R.id.moreMenu)
    AppCompatImageView moreMenu;

    @BindView(R.id.parentingHubSelectedBabyName)
    TextView parentingHubSelectedBabyName;

    BabyListingViewHolder(View param1View) {
      super(param1View);
      ButterKnife.bind(this, param1View);
      this.context = param1View.getContext();
    }

    private void onMoreMenuClick(Dependent param1Dependent, View param1View) {
      this.dependent = param1Dependent;
      BabyListingAdapter.this.contextMenu.show2(this.context, this);
    }

    private void onBabyInfoClick(Dependent param1Dependent, View param1View) {
      BabyListingAdapter.this.selection.selectDependent(param1Dependent);
    }

    private void onAddAnotherClick(View param1View) {
      openDependentDialog(true, BabyDialogMode.BORN);
    }

    /**
     * With true (add), no dependent is passed and the config is marked new; with false (edit), the
     * remembered dependent is prefilled. Selection is enabled only in the add case.
     */
    private void openDependentDialog(boolean param1Boolean, String param1String) {
      BabyListingAdapter.this.selection.setSelectionEnabled(param1Boolean);
      Dependent dependent = param1Boolean ? null : this.dependent;
      BabyDialogConfig dialogConfig = BabyListingAdapter.this.dependentRepository
          .createDialogModel(param1Boolean, param1String, dependent,
              BabyListingAdapter.this.selection.getProfileId(), false);
      dialogConfig.setNewDependent(param1Boolean);
      BabyListingAdapter.this.dependentsLiveData.postValue(dialogConfig);
    }

    @Override
    public void onActionSelected(DependentMenuAction param1DependentMenuAction) {
      switch (param1DependentMenuAction) {

        case DELETE_DEPENDENT:
          BabyListingAdapter.this.selection.requestRemoval(this.dependent);
          break;

        case EDIT_DEPENDENT:
          // The mode follows the age: for example, 0 months gives BORN, while a negative age gives
          // EXPECTING.
          BabyListingAdapter.this.selection.selectDependentAndSave(this.dependent.getId());
          openDependentDialog(false,
              (this.dependent.getBabyAgeInMonths() >= 0) ? BabyDialogMode.BORN : BabyDialogMode.EXPECTING);
          break;
      }
    }

    void bind(int param1Int) {
      // Holders are reused, so the button is hidden first and shown again only on the last row;
      // with 3 dependents, only position 2 shows it.
      this.addAnotherDependentButton.setVisibility(View.GONE);
      if (param1Int == BabyListingAdapter.this.getItemCount() - 1){
        this.addAnotherDependentButton.setVisibility(View.VISIBLE);
        this.addAnotherDependentButton.setText(translate("parenting_top_bar_add_another_baby_button"));
      }
      Dependent dependent = (Dependent)dependents.get(param1Int);
      this.parentingHubSelectedBabyName.setText(dependent.getName());
      // A null or empty name falls back to a translated placeholder, overwriting the text just
      // set.
      if (StringUtils.isNullOrEmpty(dependent.getName()))
        this.parentingHubSelectedBabyName.setText(translate("parenting_top_bar_baby_name_missing_title")); 
      this.babyAge.setText(parentingHelper.getBabyAgeSubtitle(dependent
          .getBabyAgeInMonths()));
      this.moreMenu.setVisibility(View.VISIBLE);
      this.bottomDivider.setVisibility(View.VISIBLE);
      // Listeners are set again on each bind, so the lambdas capture this position's dependent
      // rather than one from a previous use of the holder.
      this.moreMenu.setOnClickListener(paramView -> onMoreMenuClick(dependent, paramView));
      this.babyInfoContainer.setOnClickListener(paramView -> onBabyInfoClick(dependent, paramView));
      this.addAnotherDependentButton.setOnClickListener(paramView -> onAddAnotherClick(paramView));
    }
  }
}
