/*
 * Shows the onboarding list of children as one row per DependentState, each with a birthday
 * picker, and one trailing row with an add button. Tapping the add button opens a date dialog, and
 * the chosen date becomes a new Dependent appended to the shared list. Dates edited in a row are
 * written back into that row's dependent. Adding or removing rows also rebinds the add row, which
 * has moved, and tells the OnboardingDependentView whether any dependents exist. setViewModel and
 * setDependentsView must be called before rows are bound or the list changes, because binding and
 * state updates use them without null checks.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayDisplayView;
import com.evriren.pgapp.pgapplication.ui.common.components.DateLimits;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.profile.DependentState;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.model.utilities.DateUtils;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.dialog.BabyDialogMode;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class OnboardingDependentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TranslationStore translations;
    private final AnalyticsTracker analytics;
    private OnboardingDependentView dependentsView;
    /**
     * Holds the list handed in by setDependents, and add and remove change it in place, so a
     * caller reading getDependentList sees the edits. It stays null until it is set or the first
     * date is added.
     */
    private List<DependentState> dependents;
    private AccountViewModel viewModel;

    @Inject
    OnboardingDependentAdapter(TranslationStore translations, AnalyticsTracker analytics) {
        this.translations = translations;
        this.analytics = analytics;
    }

    private void bindAddButton(@NonNull AddDependentViewHolder holder) {
        String buttonTextKey = viewModel.getAddBabyCtaKey();

        Context context = holder.itemView.getContext();
        holder.addDependentButton.setBackground(
                ContextCompat.getDrawable(context, R.drawable.onboarding_add_dependent_button_background));
        holder.addDependentButton.setTextColor(ContextCompat.getColor(context, R.color.buttonTextColor));

        // The first-baby text and style are applied every time and then replaced when the list is
        // non-empty, so a recycled add row always matches the current count.
        if (dependents != null && !dependents.isEmpty()) {
            buttonTextKey = viewModel.getAddAnotherBabyCtaKey();
            holder.addDependentButton.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.outline_light_normal_button_background));
            holder.addDependentButton.setTextColor(ContextCompat.getColor(context, R.color.cyan));
        }

        holder.addDependentButton.setText(translations.translate(buttonTextKey));
        holder.addDependentButton.setOnClickListener(this::showDatePicker);
    }

    private void bindDependent(@NonNull DependentViewHolder holder, int position) {
        Date d = DateUtils.parseDateInZone(dependents.get(position).getDependent()
                .getBirthday(), TimeZone.getDefault());
        // When the stored birthday cannot be parsed in the default time zone, the picker's date is
        // left untouched.
        if (d != null) {
            holder.childBirthdayPicker.setDate(d);
        }

        // The holder is passed rather than the position, so the adapter position is read when the
        // icon is clicked.
        holder.childBirthdayPicker.setIconOnClickListener(view -> removeDependent(holder, view));
        // A date picked in the row is written back into the dependent at this row's index,
        // formatted in the default time zone. The subscription of the row's earlier binding ends.
        if (holder.dateChanges != null) {
            holder.dateChanges.dispose();
        }
        // getAdapterPosition is read when the date changes, not at bind time, so a row that moved
        // after binding still updates the right dependent.
        holder.dateChanges = holder.childBirthdayPicker.getDateChangedObservable()
                .subscribe(date -> updateBirthday(holder.getAdapterPosition(), (Date) date),
                        OnboardingDependentAdapter::handleError);
    }

    private void removeDependent(@NonNull DependentViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // The guard stops a click at an index equal to or past the list size, such as the add
        // row's index, from removing anything.
        if (position < dependents.size()) {
            dependents.remove(position);
            notifyItemRemoved(position);
            // After removal the add row sits at index size, and rebinding it refreshes its text
            // and style. For example, removing the only dependent at 0 leaves an empty list, so
            // the add row at 0 goes back to the first-baby text and updateViewState shows the
            // no-dependent state.
            notifyItemChanged(dependents.size());
            updateViewState();
        }
    }

    private void updateBirthday(int position, Date date) {
        // NO_POSITION means the holder is no longer tied to an adapter item, so there is no
        // dependent to update.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        dependents.get(position)
                .getDependent()
                .setBirthday(DateUtils.formatDateInZone(date, TimeZone.getDefault()));
    }

    private static void handleError(Throwable throwable) {
    }

    private static void onDialogCancel(DialogInterface dialogInterface, int i) {
    }

    private void updateViewState() {
        // A null list leaves the view unchanged. Otherwise the view switches between its empty and
        // non-empty states.
        if (dependents != null) {
            if (dependents.isEmpty()) {
                dependentsView.showNoDependentState();
            } else {
                dependentsView.showDependentState();
            }
        }
    }

    private void showDatePicker(View view) {
        // The dialog opens on today's date. The same Calendar is later filled with the chosen day
        // and keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(),
                new BirthdayDateSetListener(calendar), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Each limit is applied only when DateLimits provides one, and the upper limit uses the
        // DEPENDENT mode.
        Date minDate = DateLimits.getMinDate();
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        Date maxDate = DateLimits.getMaxDate(BabyDialogMode.DEPENDENT);
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        // The cancel button gets a translated label, and its handler does nothing, so the dialog
        // closes without adding a dependent.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, translations.translate("common_cancel"),
                OnboardingDependentAdapter::onDialogCancel);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, the add button. With two dependents there are three
        // rows: positions 0 and 1 for dependents and 2 for the add button.
        if (dependents == null || dependents.isEmpty()) {
            return 1;
        } else {
            return dependents.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The layout resource id is also the view type, so onCreateViewHolder can inflate it
        // directly. The add row is the only row when the list is empty, and otherwise it is the
        // row at index size.
        if (dependents == null || dependents.isEmpty() || position == dependents.size()) {
            return R.layout.onboarding_add_dependent_list_item;
        }
        return R.layout.onboarding_dependent_list_item;
    }

    List<DependentState> getDependentList() {
        return dependents;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddDependentViewHolder) {
            bindAddButton((AddDependentViewHolder) holder);
        } else {
            bindDependent((DependentViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        if (viewType == R.layout.onboarding_add_dependent_list_item) {
            return new AddDependentViewHolder(itemView);
        } else {
            return new DependentViewHolder(itemView);
        }
    }

    /**
     * Replaces the list reference, redraws every row, then updates the empty or non-empty state of
     * the view.
     */
    void setDependents(List<DependentState> dependents) {
        this.dependents = dependents;
        notifyDataSetChanged();
        updateViewState();
    }

    void setDependentsView(
            OnboardingDependentView dependentsView) {
        this.dependentsView = dependentsView;
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

        private final Calendar calendar;

        BirthdayDateSetListener(Calendar calendar) {
            this.calendar = calendar;
        }

        private void saveDependent(String dateStr) {
            Dependent dependent = new Dependent();
            dependent.setBirthday(dateStr);
            // The list is created here when none was ever set, so a first picked date still works
            // before any profile has loaded.
            if (dependents == null) {
                dependents = new ArrayList<>();
            }
            dependents.add(new DependentState(dependent));

            // Analytics fire only when this addition makes more than one dependent.
            if (dependents.size() > 1) {
                analytics.trackAddAnotherBaby("onboarding",
                        "register_add_baby");
            }
            // The new dependent is at size - 1, and the add row has moved to index size. After the
            // first add, row 0 is inserted and row 1, the add button, rebinds with the add-another
            // text and the outline style.
            notifyItemInserted(dependents.size() - 1);
            notifyItemChanged(dependents.size());
            updateViewState();
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months and Calendar.MONTH both count from zero, so month is copied as is.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            String dateStr =
                    DateUtils.formatDateInZone(calendar.getTime(), TimeZone.getDefault());

            saveDependent(dateStr);
        }
    }

    class AddDependentViewHolder extends TranslatedViewHolder {

        @BindView(R.id.addDependentButton) TranslationButton addDependentButton;

        AddDependentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DependentViewHolder extends TranslatedViewHolder {

        @BindView(R.id.childBirthdayPicker) ChildBirthdayDisplayView childBirthdayPicker;
        /**
         * Holds the subscription to this row's date changes. It is kept on the holder so the next
         * bind can dispose of it before subscribing again.
         */
        Disposable dateChanges;


        DependentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
