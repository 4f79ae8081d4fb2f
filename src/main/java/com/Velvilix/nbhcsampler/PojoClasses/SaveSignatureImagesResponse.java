/*
 * Carries one server reply decoded by Gson: InnerObject as an untyped payload, Status as a boxed
 * code and sResponseString as the message text.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSignatureImagesResponse {

    @SerializedName("InnerObject")
    @Expose
    private Object InnerObject;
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

    /**
     * The field is named after its JSON key, but the accessors call it msg; getMsg and setMsg read
     * and write this field.
     */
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
