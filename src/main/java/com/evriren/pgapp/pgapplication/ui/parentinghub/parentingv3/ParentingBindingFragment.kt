/*
 * Gives parenting screens a shared startup. After the base view setup runs, it gets a
 * dependent-edit ViewModel and a products-and-points ViewModel from injected factories. It then
 * calls the subclass hooks setupViews, setupObservers and loadData, in that order. Because both
 * ViewModels are assigned before the hooks run, any of the three hooks can read them.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evriren.pgapp.pgapplication.databinding.ParentingV3NbaDueBabyFragmentBinding
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import javax.inject.Inject

abstract class ParentingBindingFragment(
    @LayoutRes private val layoutRes: Int,
) : BaseParentingFragment(layoutRes) {
    /**
     * Must be injected before onViewCreated, because getViewModel reads it there; an unset
     * lateinit throws at that point.
     */
    @Inject
    lateinit var dependentViewModelFactory: DependentEditViewModelFactory

    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModelFactory

    protected var dependentViewModel: DependentEditViewModel? = null
        private set

    /**
     * Assigned only in onViewCreated, so reading it earlier throws like any unset lateinit.
     */
    protected lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    protected val binding by viewBinding(ParentingV3NbaDueBabyFragmentBinding::bind)

    override fun onBindingReady() {}


    override fun onExit() {}

    abstract fun setupViews()

    abstract fun setupObservers()

    abstract override fun loadData()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        dependentViewModel =
            getViewModel(modelClass = DependentEditViewModel::class.java, factory = dependentViewModelFactory)
        productsAndPointsViewModel =
            getViewModel(
                modelClass = ProductsAndPointsViewModel::class.java,
                factory = productsAndPointsViewModelFactory,
            )
        // Views are set up first, then observers, and loading comes last, so a subclass can rely
        // on this order across its three hooks.
        setupViews()
        setupObservers()
        loadData()
    }
}
