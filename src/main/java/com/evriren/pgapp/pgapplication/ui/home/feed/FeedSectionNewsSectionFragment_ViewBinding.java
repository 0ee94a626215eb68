/*
 * Binds the news fragment's image, description, CTA button and card container from the inflated
 * view, and routes CTA clicks to onNewsItemCTAClicked. Every lookup is required and throws if its
 * id is missing or the view has the wrong type.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionNewsSectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedSectionNewsSectionFragment target;

  private View ctaView;

  public FeedSectionNewsSectionFragment_ViewBinding(FeedSectionNewsSectionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.newsItemImage = Utils.findRequiredViewAsType(source, R.id.newsItemImage, "field 'newsItemImage'", AppCompatImageView.class);
    target.newsItemDescription = Utils.findRequiredViewAsType(source, R.id.newsItemDescription, "field 'newsItemDescription'", TextView.class);
    View view;
    // The view is found once and used for both the field cast and the click listener; the
    // description names both, so a lookup error mentions each.
    view = Utils.findRequiredView(source, R.id.newsItemCTA, "field 'newsItemCTA' and method 'onNewsItemCTAClicked'");
    target.newsItemCTA = Utils.castView(view, R.id.newsItemCTA, "field 'newsItemCTA'", Button.class);
    // ctaView keeps a reference to the view that carries the click listener.
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewsItemCTAClicked();
      }
    });
    target.brazeContentContainer = Utils.findRequiredViewAsType(source, R.id.brazeContentContainer, "field 'brazeContentContainer'", CardView.class);
  }
}
