/*
 * Clickable reward card with a title, description and icon read from the
 * ContentfulRewardBannerCard attributes. Title and description are translated through the app
 * translation manager and hidden by setTextOrHide. init wires clicks on the container to
 * itemClickListener. It also installs an accessibility delegate that gives the container a
 * translated button role. When node info is built, that delegate reads the currently shown title
 * and description and joins them into the announced description.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.ContentfulRewardBannerCardBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.pgApp
import com.pg.clubpampers.android.pl.R

class RewardBannerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ContentfulRewardBannerCardBinding.inflate(LayoutInflater.from(context), this, true)

    // Reassign freely: the click handler reads this property each time a click happens, not when
    // the handler is installed.
    var itemClickListener: () -> Unit = {}

    init {
        readAttributes(attrs)
        // The lambda calls itemClickListener at click time, so a listener set after construction
        // still receives clicks.
        binding.containerLayout.setOnClickListener { itemClickListener.invoke() }
        setAccessibilityRole(context)
    }

    private var title: String = ""
        set(value) {
            field = value
            // The field just assigned is used as a translation key. The translated text is shown,
            // or the view is hidden, by setTextOrHide.
            binding.title.setTextOrHide(context.pgApp.translationManager.translate(title))
        }

    private var description: String = ""
        set(value) {
            field = value
            binding.description.setTextOrHide(context.pgApp.translationManager.translate(description))
        }

    @DrawableRes
    private var iconRes: Int = R.drawable.reward_banner_icon
        set(value) {
            field = value
            binding.image.setImageResource(value)
        }

    private fun readAttributes(attrs: AttributeSet?) {
        // Index 2 is the title, 0 the description and 1 the icon in
        // StyleableIds.ContentfulRewardBannerCard. Missing strings become empty, and a missing
        // icon uses reward_banner_icon.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIds.ContentfulRewardBannerCard, 0, 0)

        try {
            title = array.getString(2) ?: ""
            description = array.getString(0) ?: ""
            iconRes = array.getResourceId(
                1,
                R.drawable.reward_banner_icon
            )
        } finally {
            array.recycle()
        }
    }

    private fun setAccessibilityRole(context: Context) {
        // The role label shown to accessibility services is the translation of the key
        // axe_role_button.
        val buttonLabel = context.pgApp.translationManager.translate("axe_role_button")
        ViewCompat.setAccessibilityDelegate(binding.containerLayout, AccessibilityDelegate(this, buttonLabel))
    }

    // Keeps a reference to the banner so that, on each node info request, it reads whatever title
    // and description the views show at that time.
    private class AccessibilityDelegate(
        private val rewardBannerView: RewardBannerView,
        customRole: String
    ) :
        CustomRoleAccessibilityDelegate(customRole) {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Empty texts are dropped before joining. For example, title "Reward" with description
            // "Get it" gives "Reward, Get it", while an empty description gives just "Reward".
            val labels = listOf(
                rewardBannerView.binding.title.text?.toString() ?: "",
                rewardBannerView.binding.description.text?.toString() ?: ""
            ).filter { it.isNotEmpty() }

            host.contentDescription = labels.joinToString(", ")
            // Reporting the Button class name makes accessibility services treat the container as
            // a button.
            info.setClassName(Button::class.java.name)
        }
    }
}
