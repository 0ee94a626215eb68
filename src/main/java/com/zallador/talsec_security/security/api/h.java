/*
 * Registers one receiver for the runner's result action on the app-local broadcast bus, and turns
 * each received Intent into one call on one of two listener objects given to the constructor. The
 * receiver only forwards to dispatch. dispatch reads either a list extra or a name extra, then
 * picks a method on the threats listener or the deviceState listener. Nothing reaches either
 * listener until a(Context) has registered the receiver.
 */
package com.zallador.talsec_security.security.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import app.checks.debug.BaseDebugCheck;
import app.checks.root.BaseRootCheck;
import app.checks.root.BaseStorageCheck;
import app.detection.AbstractCheckRunner;
import app.detection.AbstractIntegrityRunner;
import app.detection.device.DetectionBase;
import app.detector.adb.BaseDetector;
import app.nativecheck.SecurityCheck;
import app.security.devmode.BaseDevModeCheck;
import app.security.keystore.BaseKeyStoreCheck;
import app.textcodec.TextCodec;
import app.vpn.CheckBase;
import com.zallador.talsec_security.security.runner.ResponseHandler;
import security.keyguard.BaseRunner;
import security.root.RootBaseRunner;
import security.schedule.PeriodicChecker;

/**
 * Hands the result broadcasts of the runner's ResponseHandler to the app: each carries the name a
 * check reports under, and the name picks the callback.
 */
public final class h {

    /** Threats found in the app or its runtime. */
    public interface b {
        void F();

        void G();

        void I();

        void M();

        void e();

        void m();

        void r();

        void w(List list);

        void x();
    }

    /** States of the device the app runs on. */
    public interface a {
        void a();

        void b();

        void s();

        void y();

        void z();
    }

    /**
     * Must not be null for any name routed to it, because dispatch calls it directly.
     */
    public final b threats;
    public final a deviceState;

    /**
     * Created together with this object, so the instance registered in a is the one that forwards
     * to this object's dispatch.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(intent);
        }
    };

    public h(b threats, a deviceState) {
        this.threats = threats;
        this.deviceState = deviceState;
    }

    public void a(Context context) {
        // Only intents whose action equals ResponseHandler.ACTION_RESULT reach dispatch.
        // LocalBroadcastManager works on the application context, so broadcasts from other
        // processes are not delivered here.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, new IntentFilter(ResponseHandler.ACTION_RESULT));
    }

    /**
     * A broadcast with a list of package names goes to w whatever its name; others are matched
     * against the names the checks report under, and an unknown name is dropped.
     */
    public final void dispatch(Intent intent) {
        // The list is checked before the name, so an intent carrying both goes only to w. The
        // extra key is kept encoded and turned into text on each call.
        ArrayList list = intent.getParcelableArrayListExtra(TextCodec.decode(TextCodec.unhex("AEB7FF41D09CF3E5C4E86159")));
        if (list != null) {
            threats.w(list);
            return;
        }
        String name = intent.getStringExtra(ResponseHandler.EXTRA_CODE);
        // A result with no list and no name ends without any callback.
        if (name == null) {
            return;
        }
        // Each test is an exact string match. The first match wins, so at most one callback runs
        // per intent.
        if (name.equals(AbstractCheckRunner.RESULT_CODE)) {
            threats.F();
        } else if (name.equals(SecurityCheck.ACTION_TAG) || name.equals(RootBaseRunner.tag)) {
            threats.G();
        } else if (name.equals(BaseKeyStoreCheck.TAG)) {
            threats.M();
        } else if (name.equals(BaseDebugCheck.STATUS_KEY)) {
            threats.e();
        } else if (name.equals(BaseStorageCheck.CHECK_NAME) || name.equals(PeriodicChecker.eventName)) {
            threats.m();
        } else if (name.equals(AbstractIntegrityRunner.RESULT_CODE)) {
            threats.r();
        } else if (name.equals(DetectionBase.ownerTag)) {
            threats.x();
        } else if (name.equals(BaseRunner.tag)) {
            // The two BaseRunner constants go to different listeners: tag goes to deviceState.a,
            // while eventKey goes to threats.I.
            deviceState.a();
        } else if (name.equals(BaseRunner.eventKey)) {
            threats.I();
        } else if (name.equals(CheckBase.CHECK_KEY)) {
            deviceState.y();
        } else if (name.equals(BaseDevModeCheck.TAG)) {
            deviceState.b();
        } else if (name.equals(BaseDetector.TAG)) {
            deviceState.s();
        } else if (name.equals(BaseRootCheck.ALIAS)) {
            deviceState.z();
        }
    }
}
