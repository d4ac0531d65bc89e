/*
 * Fetches the country list and passes its result to the view. If the context is null, nothing
 * happens. With no network, networkError is called. On success the spinner is stopped and the
 * result is handed to countryList. On error, the server's errorDetail is toasted, but only while
 * the activity is still running.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.CountryCodeResponse;
import com.elnelio.android.network.models.response.ErrorResponseModel;
import com.elnelio.android.network.models.services.CountryListService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.views.ICountrylistView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CountryListPresenter {

    private static final String TAG = CountryListPresenter.class.getCanonicalName();

    private Context context;
    private ICountrylistView view;


    public CountryListPresenter(ICountrylistView view, Context context) {
        this.context = context;
        this.view = view;
    }


    /**
     * A null context makes this a silent no-op: no spinner, no callback.
     */
    public void getCountryList() {

        if (context != null) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                view.startSpinner(false);
                SimpleApiSingleObserver<CountryCodeResponse> observer = new SimpleApiSingleObserver<>(true, ErrorResponseModel.class,
                        (CountryCodeResponse response) -> {
                            // The spinner stops even when the response is null. A null response
                            // leaves countryList uncalled.
                            view.stopSpinner();
                            if (response != null) {
                                view.countryList(response.getResult());
                            }

                        },
                        (ErrorModel error) -> {
                            // If the activity has stopped, neither the spinner nor the toast is
                            // touched.
                            if (view != null && view.isActivityRunning()) {
                                view.stopSpinner();
                                view.toastShort(error.errorDetail);
                            }
                        },
                        view,
                        SingletonProvider.getLogger(),
                        new int[]{1}
                );

                RetrofitHelper<CountryListService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX);
                CountryListService service = helper.getService(CountryListService.class);
                // The only request inputs are the stored token and user name.
                service.getCountryList(Provider.getStorage().getValidToken(),Provider.getStorage().getUserName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                view.networkError();
            }
        }
    }
}
