/*
 * Lists the answer options of one survey page. The item count and each row's translation key come
 * from the shared view model, keyed by the id given at construction, so the list reflects the
 * model at bind time. Rows get the configured minimum height, and the end rows get a rounded top
 * or bottom background. Tapping a row sends its index and key back to the model.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SurveyOptionsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final SurveyViewModel viewModel;
    private final int surveyId;
    /**
     * A dimension resource id, resolved to pixels on each bind.
     */
    private final int minHeightRes;

    private boolean showMoveForward = false;

    SurveyOptionsAdapter(Context context, SurveyViewModel viewModel, int surveyId, int minHeightRes) {
        this.context = context;
        this.viewModel = viewModel;
        this.surveyId = surveyId;
        this.minHeightRes = minHeightRes;
    }

    private void onOptionClicked(final int index, final String value, View view) {
        // The model receives the adapter's id together with the tapped index and translation key.
        viewModel.onPageSelected(new SurveyOptionClickedModel(surveyId, index, value));
    }

    private void applyItemBackground(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is checked before the last position, so a single row gets only the top
        // background. With three rows: 0 gets top, 1 gets the default, 2 gets bottom.
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.survey_item_top_bg));
        } else if (position == getItemCount() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.survey_item_bottom_bg));
        } else {
            // Restores the layout's own background, which is needed because a recycled holder may
            // still carry a top or bottom one.
            holder.itemView.setBackground(((SurveyOptionItemViewHolder) holder).defaultBackground);
        }
    }

    private void showMoveForwardIcon(SurveyOptionItemViewHolder holder) {
        holder.surveyMoveForwardImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Read from the model on every call, so the count follows the model's current key list.
        return viewModel.getOptionKeys(surveyId).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String translationKey = viewModel.getOptionKey(surveyId, position);
        ((SurveyOptionItemViewHolder) holder).surveyOptionText.translate(translationKey);
        holder.itemView.setOnClickListener(view -> onOptionClicked(position, translationKey, view));
        // getDimension returns pixels as a float; the cast drops the fraction, so 56.7 becomes 56.
        holder.itemView.setMinimumHeight((int) holder.itemView.getResources().getDimension(minHeightRes));

        if (showMoveForward) {
            showMoveForwardIcon((SurveyOptionItemViewHolder) holder);
        }
        applyItemBackground(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SurveyOptionItemViewHolder(inflater.inflate(R.layout.survey_option_item, parent, false));
    }

    class SurveyOptionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.surveyOptionText)
        TranslationTextView surveyOptionText;

        @BindView(R.id.surveyMoveForwardImageView)
        ImageView surveyMoveForwardImageView;

        final Drawable defaultBackground;

        SurveyOptionItemViewHolder(View itemView) {
            super(itemView);
            // Read before any background change, so it holds the inflated layout's original
            // drawable.
            defaultBackground = itemView.getBackground();
            ButterKnife.bind(this, itemView);
        }
    }
}
