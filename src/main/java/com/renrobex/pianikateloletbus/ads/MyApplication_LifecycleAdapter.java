/*
 * Dispatches lifecycle events from an owner to MyApplication by hand, in the form the androidx
 * lifecycle library uses for generated adapters. ON_START is the only event handled, and it calls
 * onMoveToForeground.
 */
package com.renrobex.pianikateloletbus.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        // The catch-all pass is ignored because no any-event handler is wired here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // approveCall reports whether this handler has already run in the current dispatch, so
            // it is not run twice. Without a logger it always runs.
            if (logger == null || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }

        }
    }
}
