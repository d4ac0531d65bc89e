package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * Country-code reply of the user server; the countries are the result.
 */
public class CountryCodeResponse extends UserServerBase<List<CountryList>> {
}
