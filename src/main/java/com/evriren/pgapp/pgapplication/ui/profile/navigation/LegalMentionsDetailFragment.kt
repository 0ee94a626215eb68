/*
 * Shows one legal-mentions entry in detail. newInstance stores a MenuData in the fragment
 * arguments, and the fragment reads it back lazily. Once the view exists, the item's three
 * translation keys fill the header title, detail title and description, and the header back button
 * pops the back stack. If no MenuData was supplied, nothing is filled and the back button gets no
 * handler.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.MenuData
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.FragmentProfileLegalMentionsDetailPageBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LegalMentionsDetailFragment : ProfileNavFragment2() {

    /**
     * Lazy, so the arguments are read once, on first use in setupDetailView; the value is null
     * when the fragment was created without newInstance.
     */
    private val menuData: MenuData? by lazy { arguments?.getParcelable<MenuData>(ARG_MENU_ITEM) }

    private val binding: FragmentProfileLegalMentionsDetailPageBinding by viewBinding(FragmentProfileLegalMentionsDetailPageBinding::bind)

    /**
     * Profile updates are ignored because the content depends only on the menu item.
     */
    override fun onProfileReceived(profile: Profile) {}

    companion object {
        private const val ARG_MENU_ITEM = "arg_menu_item"

        /**
         * Use this instead of the constructor, since fragment arguments are restored when the
         * system recreates the fragment.
         */
        fun newInstance(data: MenuData): LegalMentionsDetailFragment {
            return LegalMentionsDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MENU_ITEM, data)
                }
            }
        }
    }

    /**
     * Empty title; the page shows its own heading taken from the menu item.
     */
    override fun getTitle3(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_legal_mentions_detail_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDetailView()
    }

    private fun setupDetailView() {
        menuData?.let {
            binding.detailHeader.apply {
                headingTitle.text = getTranslatedText(it.menuTitleKey)
                // debounce emits only after 500 ms with no further click, so three quick taps pop
                // once, 500 ms after the last tap. debounce emits on a computation scheduler, so
                // observeOn returns the pop to the main thread.
                RxView.clicks(ctaBack)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { popBackStack() }
            }

            binding.detailTitleTextView.text = getTranslatedText(it.detailTitleKey)
            binding.descriptionTextView.text = getTranslatedText(it.detailDescriptionKey)
        }
    }

}
