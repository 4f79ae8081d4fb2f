/*
 * Receives a server reply through Gson. The JSON keys InnerObject, Status and sResponseString land
 * in the three fields and are read back through getInnerObject, getStatus and getMsg.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCommodityImagesResponse {

    @SerializedName("InnerObject")
    @Expose
    private Object InnerObject;
    /**
     * Status is boxed, so a reply without that key leaves null here, and unboxing getStatus() into
     * an int would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Integer nResponseCode;

    public Object getInnerObject() {
        return InnerObject;
    }

    public void setInnerObject(Object innerObject) {
        InnerObject = innerObject;
    }

    public Integer getStatus() {
        return nResponseCode;
    }

    public void setStatus(Integer status) {
        this.nResponseCode = status;
    }

    @SerializedName("sResponseString")
    @Expose
    private String sResponseString;

    public String getMsg() {
        return sResponseString;
    }

    public void setMsg(String msg) {
        this.sResponseString = msg;
    }
}
