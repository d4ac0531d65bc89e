/*
 * Poll display view that receives a fetched poll result or an error message, and inherits network
 * error handling.
 */
package com.elnelio.android.ui.views;

import com.elnelio.android.network.models.result.ShowPollResultModel;

public interface IShowPollFragmentView extends IPollFragmentView {
    void onPollFetchSuccess(ShowPollResultModel result);

    void onPollFetchError(String errorMessage);


}
