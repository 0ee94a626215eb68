/*
 * ViewPager adapter that shows one receipt image per page. The caller sets the base URL, image
 * paths, view model and lifecycle owner before pages are built. instantiateItem inflates a page,
 * binds the image view field to it, and loads the image from baseUrl2, then the path, then a
 * subscription-key query whose token comes from remote config.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransactionReceiptHistoryAdaptor extends PagerAdapter {

    /**
     * ButterKnife rebinds this field on every instantiateItem call, so it only ever points at the
     * most recently built page's image view.
     */
    @BindView(R.id.receipt_image_view)
    ImageView mReceiptImageView;

    private List imagePaths = new ArrayList<>();
    private ReceiptHistoryViewModel viewModel;
    private String baseUrl2;
    private LifecycleOwner lifecycleOwner;
    private final PgFirebaseRemoteConfigs remoteConfigs;


    @Inject
    public TransactionReceiptHistoryAdaptor(PgFirebaseRemoteConfigs remoteConfigs) {this.remoteConfigs = remoteConfigs;}

    // Drops a trailing '/' so the image path can be appended directly
    public void setBaseUrl(String baseUrl) {
        // For example, "a/b/" becomes "a/b", while null, "" and "a/b" are stored unchanged.
        if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.charAt(baseUrl.length() - 1) == '/') {
            baseUrl2 = baseUrl.substring(0, baseUrl.length() - 1);
        } else {
            baseUrl2 = baseUrl;
        }
    }

    /**
     * A null list is accepted; getCount then reports 0 pages.
     */
    public void setImagePaths(List images) {
        this.imagePaths = images;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setViewModel(ReceiptHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own root view, which instantiateItem returns as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return imagePaths != null ? imagePaths.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ViewGroup pagerItemLayout = (ViewGroup) inflater
                .inflate(R.layout.stub_transaction_history_detail_item, container, false);
        ButterKnife.bind(this, pagerItemLayout);

        // A null or empty path leaves the page without an image, but the page is still added to
        // the container.
        String path = (String) imagePaths.get(position);
        if (!TextUtils.isEmpty(path)) {
            // The path is appended straight after the base URL. For example, base "a/b" with path
            // "/img?id=7" gives "a/b/img?id=7&subscription-key=" followed by the token.
            ViewUtils.loadReceiptImage(mReceiptImageView, viewModel,
                    baseUrl2 + path + "&subscription-key=" + remoteConfigs.getAzureApiToken(), lifecycleOwner);
        }
        container.addView(pagerItemLayout);
        return pagerItemLayout;
    }

}
