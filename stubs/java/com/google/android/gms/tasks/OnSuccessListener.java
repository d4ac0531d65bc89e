/*
 * Stand-in for com.google.android.gms.tasks (the tasks that ML Kit returns), which no registry here
 * serves: a task that has already finished, and its listeners.
 */
package com.google.android.gms.tasks;

/** Takes a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
