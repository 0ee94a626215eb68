/*
 * Menu screen that lists value advertise items. onCreate obtains the view model from the injected
 * factory, onCreateView inflates and binds the layout, and onViewCreated wires the recycler and
 * click stream before requesting MENU advertisements. A response first closes the host screen,
 * then either submits the items to the adapter or goes to handleApiError. A scroll listener
 * records each position in scrollStates the first time it is seen and tracks that card once, and a
 * CTA tap shows the item's button action and tracks its position.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.responses.ValueAdvertiseResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ValueAdvertisingInMenuFragment extends RewardPointHeaderFragment {

    private static final String TAG = "ValueAdvertisingInMenuFragment";

    @Inject
    ValueAdvertisingInMenuViewModel.Factory viewModelFactory;

    @Inject
    ValueAdvertisingInMenuAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView advertisingRecyclerView;

    private ValueAdvertisingInMenuViewModel viewModel;
    private LinearLayoutManager layoutManager;
    /**
     * Positions already reported as viewed, keyed by adapter position; nothing in this class
     * removes entries, so a position stays marked after new items are submitted.
     */
    private Map<Integer, Boolean> scrollStates = new HashMap<>();

    private void setupRecycler() {
        addDisposable(adapter.getClickEvents()
                .subscribe(this::onCtaClicked, ValueAdvertisingInMenuFragment::logError));

        layoutManager = new LinearLayoutManager(getContext());
        advertisingRecyclerView.setHasFixedSize(true);
        advertisingRecyclerView.setLayoutManager(layoutManager);
        advertisingRecyclerView.setAdapter(adapter);
        // tracks each item once when it becomes visible while scrolling
        advertisingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false when the list cannot move further down, so the
                // last visible item is checked; onScrolled looks only at the first visible item,
                // and short trailing items may never become first.
                if (!recyclerView.canScrollVertically(1)) {
                    Logger.debug(TAG, "scrolled to the bottom");
                    maybeMarkItemViewed(layoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll delta; the map check stops repeat tracking.
                maybeMarkItemViewed(layoutManager.findFirstVisibleItemPosition());
            }

            private void maybeMarkItemViewed(int position) {
                // -1 is the NO_POSITION value that LinearLayoutManager returns when nothing is
                // visible.
                if (position != -1 && !scrollStates.containsKey(position)
                        && !Boolean.TRUE.equals(scrollStates.get(position))) {
                    markItemViewed(position);
                }
            }

            private void markItemViewed(int position) {
                // When getItem returns null the position is not recorded, so a later scroll can
                // try it again.
                final ValueAdvertiseItem itemView = adapter.getItem(position);
                if (itemView != null) {
                    scrollStates.put(position, true);
                    viewModel.trackCard(itemView, position, false);
                }
            }
        });
    }

    public static ValueAdvertisingInMenuFragment newInstance() {
        ValueAdvertisingInMenuFragment fragment = new ValueAdvertisingInMenuFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    private static void logError(Throwable throwable) {
        Logger.errorException(TAG, throwable);
    }

    private void handleResponse(ApiResponse response) {
        closeHostScreen();
        // Success requires a non-null response, isSuccessful and non-null data; a null response is
        // still passed to handleApiError.
        if (response != null && response.isSuccessful() && response.data != null) {
            // data is cast to ValueAdvertiseResponse without a type check.
            showItems((ValueAdvertiseResponse) response.data);
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    private void loadMenuItems() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        // With the fragment as owner, LiveData delivers results only while the fragment is at
        // least started.
        viewModel.loadAdvertisements(ValueAdvertiseType.MENU).observe(this, response -> handleResponse((ApiResponse) response));
    }

    private void onCtaClicked(Integer position) {
        final ValueAdvertiseItem itemView = adapter.getItem(position);
        // A tap is ignored when its position no longer maps to an item or the item's button action
        // is empty; a null action throws.
        if (itemView != null && !itemView.getButtonAction().isEmpty()) {
            showMessage(itemView.getButtonAction());
            viewModel.trackCtaOrder(position);
        }
    }

    private void showItems(ValueAdvertiseResponse response) {
        // Copies the items into a new ArrayList so the adapter, which keeps the list by reference
        // for the next diff, does not share the response's list.
        final ArrayList<ValueAdvertiseItem> items = new ArrayList<>(response.getItems());
        adapter.submitItems(items);
    }

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText2("menu_explore_pampers_club_screen_title");
    }

    @Override
    public String getTitle3() {
        // Reads viewModel, so it only works after onCreate; handleResponse and loadMenuItems both
        // call it.
        return viewModel.getScreenTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ValueAdvertisingInMenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.value_advertising_in_menu_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and click stream are attached before the load, so items delivered as soon as
        // the LiveData is observed land in a list that is already set up.
        setupRecycler();
        loadMenuItems();
    }
}
