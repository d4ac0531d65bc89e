/*
 * Read contract for one annotation: path points, owner, event, spot flag, styling, id and text,
 * with updateUserId as its only mutator.
 */
package com.elnelio.android.network.models;

import com.elnelio.android.network.models.request.CoordinateData;

import java.util.List;

public interface IAnnotationData {

    List<CoordinateData> getPath();

    String getUserId();

    String getEvent();

    boolean isShowSpot();

    String getColor();

    String getAnnotationid();

    void updateUserId(String userId);

    int getStrokeWidth();

    int getFontSize();

    String getText();
}
