/*
 * Defines the model, view and presenter contracts for a task detail screen that uploads stack,
 * commodity and signature images and sampler details, and fetches stacks and laboratories. Each
 * Model method returns an RxJava Observable of a response type. The View takes data through its
 * update and message methods. The Presenter repeats many View methods and wraps the Model calls in
 * void methods, so any result has to reach the screen through View callbacks.
 */
package com.Velvilix.nbhcsampler.MvpInterfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.StackImages;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class MyTaskDetailViewActivityMVP {
    public interface MytaskdetailviewModel {
        /**
         * Sends nine string fields and one image as an OkHttp multipart part, and emits a
         * SaveStackImagesResponse.
         */
        Observable<SaveStackImagesResponse> uploadstackImagesdetails(String warehouseusername, String warehousecode,
                                                                     String warehousename, String stackname,
                                                                     String deppdigging, String layers,
                                                                     String remarks, String suggestions, String type, MultipartBody.Part sImagesUrl);

        /**
         * Has exactly the same parameters and response type as uploadstackImagesdetails, so a
         * caller chooses between the two by name, not by signature.
         */
        Observable<SaveStackImagesResponse> uploadstackImagesLayersdetails(String warehouseusername, String warehousecode,
                                                                           String warehousename, String stackname,
                                                                           String deppdigging, String layers,
                                                                           String remarks, String suggestions, String type, MultipartBody.Part sImagesUrl);

        /**
         * Takes a whole uploadSaveSamplerDetails object plus two warehouse strings and emits a
         * SaveDetailsResponse.
         */
        Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultData(uploadSaveSamplerDetails uploadSaveSamplerDetails, String sWarehomeUsername,
                                                                          String SWarehouseSode);

        /**
         * Keyed by warehouse username and code; each emission is a full List of
         * GetStackOnWarehouseDetail, not one element at a time.
         */
        Observable<List<GetStackOnWarehouseDetail>> getStocks(String sWarehouseUsername, String sWarehouseCode);

        /**
         * Takes no arguments, so a caller cannot pass any key to narrow the GetLaboratoryDetail
         * list.
         */
        Observable<List<GetLaboratoryDetail>> getlabs();

        /**
         * Unlike the stack upload methods, this takes the image as a java.io.File and leaves any
         * multipart encoding to the implementation; note the order commodityid, samplerId, typer,
         * remarks, layers.
         */
        Observable<SaveCommodityImagesResponse> uplodCommodityImageeResultData(String username, String warehouseCode, String warehousename, String commodityid, String samplerId, String typer, String remarks, String layers,File image);

        Observable<SaveSignatureImagesResponse> uplodSignatureImageResultData(String username, String warehouseCode, String warehousename, String commodityid, String samplerId, String typer, String remarks, String layers,File image);



    }

    /**
     * Data arrives through the update and message methods, while the two getters hand out the
     * warehouse code and name.
     */
    public interface MytaskdetailviewView {
        String getWarhouseSode();

        String getWarhouseName();

        void getIntentData();

        void showProgressfinal(String ca);

        void dismissProgressfinal(String donne);

        void showProgress();

        void uploadSaveDetailsDataMessage(String message);
        void uploadSignatureMessage(SaveSignatureImagesResponse message);

        void dismissProgress();

        void showSnackbar(String message);

        void updatestackImageData(List<StackImages> products);

        void updatesampleData(List<uploadSaveSamplerDetails> samplerDetails);

        void updateStackData(List<GetStackOnWarehouseDetail> samplerDetails);

        void updateLabData(List<GetLaboratoryDetail> samplerDetails);

        void Submit();

        void AddStack();

        void dothework();

        void onClickImplementation();

        void ShowMessage(String message);

        void selection(String value);

        void selection1(String value);

        void finalSubmit();

        void cameraIntent();

        void stacktype(String value);

        /**
         * Maps a Context and Bitmap to a Uri; that Uri is the input type of getRealPathFromURI, so
         * the two chain from a Bitmap to a String path.
         */
        Uri getImageUri(Context context, Bitmap bitmap);

        String getRealPathFromURI(Uri uri);

        void showSnackbarDone();

        void permission();
    }

    /**
     * Mirrors most View actions with the same names and signatures, such as Submit, AddStack,
     * selection and cameraIntent, and adds void methods named after the Model calls.
     */
    public interface MytaskdetailviewPresenter {
        void setView(MytaskdetailviewView pView);

        void rxUnsubscribe();

        void getpermission();

        void updateSamplerlistData(List<uploadSaveSamplerDetails> samplerDetails);

        void updatestackImageData(List<StackImages> product);




        void Submit();

        void AddStack();

        void dothework();

        void onClickImplementation();

        void ShowMessage(String message);

        void selection(String value);

        void selection1(String value);

        void finalSubmit();

        void cameraIntent();

        void stacktype(String value);

        Uri getImageUri(Context context, Bitmap bitmap);

        String getRealPathFromURI(Uri uri);

        void showSnackbarDone();

        /**
         * Same ten parameters in the same order as the Model's uploadstackImagesdetails, but
         * returns void.
         */
        void uploadstackImagesdetails(String warehouseusername,String warehousecode,
                                      String warehousename, String stackname,
                                      String deppdigging, String layers,
                                      String remarks, String suggestions, String type, MultipartBody.Part sImagesUrl);
        void uploadstackImagesLayerdetails(String warehouseusername,String warehousecode,
                                           String warehousename, String stackname,
                                           String deppdigging, String layers,
                                           String remarks, String suggestions, String type, MultipartBody.Part sImagesUrl);

        void showProgress();

        void dismissProgress();

        void showSnackbar(String message);

        void getStacks();

        void getLabss();

        /**
         * These three share one parameter order, remarks, layers, typer, Selectstuckid,
         * commodityid, then the File. This differs from the Model's commodityid, samplerId, typer,
         * remarks, layers order, so match arguments by name when forwarding.
         */
        void uplodSamplesImageResultsFromNetwork(String sWarehouseUsername, String sWarehouseCode, String sWarehouseName,String remarks,String layers, String typer, String Selectstuckid,String commodityid,File image);

        void uplodCommodityImageResultsFromNetwork(String sWarehouseUsername, String sWarehouseCode, String sWarehouseName,String remarks,String layers, String typer, String Selectstuckid,String commodityid,File image);

        void uplodSignatureImageResultsFromNetwork(String sWarehouseUsername, String sWarehouseCode, String sWarehouseName,String remarks,String layers, String typer, String Selectstuckid,String commodityid,File image);






        void getintentdata();

        /**
         * Same arguments, in the same order, as the Model's uplodSaveSamplerDetailsResultData.
         */
        void uploadSaveDetailsData(uploadSaveSamplerDetails uploadSaveSamplerDetails,
                                   String sWarehomeUsername, String SWarehouseSode);
    }
}
