/*
 * Stand-in for com.google.android.gms.tasks (the tasks that ML Kit returns), which no registry here
 * serves: a task that has already finished, and its listeners.
 */
package com.google.android.gms.tasks;

/** Told that a task has finished, whether it succeeded or failed. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
