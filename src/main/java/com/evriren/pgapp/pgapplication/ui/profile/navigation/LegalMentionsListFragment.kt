/*
 * Lists legal-mentions menu entries in a RecyclerView. A tapped entry is routed by its link type
 * to an in-app web view, an external link, a deep link that also closes the activity, or a pushed
 * LegalMentionsDetailFragment. Each time the view is created, the injected adapter is refilled
 * from viewModel16, given its click handler and attached to the list. The header back button pops
 * the back stack after a debounce.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.FragmentProfileLegalMentionsListBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.LinkType
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LegalMentionsListFragment : ProfileNavFragment2() {

    /**
     * Must be injected before onViewCreated calls setupView; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var legalMentionsAdapter: MenuAdapter

    private val binding: FragmentProfileLegalMentionsListBinding by viewBinding(FragmentProfileLegalMentionsListBinding::bind)

    override fun onProfileReceived(profile: Profile) {}

    override fun getTitle3(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_legal_mentions_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // Taps closer together than 500 ms collapse into one pop, 500 ms after the last tap,
        // delivered on the main thread.
        RxView.clicks(binding.headerLayout.ctaBack)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { popBackStack() }
        binding.headerLayout.headingTitle.text = getTranslatedText("menu_pampers_legal_mentions")

        // Clearing first keeps a recreated view from doubling the list; without it, a 4-item list
        // would show 8 after returning to this page.
        legalMentionsAdapter.items.clear()
        legalMentionsAdapter.items.addAll(viewModel16.legalMentionMenusList)
        // A type matching none of the four values does nothing.
        legalMentionsAdapter.onItemClickListener = { item ->
            when (item.type) {
                LinkType.INTERNAL.value -> {
                    openWebViewWithTitle(item.url, item.menuTitleKey)
                }
                LinkType.EXTERNAL.value -> {
                    openLink(item.url)
                }
                LinkType.DEEPLINK.value -> {
                    handleDeepLink(item.url)
                    // Once the deep link is handed off, the hosting activity is finished.
                    finishActivity()
                }
                LinkType.DETAIL.value -> {
                    // The item itself carries the title and description keys that the detail page
                    // reads.
                    pushFragment(LegalMentionsDetailFragment.newInstance(item))
                }
            }
        }
        // Assigned last, so the list first renders with its items and click handler already set.
        binding.recyclerView.adapter = legalMentionsAdapter
    }

    companion object {
        @JvmStatic
        fun newInstance(): LegalMentionsListFragment {
            return LegalMentionsListFragment()
        }
    }

}
