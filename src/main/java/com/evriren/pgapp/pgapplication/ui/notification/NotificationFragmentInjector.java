/*
 * Static setters that fill NotificationFragment's three injected fields by direct assignment. They
 * must run before onCreate, which uses the cashback factory, and before onCreateView, which uses
 * the presenter factory.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;

public abstract class NotificationFragmentInjector {

    public static void setViewModelFactory(NotificationFragment fragment, CashBackViewModel.CashBackViewModelFactory viewModelFactory) {
        fragment.cashbackViewModelFactory = viewModelFactory;
    }

    public static void setAdapter(NotificationFragment fragment, NotificationAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setPresenterFactory(NotificationFragment fragment, NotificationsViewModel.Factory presenterFactory) {
        fragment.presenterFactory = presenterFactory;
    }
}
