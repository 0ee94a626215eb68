/*
 * A bottom-anchored info dialog with no dimming that shows a translated title and description
 * taken from a GDPRPopOverDialogModel. populateContent binds the views first, then sets the slide
 * animation and bottom gravity, fills the text and makes a click anywhere on the content close the
 * dialog. The model's title and description fields are used as translation keys, not as display
 * text.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.GDPRPopOverDialogModel;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.jakewharton.rxbinding2.view.RxView;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

public class GDPRPopOverDialog extends InfoDialogBase {

    @BindView(R.id.gdprPopOverDialogDescription)
    AppCompatTextView gdprPopOverDialogDescription;

    @BindView(R.id.gdprPopOverDialogTextTitle)
    AppCompatTextView gdprPopOverDialogTextTitle;

    /**
     * May be null; bindContent then returns early and the layout's own text stays.
     */
    private final GDPRPopOverDialogModel popOverModel;
    public GDPRPopOverDialog(PgAppHolder pgAppHolder, AnalyticsTracker analyticsTracker,GDPRPopOverDialogModel popOverModel) {
        super(pgAppHolder, analyticsTracker);
        this.popOverModel = popOverModel;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.gdpr_popover_dialog;
    }

    @Override
    protected void populateContent(BaseActivity activity, View contentView) {
        // Must run first, because bindContent writes to the two text views that this call assigns.
        ButterKnife.bind(this, contentView);
        setWindowAnimation();
        setBottomGravity();
        bindContent();
        bindCloseOnClick(contentView);
    }
    private void bindContent(){
        if(popOverModel == null){
            return;
        }
        // The model values go through translate, so they must be translation keys.
        gdprPopOverDialogDescription.setText(translate(popOverModel.getPopOverDialogDescription()));
        gdprPopOverDialogTextTitle.setText(translate(popOverModel.getPopOverDialogTitle()));
    }

    private void setWindowAnimation(){
        // With no window there is nothing to animate, and the animation is skipped.
        if(dialog.getWindow()!=null){
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogInOutAnimation;
        }
    }
    private void setBottomGravity(){
        if(dialog.getWindow()!=null){
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    // Any click on the content closes the pop-over.
    private void bindCloseOnClick(View contentView) {
        // Each click emitted for the content view calls dismissIfShowing.
        RxView.clicks(contentView).subscribe(this::dismissIfShowing);
    }

    private void dismissIfShowing(Object v) {
        // The check skips dismiss when the dialog is already closed, for example after an outside
        // touch.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    @Override
    protected boolean isCancelableOnTouch() {
        return true;
    }
    @Override
    public float getDimAmount() {
        // Reports a dim amount of 0 to the base dialog.
        return 0f;
    }
}
