/*
 * Maps one stack entry from Gson-parsed JSON. Each field takes the value of the exact,
 * case-sensitive key in its @SerializedName, and the accessors only read and overwrite that field.
 * A key absent from the payload leaves its field null.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStackOnWarehouseDetail {

    @SerializedName("nStackId")
    @Expose
    private Integer nStackId;
    @SerializedName("sStackDescription")
    @Expose
    private String sStackDescription;
    /**
     * The key is sWareHouseCode with a capital H. A payload that sends sWarehouseCode leaves this
     * field null, because Gson matches keys exactly.
     */
    @SerializedName("sWareHouseCode")
    @Expose
    private String sWareHouseCode;
    @SerializedName("nCompartmentId")
    @Expose
    private Integer nCompartmentId;
    /**
     * The JSON key is nUesrId as written, and the field and accessor names copy it. Only the
     * annotation string governs parsing.
     */
    @SerializedName("nUesrId")
    @Expose
    private Integer nUesrId;
    @SerializedName("nStackNo")
    @Expose
    private Integer nStackNo;
    /**
     * Stored as a String rather than a char, so it may hold text of any length, an empty string or
     * null.
     */
    @SerializedName("cStackChar")
    @Expose
    private String cStackChar;

    /**
     * 
     * @return
     *     The nStackId
     */
    public Integer getNStackId() {
        // Returns the boxed Integer as stored. Assigning it to an int throws NullPointerException
        // when nStackId was absent from the JSON.
        return nStackId;
    }

    /**
     * 
     * @param nStackId
     *     The nStackId
     */
    public void setNStackId(Integer nStackId) {
        this.nStackId = nStackId;
    }

    /**
     * 
     * @return
     *     The sStackDescription
     */
    public String getSStackDescription() {
        return sStackDescription;
    }

    /**
     * 
     * @param sStackDescription
     *     The sStackDescription
     */
    public void setSStackDescription(String sStackDescription) {
        this.sStackDescription = sStackDescription;
    }

    /**
     * 
     * @return
     *     The sWareHouseCode
     */
    public String getSWareHouseCode() {
        return sWareHouseCode;
    }

    /**
     * 
     * @param sWareHouseCode
     *     The sWareHouseCode
     */
    public void setSWareHouseCode(String sWareHouseCode) {
        this.sWareHouseCode = sWareHouseCode;
    }

    /**
     * 
     * @return
     *     The nCompartmentId
     */
    public Integer getNCompartmentId() {
        return nCompartmentId;
    }

    /**
     * 
     * @param nCompartmentId
     *     The nCompartmentId
     */
    public void setNCompartmentId(Integer nCompartmentId) {
        this.nCompartmentId = nCompartmentId;
    }

    /**
     * 
     * @return
     *     The nUesrId
     */
    public Integer getNUesrId() {
        return nUesrId;
    }

    /**
     * 
     * @param nUesrId
     *     The nUesrId
     */
    public void setNUesrId(Integer nUesrId) {
        this.nUesrId = nUesrId;
    }

    /**
     * 
     * @return
     *     The nStackNo
     */
    public Integer getNStackNo() {
        return nStackNo;
    }

    /**
     * 
     * @param nStackNo
     *     The nStackNo
     */
    public void setNStackNo(Integer nStackNo) {
        this.nStackNo = nStackNo;
    }

    /**
     * 
     * @return
     *     The cStackChar
     */
    public String getCStackChar() {
        return cStackChar;
    }

    /**
     * 
     * @param cStackChar
     *     The cStackChar
     */
    public void setCStackChar(String cStackChar) {
        this.cStackChar = cStackChar;
    }

}
