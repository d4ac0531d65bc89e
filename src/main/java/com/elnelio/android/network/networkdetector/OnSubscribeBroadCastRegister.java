/*
 * Turns Android broadcasts into an RxJava 1 Observable. Each subscription creates its own
 * receiver, registers it with the given context and filter, and forwards every received Intent to
 * that subscriber. The stream never completes by itself; it ends only when the subscriber
 * unsubscribes, which unregisters that receiver.
 */
package com.elnelio.android.network.networkdetector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elnelio.android.ui.utils.LogUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class OnSubscribeBroadCastRegister implements Observable.OnSubscribe<Intent> {

    private static final String TAG = OnSubscribeBroadCastRegister.class.getCanonicalName();

    private final Context context;
    private final IntentFilter intentFilter;

    public OnSubscribeBroadCastRegister(Context context, IntentFilter intentFilter) {
        this.context = context;
        this.intentFilter = intentFilter;
    }

    @Override
    public void call(final Subscriber<? super Intent> subscriber) {

        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                LogUtil.debugLog(TAG,
                        "Enter onReceive() [context, intent]: " + c + "," + i);
                // Runs on the main thread, because the receiver is registered without a Handler,
                // so subscribers get each Intent on the main thread.
                subscriber.onNext(i);
                LogUtil.debugLog(TAG, "Exit onReceive()");
            }
        };

        // Unsubscribing runs this hook, so the receiver does not stay registered with the context
        // after its subscriber leaves.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                context.unregisterReceiver(broadcastReceiver);
            }
        }));

        context.registerReceiver(broadcastReceiver, intentFilter);

    }
}
