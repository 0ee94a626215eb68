/*
 * Hosts the cash back offer detail inside the article detail container. It applies the offer
 * detail style when created and supplies a new CashBackOfferDetailFragment each time content is
 * requested.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleDetailContainerFragment
import com.pg.clubpampers.android.pl.R

class CashBackOfferDetailHostFragment : ArticleDetailContainerFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CashBackOfferDetailHostFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CashBackOfferDetailStyle)
    }

    override fun getContentFragment(): Fragment = CashBackOfferDetailFragment.newInstance()

}
