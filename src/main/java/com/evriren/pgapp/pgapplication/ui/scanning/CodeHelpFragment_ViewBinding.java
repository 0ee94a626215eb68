/*
 * Connects CodeHelpFragment to its layout by looking up the image, title and description views by
 * id and assigning them to the fragment's fields. Each lookup is required, so a missing or wrongly
 * typed view fails with an exception naming the field.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class CodeHelpFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CodeHelpFragment target;
    
    public CodeHelpFragment_ViewBinding(CodeHelpFragment target, View source) {
        super(target, source);
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.codeHelpImage, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.codeHelpTitle, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.codeHelpDescription, "field 'description'", TextView.class);
    }
}
