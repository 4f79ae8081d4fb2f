/*
 * Maps a JSON reply with Gson: InnerObject, Status and sResponseString become the payload, code
 * and message returned by getInnerObject, getStatus and getMsg.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveDetailsResponse {

    /**
     * Because this is typed as Object, Gson fills it with generic maps, lists, strings, numbers or
     * booleans, and a caller must cast or re-parse it.
     */
    @SerializedName("InnerObject")
    @Expose
    private Object InnerObject;

    public Object getInnerObject() {
        return InnerObject;
    }

    public void setInnerObject(Object innerObject) {
        InnerObject = innerObject;
    }

    @SerializedName("Status")
    @Expose
    private Integer nResponseCode;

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
