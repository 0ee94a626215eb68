/*
 * Event subscriber that, on every trigger, passes the received object to b.a and then calls m.a
 * with its stored manager and null.
 */
package com.braze.managers;

import com.braze.events.IEventSubscriber;

public final class j7 implements IEventSubscriber<Object> {
    public final m a;

    public j7(m manager) {
        this.a = manager;
    }

    @Override
    public final void trigger(Object none) {
        m manager = this.a;
        android.support.v4.media.session.b.a(none);
        m.a(manager, (com.braze.events.internal.s) null);
    }
}
