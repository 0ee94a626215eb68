/*
 * Dialog explaining how points are calculated, filled entirely from the PointsCalculator cached by
 * PointsCalculatorProvider. With no cache, it shows the empty default object's content.
 * onViewCreated applies the top margin, prepares the two WebViews, attaches the injected carousel
 * adapter, binds the cached data and wires the close icon. onResume logs a screen view through
 * trackPointsCalculatorClick. Closing logs through trackPointsCalculatorView and then dismisses.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.pgapplication.databinding.FragmentScanningPointsSystemBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.addTabIndexToHtmlTags
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtmlContent
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithOverlay
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class PointsSystemFragment : CommonBaseFragment() {

    @Inject
    lateinit var sizeAndPointsCarouselAdapter: SizeAndPointsAdapter

    @Inject
    lateinit var pointsCalculatorProvider: PointsCalculatorProvider

    private val binding by viewBinding(FragmentScanningPointsSystemBinding::bind)

    companion object {
        fun newInstance() = PointsSystemFragment()
        // Shows the dialog under the class's simple name as the fragment tag.
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, PointsSystemFragment::class.java.simpleName)
        }
    }

    override fun getTitle3(): String {
        return "how_points_calculated"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same no-title dialog theme as the camera image review dialog.
        setStyle(STYLE_NO_TITLE, R.style.ValueRevolutionBottomTopDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_scanning_points_system, container, false)

    override fun onResume() {
        super.onResume()
        pointsCalculatorProvider.trackPointsCalculatorClick(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyRootPadding()
        configureWebViews()
        setupCarousel()
        bindCalculatorData()
        setupCalculatorButton()
    }

    private fun applyRootPadding() {
        binding.rootContainer.setMargins(
            0f,
            ViewUtils.dpToPx(context, 60).toFloat(),
            0f,
            0f
        )
    }

    private fun configureWebViews() {
        // JavaScript is turned off on both WebViews. They display only the cached HTML sections.
        binding.pointsSystemTopWebView.settings.javaScriptEnabled = false
        binding.pointsSystemBottomWebView.settings.javaScriptEnabled = false
        // A transparent background lets the dialog's own background show behind the HTML.
        binding.pointsSystemTopWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.pointsSystemBottomWebView.setBackgroundColor(Color.TRANSPARENT)

    }

    private fun setupCarousel() {
        // The same general_space dimension is used for both SpacingItemDecoration arguments.
        val spaceBetweenCarousal = resources.getDimensionPixelSize(R.dimen.general_space)
        binding.sizePointsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.general_space),
                spaceBetweenCarousal
            )
        )
        binding.sizePointsRecyclerView.adapter = sizeAndPointsCarouselAdapter
    }

    private fun bindCalculatorData() {
        // Read synchronously from the preferences cache. No network request is made here.
        val getPointsCalculator = pointsCalculatorProvider.getCachedPointsCalculator()
        binding.titleText.text = getPointsCalculator.title
        // With hideImageOnFailure set to false, the image views stay visible when loading fails.
        binding.bottomContentImage.loadImageWithOverlay(getPointsCalculator.bottomSectionImage, hideImageOnFailure = false)
        binding.topContentImage.loadImageWithOverlay(getPointsCalculator.topSectionImage, hideImageOnFailure = false)
        loadPointsHtml(binding.pointsSystemTopWebView, getPointsCalculator.topSectionForGetPoints)
        loadPointsHtml(
            binding.pointsSystemBottomWebView,
            getPointsCalculator.bottomSectionForGetPoints
        )
        // The carousel list goes straight to the injected adapter, which holds the items.
        sizeAndPointsCarouselAdapter.setItems(getPointsCalculator.sizeAndPointsCarousel)
    }

    private fun wrapWithStylesheet(html: String?): String {
        // Prepends a stylesheet link to the markup. For example, "<p>5 pts</p>" becomes the link
        // tag, a space, and then "<p>5 pts</p>".
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"pointscalculator.css\" /> $html"
    }

    private fun loadPointsHtml(view: WebView, html: String?) {
        // The value is passed through coalesceNullable and addTabIndexToHtmlTags before the
        // stylesheet link is added.
        val analyticsHtml = wrapWithStylesheet(html.coalesceNullable().addTabIndexToHtmlTags())
        view.loadHtmlContent(analyticsHtml, true)
    }

    private fun setupCalculatorButton() {
        // The close icon is the only control wired here, and it runs onCalculateClick.
        binding.closeImage.setOnClickListener(this::onCalculateClick)
    }

    private fun onCalculateClick(ignoredView: View) {
        // The event is tracked before dismiss so it is logged while the fragment is still
        // attached.
        pointsCalculatorProvider.trackPointsCalculatorView(getTitle3())
        dismiss()
    }
}
