/*
 * Callback with a success hook and an error hook; the success method declares its own T, which
 * shadows the interface's T.
 */
package com.elnelio.android.network.listener;

public interface IResponseListener<T> {

    <T> void onSuccess(T item);

    void onError();
}
