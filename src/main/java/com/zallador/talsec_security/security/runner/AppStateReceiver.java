/*
 * Listens for an app-internal broadcast and follows the whole process's lifecycle to drive a
 * PeriodicChecker. start registers the receiver on the application context, starts the checker and
 * subscribes to ProcessLifecycleOwner. On pause the receiver is unregistered and the checker
 * stopped; on resume the resume listener runs and the receiver is registered again. Incoming
 * intents carry a command, message or token extra, which respectively may refresh the checker's
 * last-check time, are forwarded to reportAsync, or unregister the receiver on a match. The
 * registered flag, read and written only in the synchronized register and unregister, keeps both
 * calls from running twice in a row.
 */
package com.zallador.talsec_security.security.runner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import security.schedule.PeriodicChecker;
import app.shell.ShellValueMatcher;
import app.textcodec.TextCodec;

class AppStateReceiver extends BroadcastReceiver implements LifecycleEventObserver {
    /**
     * handleCommand compares incoming commands against the same decoded value.
     */
    public static final String UPDATE_COMMAND = TextCodec.decodeHex("ABB4");
    /**
     * receiverFilter is built from the same encoded string, so this is the action the receiver
     * accepts.
     */
    public static final String ACTION = TextCodec.decode(TextCodec.unhex("8099DE38F6A1D9DDE1C30958E7F068B9405DAF6F12E27C03A2DDC0205DBB"));
    /**
     * onReceive checks the command, message and token extras in this order and handles only the
     * first one present.
     */
    public static final String EXTRA_COMMAND = TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9F2CF"));
    public static final String EXTRA_MESSAGE = TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9FFD5E364"));
    public static final String EXTRA_TOKEN = TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9E9D9E77353"));

    public final Context context;
    public final PeriodicChecker callback;
    public final RunnerSession.Resumable resumeListener;

    /**
     * True only between a successful register and the next unregister; unregistering a receiver
     * that is not registered throws IllegalArgumentException, which this flag prevents.
     */
    public boolean registered = false;
    /**
     * The lifecycle of the whole process, so pause and resume fire when the app as a whole leaves
     * or returns to the foreground, not per activity.
     */
    public final Lifecycle lifecycle;

    /**
     * Static, so every instance filters on the same action.
     */
    public static final IntentFilter receiverFilter = new IntentFilter(TextCodec.decode(TextCodec.unhex("8099DE38F6A1D9DDE1C30958E7F068B9405DAF6F12E27C03A2DDC0205DBB")));

    public AppStateReceiver(
        Context context,
        PeriodicChecker callback,
        RunnerSession.Resumable resumeListener
    ) {
        this.context = context;
        this.callback = callback;
        this.resumeListener = resumeListener;

        lifecycle = ProcessLifecycleOwner.get().getLifecycle();
    }

    /**
     * The checker is stopped even when the context is null or nothing was registered. Application
     * context is used because register registered on it.
     */
    public synchronized void unregister(final Context context) {
        if (context != null && registered) {
            final Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                applicationContext.unregisterReceiver(this);
                registered = false;
            }
        }

        if (callback != null) {
            callback.stop();
        }
    }

    /**
     * With a null context nothing is registered or started here; the receiver is then registered
     * only on a later ON_RESUME, using the field context.
     */
    public void start(Context context) {
        if (context != null) {
            register(context);
            if (callback != null) {
                callback.start();
            }
        }
        // Adding an observer replays events up to the current state, so calling start while the
        // app is resumed delivers ON_RESUME at once, running resume() and a register that finds
        // the receiver already registered.
        lifecycle.addObserver(this);
    }

    /**
     * Only detaches from the lifecycle; the receiver stays registered and the checker keeps
     * running until unregister is called.
     */
    public void stop() {
        lifecycle.removeObserver(this);
    }

    public final synchronized void register(final Context context) {
        if (context != null && !registered) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // The receiver is registered as not exported, so other apps cannot deliver the
                // action. Below API 33, which has no such flag, ContextCompat limits it to senders
                // holding the app's own signature permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(this, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    ContextCompat.registerReceiver(applicationContext, this, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                }
                registered = true;
            }
        }
    }

    /**
     * message must be non-null; onReceive checks this. Only the update command with a non-null
     * callback reaches updateLastCheck; any other message leaves the checker untouched.
     */
    public final void handleCommand(String message) {
        if (message.equals(TextCodec.decodeHex("ABB4"))) {
            if (callback != null) {
                callback.updateLastCheck();
                return;
            }
        }
        TextCodec.decode(TextCodec.unhex("ABB4"));
        TextCodec.decode(TextCodec.unhex("B698D878FEB9D89AC5E4077BEDF772BE4E5BEE691EEE7739B1CAD26710F0"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }
        // The extras are exclusive: an intent carrying both a command and a message runs only the
        // command.
        if (intent.hasExtra(TextCodec.decodeHex("A2B5E75FDE80E9F2CF"))) {
            String message = intent.getStringExtra(TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9F2CF")));
            if (message != null) {
                handleCommand(message);
            }
        } else if (intent.hasExtra(TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9FFD5E364")))) {
            String with = intent.getStringExtra(TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9FFD5E364")));
            if (with != null && callback != null) {
                callback.reportAsync(with);
            }
        } else if (intent.hasExtra(TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9E9D9E77353")))) {
            String with = intent.getStringExtra(TextCodec.decode(TextCodec.unhex("A2B5E75FDE80E9E9D9E77353")));
            // The token is matched through ShellValueMatcher against a fixed key; on a match the
            // receiver is unregistered and the checker stopped, using the context the broadcast
            // arrived with.
            if (with != null && ShellValueMatcher.matchesCommandOutput("A1B1", with)) {
                unregister(context);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only pause and resume are handled; other events are ignored. resumeListener is used
        // without a null check, so it must be supplied, and it runs before the receiver is
        // registered again.
        switch (event) {
            case ON_PAUSE:
                unregister(context);
                break;
            case ON_RESUME:
                resumeListener.resume();
                register(context);
                break;
        }
    }
}
