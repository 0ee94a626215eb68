/*
 * Shows the order success screen at the end of the T-shirt gift flow. The view model, built in
 * onCreate from the injected factory, supplies the success title, the analytics screen name and
 * screen tracking on resume. Both the got-it button and the close icon finish the host activity
 * and start HomeActivity. A key listener on the root view swallows every key, so back cannot leave
 * this screen.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.GiftingTshirtOrderSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OrderSuccessFragment : CommonBaseFragment(), Titled {

    companion object Factory {
        fun create() = OrderSuccessFragment()
    }

    @Inject
    lateinit var giftingTShirtViewModelFactory: TShirtGiftViewModel.Factory

    /**
     * Set in onCreate only when the fragment has an activity; bindViews, getTitle3 and onResume
     * all read it afterwards.
     */
    lateinit var giftingTShirtViewModel: TShirtGiftViewModel

    private val binding by viewBinding(GiftingTshirtOrderSuccessFragmentBinding::bind)

    override fun getTitle3(): String {
        return giftingTShirtViewModel.getScreenName(this)
    }

    private fun bindViews() {
        with(binding) {
            gotItButton.setOnClickListener { onContinueClick(it) }
            closeIcon.setOnClickListener { onDoneClick(it) }
            successTitle.text = giftingTShirtViewModel.successTitle
        }
    }

    private fun onContinueClick(view: View){
        closeOrderSuccess()
    }

    private fun onDoneClick(view: View){
        closeOrderSuccess()
    }

    /**
     * The root view must be focusable and hold focus, or its key listener receives no key events.
     */
    private fun setupKeyListener() {
        view?.let { view ->
            view.isFocusableInTouchMode = true
            view.requestFocus()

            view.setOnKeyListener { back, keyCode, _ ->
                onKey(back, keyCode)
            }
        }
    }

    /**
     * Returning true for every key, down and up alike, keeps the back key from reaching the
     * activity.
     */
    private fun onKey(back: View, keyCode: Int): Boolean {
        // consume all key events, back press does not leave this screen
        return true
    }

    private fun closeOrderSuccess() {

        // The activity is captured once, so the same reference is both finished and used to launch
        // HomeActivity.
        val activity = activity
        activity?.finish()
        HomeActivity.start(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            giftingTShirtViewModel = getViewModel(TShirtGiftViewModel::class.java, giftingTShirtViewModelFactory)

        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifting_tshirt_order_success_fragment,
            container,
            false)
    }

    override fun onResume() {
        super.onResume()
        giftingTShirtViewModel.trackScreen(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupKeyListener()
    }
}
