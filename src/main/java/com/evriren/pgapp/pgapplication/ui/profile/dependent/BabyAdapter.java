/*
 * Shows a user's dependents as cards in a RecyclerView and reports user actions through Rx
 * subjects. setDependents replaces the whole list and redraws it. Each bound holder keeps its
 * Dependent and picks one of three layouts from the birthday: a due date still ahead, a born baby
 * with no name, or a named baby. The add-name button, the arrived button and the menu's edit
 * choice all emit on the edit subject, while the menu's delete choice emits on the delete subject;
 * a host subscribes through the two accessors. The edit button opens the context menu directly,
 * while an info-container tap first emits on the arrow subject and opens the menu only when the
 * birthday parses.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentActionListener;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu;
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentMenuAction;
import com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.pg.api.model.utilities.DateUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class BabyAdapter extends RecyclerView.Adapter {

    /**
     * This key is passed to the accessibility helper to set the edit button's content description.
     */
    private static final String ACCESSIBILITY_MORE_OPTIONS = "accessibility_more_options";
    private final DateFormatter dateFormatter;
    private final DependentContextMenu contextMenu;
    private final DateDifferenceFormatter durationFormatter;
    private final AccessibilityAnnouncer accessibilityHelper;

    /**
     * setDependents refills this same list instance rather than replacing it.
     */
    private List<Dependent> babies = new ArrayList<>();
    /**
     * Receives a marker object on each info-container tap; no accessor exposes this subject in
     * this class.
     */
    private PublishSubject<Object> arrowClicks = PublishSubject.create();

    /**
     * Publish subjects are hot, so a subscriber only sees clicks made after it subscribes.
     */
    private PublishSubject<Dependent> editClicks = PublishSubject.create();
    private PublishSubject<Dependent> deleteClicks = PublishSubject.create();

    @Inject
    public BabyAdapter(
            DateFormatter dateFormatter,
            DateDifferenceFormatter durationFormatter, DependentContextMenu contextMenu,
            AccessibilityAnnouncer accessibilityHelper
    ) {
        this.dateFormatter =
                dateFormatter;
        this.durationFormatter =
                durationFormatter;
        this.contextMenu =
                contextMenu;
        this.accessibilityHelper =
                accessibilityHelper;
    }

    @Override
    public int getItemCount() {
        return babies.size();
    }

    /**
     * A position outside the current list throws IndexOutOfBoundsException from the list lookup.
     */
    public void bindHolder(BabyViewHolder holder, int position) {
        holder.bind(babies.get(position));
    }

    /**
     * The card is inflated with attach set to false because RecyclerView attaches each item view
     * itself.
     */
    @Override
    public BabyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View babyCardView = inflater.inflate(R.layout.stub_my_baby, parent, false);
        return new BabyViewHolder(babyCardView);
    }

    /**
     * The subject is returned typed as an Observable, so callers are given only the subscribing
     * side.
     */
    io.reactivex.Observable<Dependent> editClickObservable() {
        return editClicks;
    }

    io.reactivex.Observable<Dependent> deleteClickObservable() {
        return deleteClicks;
    }

    /**
     * The caller's items are copied, so later changes to that list don't reach the adapter; a null
     * list throws. notifyDataSetChanged rebinds every row, since no diff is computed.
     */
    public void setDependents(List<Dependent> dependentList) {
        babies.clear();
        babies.addAll(dependentList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BabyViewHolder instances.
        bindHolder((BabyViewHolder) holder, position);
    }

    /**
     * One card's holder. Its click handlers read dependent, which stays null until bind first
     * runs. The holder is also the listener that the context menu reports the chosen action back
     * to.
     */
    class BabyViewHolder extends TranslatedViewHolder implements DependentActionListener {

        @BindView(R.id.childFirstNameTextView)
        TextView mChildFirstNameTextView;

        @BindView(R.id.childBirthdayContentTextView)
        TextView mChildBirthdayContentTextView;

        @BindView(R.id.myBabyArrivedButton)
        TranslationButton myBabyArrivedButton;

        @BindView(R.id.myBabyEditCTAButton)
        AppCompatImageButton myBabyEditCTAButton;

        @BindView(R.id.addChildNameButton)
        TranslationButton addChildNameButton;
        Context context;
        private ColorStateList defaultNameTextColors;
        Dependent dependent;

        BabyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The original name colors are captured before any bind, so a row recycled from the
            // named-baby branch, which sets the primary color, can be reset.
            defaultNameTextColors = mChildFirstNameTextView.getTextColors();

            context = view.getContext();
        }

        /**
         * The add-name and arrived buttons both emit the current dependent on the edit subject.
         */
        @OnClick(R.id.addChildNameButton)
        void onAddBabyNameBtnClicked() {
            editClicks.onNext(dependent);
        }

        @OnClick(R.id.myBabyArrivedButton)
        void onBabyCTABtnClicked() {
            editClicks.onNext(dependent);
        }

        @OnClick(R.id.myBabyEditCTAButton)
        void onBabyEditCtaClicked() {
            openContextMenu();

        }
        private void openContextMenu(){
            contextMenu.show2(context,this);
        }
        /**
         * The arrow event is emitted before parsing, so it fires even when the birthday does not
         * parse and the menu stays closed.
         */
        @OnClick(R.id.babyInfoContainer)
        void onBabyListingRightArrowClick() {
            arrowClicks.onNext(SingletonInstance.INSTANCE);

            Date dueDate = DateUtils.parseDateInZone(dependent.getBirthday(), TimeZone.getDefault());

            if (dueDate == null) {
                return;
            }

            openContextMenu();
        }

        /**
         * Any menu action other than edit and delete is ignored.
         */
        @Override
        public void onActionSelected(DependentMenuAction action) {
            switch (action) {
                case EDIT_DEPENDENT:
                    editClicks.onNext(dependent);
                    break;

                case DELETE_DEPENDENT:
                    deleteClicks.onNext(dependent);
                    break;
                default:
                    break;
            }
        }

        void bind(Dependent dependent) {
            this.dependent = dependent;
            updateView();
        }

        /**
         * When the birthday does not parse, the method returns early and leaves the views as the
         * previous bind set them, which on a recycled holder is another dependent's content.
         */
        void updateView() {
            Date dueDate = DateUtils.parseDateInZone(dependent.getBirthday(), TimeZone.getDefault());

            if (dueDate == null) {
                return;
            }

            accessibilityHelper.setViewContentDescription(myBabyEditCTAButton, ACCESSIBILITY_MORE_OPTIONS);

            // Example: a birthday one month from now is after the current time, so the card shows
            // the due-date label, the long-formatted date and the arrived button.
            if (Calendar.getInstance().getTime().before(dueDate)) {
                myBabyArrivedButton.setVisibility(View.VISIBLE);
                addChildNameButton.setVisibility(View.GONE);
                mChildFirstNameTextView.setTextColor(defaultNameTextColors);
                mChildFirstNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimension(R.dimen.small_extra_large_text_size));
                mChildFirstNameTextView.setText(translate("my_baby_listing_due_date"));
                mChildBirthdayContentTextView.setText(dateFormatter.formatLongDate(dueDate));
            } else {
                // getName must not be null here; an empty name selects the unnamed layout with the
                // add-name button and the long date.
                if (dependent.getName().isEmpty()) {
                    mChildFirstNameTextView.setTextColor(defaultNameTextColors);
                    mChildFirstNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.extra_medium_large_text_size));
                    addChildNameButton.setVisibility(View.VISIBLE);
                    mChildFirstNameTextView.setText(translate("my_baby_listing_unnamed_baby_my_baby"));
                    mChildBirthdayContentTextView.setText(dateFormatter.formatLongDate(dueDate));
                } else {
                    // This branch sets the primary text color.
                    mChildFirstNameTextView.setTextColor(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                    mChildFirstNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.extra_medium_large_text_size));
                    mChildFirstNameTextView.setText(dependent.getName());
                    addChildNameButton.setVisibility(View.GONE);

                    // The named layout shows the elapsed time from the birthday to now instead of
                    // the date.
                    mChildBirthdayContentTextView.setText(durationFormatter.formatDifference(dueDate, new Date()));
                }
                // Both born-baby branches hide the arrived button, which is shown only for a date
                // still ahead.
                myBabyArrivedButton.setVisibility(View.GONE);
            }
        }
    }
}
