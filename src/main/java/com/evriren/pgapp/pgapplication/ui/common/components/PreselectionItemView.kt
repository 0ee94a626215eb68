/*
 * Wraps an inflated preselection item layout and exposes setters that fill its heading, title and
 * image and route taps to a callback. create inflates the layout with no parent, so binding.root
 * is not yet in any container. When given an empty string, the heading and title setters leave
 * those views in their current visibility. loadImage sets an accessibility description and a
 * button role before loading, and hides the placeholder only once the load reports success.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.databinding.ScanningPreselectionItemBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class PreselectionItemView(val binding: ScanningPreselectionItemBinding) {

        companion object {
            fun create(context: Context): PreselectionItemView {
                val itemBinding = ScanningPreselectionItemBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )

                return PreselectionItemView(itemBinding)
            }
        }

    fun setHeading(heading: String, icon: String) {
        binding.apply {
            if (heading.isNotEmpty()) {
                mainHeadingTextView.text = heading
                mainHeadingTextView.show()
                mainHeadingImageView.show()
                // Any icon value other than "camera", including an empty string, falls back to the
                // keyboard drawable.
                val drawable = if (icon == "camera") R.drawable.black_camera_icon else R.drawable.black_keyboard_icon
                mainHeadingImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        drawable
                    )
                )
            }
        }
    }

    fun loadImage(imageURL: String){
        binding.apply {
            setImageDescriptionFromUrl(imageURL, preselectionItemImageView)
            applyAccessibilityRole()
            // On a failed load the placeholder is left as it is.
            preselectionItemImageView.loadImageWithCallback(imageURL, callback = { isSuccess ->
                if (isSuccess) preselectionItemPlaceHolder.hide()
            })
        }
    }

    fun bindClickListeners(tag: String, onClick: (String) -> Unit) {
        binding.apply {
            // Both the row and the image call onClick with the same tag, so a tap on either one
            // reports a single identifier.
            itemLayout.setOnClickListener { onClick(tag) }
            preselectionItemImageView.setOnClickListener { onClick(tag) }
        }
    }

    fun setTitle(title: String) {
        binding.apply {
            if (title.isNotEmpty()) {
                preselectionItemHeading.show()
                preselectionItemHeading.text = title
            }
        }
    }

    /** Applies the accessibility button role for the image */
    private fun applyAccessibilityRole() {
        // The cast assumes the image view's context is a FragmentActivity; any other context
        // throws ClassCastException.
        val btnRole = (binding.preselectionItemImageView.context as FragmentActivity).getTranslatedText("axe_role_button")
        ViewCompat.setAccessibilityDelegate(
            binding.preselectionItemImageView,
            CustomRoleAccessibilityDelegate(btnRole)
        )
    }

}
