/*
 * Loads the list of selectable virtual backgrounds and sends a chosen background to the server,
 * reporting both through a preview view. fetchVirtualImagesList picks between a user-specific
 * request and an anonymous request. On success or failure it passes the result through
 * getVirtualImagesListModified, which always puts two built-in entries first. setVirtualBGImage
 * turns a PreviewId, or a selected server image, into an integer id and posts it with the stored
 * token. Both calls run on the io scheduler and deliver their callbacks on the Android main
 * thread.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.R;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.SetVirtualBackgroundRequestModel;
import com.elnelio.android.network.models.response.BackgroundListResultModel;
import com.elnelio.android.network.models.response.ErrorResponseModel;
import com.elnelio.android.network.models.response.SetVirtualBackgroundResponseModel;
import com.elnelio.android.network.models.response.VirtualBackgroundListResponse;
import com.elnelio.android.network.models.response.VirtualImageResponseModel;
import com.elnelio.android.network.models.services.VirtualBGImgListService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.model.DefaultVirtualBgModel;
import com.elnelio.android.ui.model.NewVirtualBgModel;
import com.elnelio.android.ui.model.VirtualBgItemBaseModel;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.views.IVirtualBackGroundPreviewView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VirtualBackGroundImgPresenter {
    private final static String TAG = VirtualBackGroundImgPresenter.class.getCanonicalName();
    /**
     * The context is only used for the null and network checks before each request.
     */
    private Context context;

    private IVirtualBackGroundPreviewView iView;

    public VirtualBackGroundImgPresenter(IVirtualBackGroundPreviewView view, Context
            context) {
        this.context = context;
        this.iView = view;
    }

    /**
     * Nothing happens when the context is null or the network is down: no request is made and the
     * view gets no callback.
     */
    public void fetchVirtualImagesList(){
        LogUtil.debugLog(TAG,"Enter fetchVirtualImagesList()");

        try{
            if (context != null && NetworkUtil.isNetworkAvailable(context)){

                SimpleApiSingleObserver<VirtualBackgroundListResponse> listObserver = new
                        SimpleApiSingleObserver<>(true, ErrorResponseModel.class,
                        virtualImageResponseModel -> {
                            if (virtualImageResponseModel != null && virtualImageResponseModel.getResult() != null){
                                LogUtil.debugLog(TAG,"fetchVirtualImagesList() success with data:" + virtualImageResponseModel.getResult());

                            }

                            // On success the server's result model goes through
                            // getVirtualImagesListModified, so the view receives the None and Blur
                            // entries followed by the server images.
                            iView.onFetchImagesListSuccess(getVirtualImagesListModified
                                    (virtualImageResponseModel.getResult()));
                        }, error -> {
                    // A failure still delivers a list, holding only the None and Blur entries. The
                    // spinner is then stopped and a toast shows the error's errorDetail, or
                    // "Error" when no error object exists, but only while the activity is running.
                    iView.onFetchImagesListSuccess(getVirtualImagesListModified(null));
                    if (iView != null && iView.isActivityRunning()){
                        iView.stopSpinner();
                        if (error != null){
                            iView.toastShort(error.errorDetail);
                        }
                        else{
                            iView.toastShort("Error");
                        }
                    }
                }, iView, SingletonProvider.getLogger(), new int[]{1});

                // With a stored user id, the list is requested with that id and the stored token.
                // Otherwise the parameterless getImageList call is used.
                if (Provider.getStorage().getUserId() != null){
                    new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService
                            (VirtualBGImgListService.class)
                            .getImageList(Provider.getStorage().getUserId(), Provider.getStorage().getValidToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(listObserver);
                }
                else{
                    new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService
                            (VirtualBGImgListService.class)
                            .getImageList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(listObserver);
                }
            }

        } catch (Exception e){
            // Any exception thrown while setting up a request is printed and swallowed, so the
            // view gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Builds the display list in a fixed order: None at index 0 and Blur at index 1, then one
     * NewVirtualBgModel per common image in server order. With two common images the list has 4
     * entries; with a null model, a null image list or an empty image list it has 2.
     */
    private List<VirtualBgItemBaseModel> getVirtualImagesListModified(BackgroundListResultModel model){
        LogUtil.debugLog(TAG,"enter getVirtualImagesListModified() with model: "+ model);
        List<VirtualBgItemBaseModel> finalList = new ArrayList<>();
        finalList.add(new DefaultVirtualBgModel("None", R.drawable.ic_none));
        finalList.add(new DefaultVirtualBgModel("Blur", R.drawable.ic_blur));
        if (model != null && model .getCommonVirtualImages() != null &&
                !model.getCommonVirtualImages().isEmpty()){
            // Each server entry keeps only its image URL and virtual background id.
            for (VirtualImageResponseModel neModel: model.getCommonVirtualImages()){
                finalList.add(new NewVirtualBgModel(neModel.getImageUrl(),
                        neModel.getVirtualBackgroundId()));
            }
        }
        return finalList;
    }

    /**
     * Maps the selection to an integer id, posts it, and on success hands the original id and
     * model back to the view.
     */
    public void setVirtualBGImage(PreviewId id, VirtualBgItemBaseModel model) {
        LogUtil.debugLog(TAG,"Enter getVirtualBGImgs");
        // For PREVIEW_IMAGE the model must be a NewVirtualBgModel and its getImageId is used. For
        // any other PreviewId its id string is parsed as an integer. This runs before the try
        // block, so a failed cast or a non-numeric id string reaches the caller.
        int imageURL = id==PreviewId.PREVIEW_IMAGE?((NewVirtualBgModel) model).getImageId():Integer.parseInt(id.getIdString());
        try {
            if (context != null && NetworkUtil.isNetworkAvailable(context)) {
                SetVirtualBackgroundRequestModel requestModel = SetVirtualBackgroundRequestModel.VirtualBGImgPostRequestBuilder.createVirtualBGImgBuilder()
                        .withImageURL(imageURL)
                        .build();
                // Success ignores the response body and reports the id and model passed in.
                SimpleApiSingleObserver<SetVirtualBackgroundResponseModel> observer = new SimpleApiSingleObserver<>(true, ErrorResponseModel.class, result -> {
                    iView.onSetVirtualBackgroundSuccess(id, model);
                }, error -> {
                    // The error toast is shown only while the activity is running.
                    if (iView != null && iView.isActivityRunning()) {
                        iView.stopSpinner();
                        iView.toastShort(error.errorDetail);
                    }
                }, iView, SingletonProvider.getLogger(), new int[]{1});
                // The stored token goes with the request model on setVirtualImage.
                new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(VirtualBGImgListService.class)
                        .setVirtualImage(requestModel, Provider.getStorage().getValidToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
