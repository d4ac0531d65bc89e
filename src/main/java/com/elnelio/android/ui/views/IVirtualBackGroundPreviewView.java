/*
 * Virtual background preview view that receives the fetched list of background items. Confirmation
 * that a background was applied is keyed by a PreviewId and carries the chosen item. Network
 * errors arrive separately.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.ui.model.VirtualBgItemBaseModel;
import com.elnelio.android.ui.utils.PreviewId;

import java.util.List;

public interface IVirtualBackGroundPreviewView extends IView {
    void onFetchImagesListSuccess(List<VirtualBgItemBaseModel> listOfImages);

    void networkError();

	void onSetVirtualBackgroundSuccess(PreviewId key, VirtualBgItemBaseModel item);

}
