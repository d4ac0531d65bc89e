package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * A model class represents AllDrawResponseModelList
 * */

public class AllDrawResponseModelList {

    // variables
    private List<AllDrawResponseModel> allData;

    // getters
    public List<AllDrawResponseModel> getAllData() {
        // Nesting runs from this list to maps, then groups, then draw models.
        return allData;
    }
}
