/*
 * Start-poll view whose success carries the response and a list position, while errors carry no
 * data.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.StartPollResponseModel;

public interface IStartPollView extends IView {
    void onSuccess(StartPollResponseModel data, int position);

    void onError();

    void networkError();
}
