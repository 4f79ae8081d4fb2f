/*
 * Decodes one JSON reply with Gson into an untyped InnerObject payload, a boxed Status code and an
 * sResponseString message, each exposed through a getter and setter.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStackImagesResponse {
    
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
