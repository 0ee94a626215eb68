/*
 * Products-and-points welcome section that supplies the base welcome section with the personalized
 * welcome card LiveData. That LiveData comes from a ProductsAndPointsViewModel scoped to the host
 * activity, so fragments of that activity that use the same factory share one instance. The
 * welcome and header state hooks do nothing here, and the title and screen name are both the
 * personalization label. The only extra behaviour is on a dismiss action: the header view model is
 * told and the section container is removed from the layout.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.WelcomeSectionFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeCard
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ProductsAndPointsWelcomeFragment : WelcomeSectionFragment() {

    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory

    private lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    /**
     * Both the title and the screen name read the lateinit view model, so they rely on onCreate
     * having run with an activity attached.
     */
    override fun getTitle3(): String {
        return productsAndPointsViewModel.getPersonalizationLabel()
    }

    override fun getScreenName(): String {
        return productsAndPointsViewModel.getPersonalizationLabel()
    }

    /**
     * The base section observes this LiveData for the card to show.
     */
    override fun getWelcomeLiveData(): LiveData<PersonalizedWelcomeCard?>? {
        return productsAndPointsViewModel.personalizedWelcomeLiveData
    }

    override fun applyWelcomeState(parentingDependent: PersonalizedWelcomeCard?) {
        // no-op
    }

    override fun bindHeaderState(parentingDependent: ParentingDependent?) {
        // no-op
    }

    override fun getHeaderTitleText(): String {
        return getTranslatedText("products_and_points_top_bar_title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the activity as the ViewModelProvider owner returns the same view model to every
        // fragment in that activity. It is created only when the fragment is attached.
        activity?.let { sourceActivity ->
            productsAndPointsViewModel =
                ViewModelProvider(sourceActivity, productsAndPointsViewModelFactory)
                    .get(ProductsAndPointsViewModel::class.java)
        }
    }

    /**
     * The layout is inflated without attaching it, and container is used only for layout
     * parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.parenting_personalized_welcome_fragment, container, false)
    }

    /**
     * The base handling always runs first. The extra step runs only for a non-null card whose
     * dismiss action is DISMISS. A null card makes the let expression null, which is not true.
     * Setting GONE removes the container from the layout so it takes no space.
     */
    override fun handleWelcomeAction(card: PersonalizedWelcomeCard?) {
        super.handleWelcomeAction(card)
        if (card?.let { PersonalizedWelcomeCard.CardAction.DISMISS == it.getDismissAction() } == true) {
            headerViewModel.showPersonalizedWelcome()
            welcomeSectionContainer.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): ProductsAndPointsWelcomeFragment {
            return ProductsAndPointsWelcomeFragment()
        }
    }
}
