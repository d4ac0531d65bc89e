package com.elnelio.android.ui.listeners;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's bus for meeting events: each event sent reaches those subscribed at that moment.
 */
public class RxBus {
    private final PublishSubject<Object> bus = PublishSubject.create();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable toObservable() {
        return bus;
    }
}
