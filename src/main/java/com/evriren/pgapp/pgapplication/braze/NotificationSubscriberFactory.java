/*
 * Wires NotificationSubscriber for injection. create only stores the BrazeManager provider and
 * resolves nothing. get defers that lookup to call time and passes the result to the static
 * newInstance, which a caller already holding a manager can also call directly.
 */
package com.evriren.pgapp.pgapplication.braze;

import javax.inject.Provider;

/**
 * Each get builds a NotificationSubscriber around whatever BrazeManager managerProvider returns at
 * that moment.
 */
public final class NotificationSubscriberFactory implements Provider<NotificationSubscriber> {
  private final Provider<BrazeManager> managerProvider;

  public NotificationSubscriberFactory(Provider<BrazeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationSubscriber get() {
    return newInstance(managerProvider.get());
  }

  public static NotificationSubscriberFactory create(Provider<BrazeManager> managerProvider) {
    return new NotificationSubscriberFactory(managerProvider);
  }

  public static NotificationSubscriber newInstance(BrazeManager manager) {
    return new NotificationSubscriber(manager);
  }
}
