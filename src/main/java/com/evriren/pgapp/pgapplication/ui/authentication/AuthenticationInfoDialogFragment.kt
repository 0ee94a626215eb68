/*
 * Restyles the shared generic dialog for authentication info. Once the base class has built its
 * views, it enlarges both button texts, narrows the secondary button's side spacing and sets the
 * description's text size. It also gives links in the description a cyan colour and makes them
 * tappable.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.pg.clubpampers.android.pl.R

class AuthenticationInfoDialogFragment : GenericDialogFragment() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX. Any other unit
        // would scale the size a second time.
        primaryButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.large_text_size)
        )
        secondaryButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.large_text_size)
        )
        secondaryButton.setMargins(left = 0.0f, right = 0.0f)
        secondaryButton.setPadding(20, 0, 20, 0)
        description.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.medium_plus_large_text_size)
        )
        // Skipped when the fragment has no context, which leaves the default link colour.
        context?.let { nonNullContext ->
            description.setLinkTextColor(
                ContextCompat.getColor(nonNullContext, R.color.cyan)
            )
        }
        description.movementMethod = LinkMovementMethod.getInstance()
    }
}
