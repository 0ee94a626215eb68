/*
 * A base for promo detail screens: subclasses supply the layout, the action, close and image
 * views, and the hooks for content, action clicks and dismissal. onCreate takes both view models
 * from the hosting activity's store, so other screens of that activity share the same instances.
 * onViewCreated then observes the promo card and rebinds the views each time a card arrives. The
 * close icon and the back key run onDismissed before closing, while the action button reports the
 * promo click and closes.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BasePromoDetailsDialogFragment : CommonBaseFragment() {

  @Inject
  lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory

  @Inject
  lateinit var inAppViewModelFactory: InAppMediaViewModel.InAppMediaViewModelFactory

  protected var promoCard: FeedPromoCard? = null

  lateinit var feedViewModel: HomeFeedViewModel

  lateinit var inAppViewModel: InAppMediaViewModel

  protected abstract fun getActionButton(): TranslationButton

  protected abstract fun getCloseImageView(): AppCompatImageView

  protected abstract fun getPromoImageView(): AppCompatImageView

  override fun getTheme(): Int = R.style.PromoDetailsDialogTheme

  /**
   * The title comes from the feed view model, so it can only be read after onCreate has assigned
   * that field.
   */
  override fun getTitle3(): String = feedViewModel.getScreenName()

  @LayoutRes
  protected abstract fun getLayoutResId(): Int

  protected abstract fun renderContent()

  protected abstract fun onDismissed()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no activity attached, neither lateinit view model is assigned.
    activity?.let {
      feedViewModel =
        ViewModelProvider(it, feedViewModelFactory).get(
          HomeFeedViewModel::class.java
        )
      inAppViewModel = ViewModelProvider(it, inAppViewModelFactory).get(
        InAppMediaViewModel::class.java
      )
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(getLayoutResId(), container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner ties the subscription to the view, and every emitted card
    // stores the card and runs bindViews again.
    feedViewModel.promoCardLiveData().observe(viewLifecycleOwner) { card ->
      promoCard = card
      bindViews()
    }
    setupBackKeyListener(view) { onDismissRequested() }
  }

  /**
   * Open so subclasses can change what the back key does; the default takes the same
   * onDismissed-then-dismiss path as the close icon.
   */
  protected open fun onDismissRequested() {
    dismissDialog()
  }

  private fun bindViews() {
    // orFalse turns a missing card into false, so the detail image loads unless the card is known
    // to be in-app media.
    if (!promoCard?.isInAppMedia.orFalse()) {
      ViewUtils.loadImageDefault(promoCard?.detailImageUrl, getPromoImageView())
    }
    val actionButton = getActionButton()
    if (feedViewModel.shouldShowActionButton(promoCard)) {
      actionButton.text = promoCard?.detailCtaText
      actionButton.show()
      // throttleFirst keeps only the first click in each 500 ms window, so a double tap reports
      // the promo once.
      RxView.clicks(actionButton)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          onActionClick()
          feedViewModel.onPromoClicked(promoCard)
          // This path calls dismiss directly, so onDismissed is not invoked when the action closes
          // the dialog.
          dismiss()
        }
    }
    val closeImageView = getCloseImageView()
    RxView.clicks(closeImageView)
      .throttleFirst(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { dismissDialog() }
    // renderContent runs last, after promoCard is set and the shared views are bound, so
    // subclasses see the current card.
    renderContent()
  }

  protected abstract fun onActionClick()

  private fun dismissDialog() {
    onDismissed()
    dismiss()
  }

}
