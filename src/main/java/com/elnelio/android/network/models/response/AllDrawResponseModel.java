package com.elnelio.android.network.models.response;

import java.util.List;
import java.util.Map;

/**
 * A model class represents AllDrawResponseModel
 * */

public class AllDrawResponseModel {

    // variables
    private Map<String, List<AllAnnotationModel>> allData;

    // getters
    public Map<String, List<AllAnnotationModel>> getAllData() {
        // Each key maps to a list of annotation groups. Returns null if the field is absent.
        return allData;
    }
}
