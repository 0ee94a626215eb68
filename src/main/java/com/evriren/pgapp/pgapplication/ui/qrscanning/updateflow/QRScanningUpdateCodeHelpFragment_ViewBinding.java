/*
 * Binds the help fragment's views from its inflated layout and routes the help text's clicks to
 * onHelpCTAClick. The superclass binds inherited fields first. A required view that is missing or
 * of the wrong type stops binding with an exception that quotes the description string.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCodeHelpFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningUpdateCodeHelpFragment target;

    private View tapForHelpView;

    public QRScanningUpdateCodeHelpFragment_ViewBinding(QRScanningUpdateCodeHelpFragment target, View source) {
        super(target, source);

        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.codeHelpImage, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.codeHelpTitle, "field 'title'", TextView.class);
        // The help text is looked up once and serves as both field and click target, hence the
        // combined description.
        View view = Utils.findRequiredView(source, R.id.tapForHelpTextView, "field 'tapForHelpTextView' and method 'onHelpCTAClick'");
        target.tapForHelpTextView = Utils.castView(view, R.id.tapForHelpTextView, "field 'tapForHelpTextView'", TranslationTextView.class);
        tapForHelpView = view;
        // The debouncing listener ignores further clicks until its reset runs, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpCTAClick();
            }
        });
    }

}
