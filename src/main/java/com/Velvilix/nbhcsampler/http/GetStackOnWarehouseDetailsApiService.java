/*
 * Declares a form-encoded POST to GetStackOnWarehouseDetails that sends a warehouse code and name
 * as two form fields and emits the reply as one list of GetStackOnWarehouseDetail.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetStackOnWarehouseDetailsApiService {

    @POST("GetStackOnWarehouseDetails")
    @FormUrlEncoded
    Observable<List<GetStackOnWarehouseDetail>> getStackDetails(@Field("sWareHouseCode") String warehouseCode,
                                                                @Field("sWareHouseName") String warehouseName);
}
