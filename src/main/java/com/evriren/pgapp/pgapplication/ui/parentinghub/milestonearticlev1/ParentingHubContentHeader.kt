package com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextColorRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextSizeRes

/**
 * The header of the parenting content screens: back and close buttons, a title over a subtitle,
 * and a divider that shows once the content scrolls under it.
 */
class ParentingHubContentHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ParentingHubArticleHeaderBinding = ParentingHubArticleHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /** The screen this header heads, as its title names it. */
    val screen: String
        get() = binding.titleHigh.text.toString()

    /** The size, colour and font of the title. */
    var titleAttributes: ParentingTextAttributes? = null
        set(value) {
            field = value
            value?.let {
                binding.titleHigh.setTextSizeRes(it.textSize)
                binding.titleHigh.setTextColorRes(it.textColor)
                binding.titleHigh.setCustomFont(getStringResource(it.fontString))
            }
        }

    fun setTitle(title: String) {
        binding.titleHigh.text = title
    }

    fun setTranslatedTitle(key: String) {
        setTitle(DeviceInfo.getPgApp(context).translationManager.translate(key).orEmpty())
    }

    fun setSubtitle(subtitle: String) {
        binding.titleLow.text = subtitle
        binding.titleLow.isVisible = subtitle.isNotEmpty()
    }

    fun setActionButtonsEnabled(enabled: Boolean) {
        binding.backButton.isEnabled = enabled
        binding.closeButton.isEnabled = enabled
    }

    /** Back is offered only when there is a screen to go back to. */
    fun setParentLifeReady(ready: Boolean) {
        binding.backButton.isVisible = ready
    }

    fun attachToScrollView(scrollView: NestedScrollView) {
        binding.footerBottomDivider.isVisible = scrollView.scrollY > 0
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            binding.footerBottomDivider.isVisible = scrollY > 0
        }
    }
}
