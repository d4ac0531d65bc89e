/*
 * View that receives the fetched countries as a List of CountryList items, or a network error
 * instead.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.CountryList;

import java.util.List;

public interface ICountrylistView extends IView {

	void countryList(List<CountryList> option);

	void networkError();
}
