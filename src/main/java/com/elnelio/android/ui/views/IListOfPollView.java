/*
 * Poll list view that gets the full response model on success, or an error with no arguments.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.ListofPollResponseModel;

public interface IListOfPollView extends IView {
    void onSuccess(ListofPollResponseModel listofPollResponseModel);

    void onError();
}
