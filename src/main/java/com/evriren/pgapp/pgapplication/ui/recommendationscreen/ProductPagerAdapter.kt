/*
 * Feeds a ViewPager2 one ProductFragment per product, in list order. The page count is the list
 * size, so each position indexes the list directly.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct

class ProductPagerAdapter(fragmentActivity: FragmentActivity, private val products: List<DSTProduct>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = products.size

    override fun createFragment(position: Int): Fragment {
        return ProductFragment.newInstance(products[position])
    }
}
