/*
 * Stand-in for com.google.android.gms.tasks (the tasks that ML Kit returns), which no registry here
 * serves: a task that has already finished, and its listeners.
 */
package com.google.android.gms.tasks;

/** The result of work that has finished; each listener is called at once. */
public class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
