package com.elnelio.android.events;

/**
 * Common base type for posted events.
 */
public interface BaseEvent {
}
