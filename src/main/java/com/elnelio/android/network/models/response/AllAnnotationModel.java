package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * A model class represents AllAnnotationModel
 * */

public class AllAnnotationModel {

    // variables
    private List<AnnotateDrawResponseModel> allData;

    // getters
    public List<AnnotateDrawResponseModel> getAllData() {
        // Returns null when the source had no allData.
        return allData;
    }
}
