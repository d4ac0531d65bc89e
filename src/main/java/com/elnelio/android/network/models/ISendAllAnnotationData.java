/*
 * Read-only view of an annotation with its path, owner, id, spot flag, color and tool name.
 */
package com.elnelio.android.network.models;

import com.elnelio.android.network.models.request.CoordinateData;

import java.util.List;

public interface ISendAllAnnotationData {
    List<CoordinateData> getPath();

    String getUserId();

    String getAnnotationid();

    boolean isShowSpot();

    String getColor();

    String getTool();
}
