package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLaboratoryDetail {

    /**
     * Boxed Integer, so a missing id stays null.
     */
    @SerializedName("nLabId")
    @Expose
    private Integer nLabId;
    @SerializedName("sLabName")
    @Expose
    private String sLabName;
    @SerializedName("sLicenseNo")
    @Expose
    private String sLicenseNo;
    @SerializedName("sContactPerson")
    @Expose
    private String sContactPerson;
    @SerializedName("sAreaCode")
    @Expose
    private String sAreaCode;
    @SerializedName("sAddress1")
    @Expose
    private String sAddress1;
    /**
     * Typed as Object, unlike the other address fields. Gson fills it with whatever JSON type
     * arrives, which may be a String, a number, a map or null, so callers must check the type
     * before casting.
     */
    @SerializedName("sAddress2")
    @Expose
    private Object sAddress2;
    @SerializedName("sPhone1")
    @Expose
    private String sPhone1;
    @SerializedName("sPhone2")
    @Expose
    private String sPhone2;
    @SerializedName("sFax")
    @Expose
    private String sFax;
    @SerializedName("sEMailId")
    @Expose
    private String sEMailId;
    @SerializedName("sRemarks")
    @Expose
    private String sRemarks;
    /**
     * Text flag, so comparisons must use equals on the exact string the source sends.
     */
    @SerializedName("sActive")
    @Expose
    private String sActive;
    @SerializedName("sBranchName")
    @Expose
    private String sBranchName;
    @SerializedName("sCertificatePrint")
    @Expose
    private String sCertificatePrint;
    /**
     * The date is kept as a raw string with no parsing. Its format is whatever the source sends.
     */
    @SerializedName("dEffectiveDate")
    @Expose
    private String dEffectiveDate;
    /**
     * Declared as String even though its name starts with "n", so a numeric JSON value is read
     * into text. Comparing it to a number needs an explicit parse.
     */
    @SerializedName("nLabTypeId")
    @Expose
    private String nLabTypeId;

    /**
     * 
     * @return
     *     The nLabId
     */
    public Integer getNLabId() {
        return nLabId;
    }

    /**
     * 
     * @param nLabId
     *     The nLabId
     */
    public void setNLabId(Integer nLabId) {
        this.nLabId = nLabId;
    }

    /**
     * 
     * @return
     *     The sLabName
     */
    public String getSLabName() {
        return sLabName;
    }

    /**
     * 
     * @param sLabName
     *     The sLabName
     */
    public void setSLabName(String sLabName) {
        this.sLabName = sLabName;
    }

    /**
     * 
     * @return
     *     The sLicenseNo
     */
    public String getSLicenseNo() {
        return sLicenseNo;
    }

    /**
     * 
     * @param sLicenseNo
     *     The sLicenseNo
     */
    public void setSLicenseNo(String sLicenseNo) {
        this.sLicenseNo = sLicenseNo;
    }

    /**
     * 
     * @return
     *     The sContactPerson
     */
    public String getSContactPerson() {
        return sContactPerson;
    }

    /**
     * 
     * @param sContactPerson
     *     The sContactPerson
     */
    public void setSContactPerson(String sContactPerson) {
        this.sContactPerson = sContactPerson;
    }

    /**
     * 
     * @return
     *     The sAreaCode
     */
    public String getSAreaCode() {
        return sAreaCode;
    }

    /**
     * 
     * @param sAreaCode
     *     The sAreaCode
     */
    public void setSAreaCode(String sAreaCode) {
        this.sAreaCode = sAreaCode;
    }

    /**
     * 
     * @return
     *     The sAddress1
     */
    public String getSAddress1() {
        return sAddress1;
    }

    /**
     * 
     * @param sAddress1
     *     The sAddress1
     */
    public void setSAddress1(String sAddress1) {
        this.sAddress1 = sAddress1;
    }

    /**
     * 
     * @return
     *     The sAddress2
     */
    public Object getSAddress2() {
        return sAddress2;
    }

    /**
     * 
     * @param sAddress2
     *     The sAddress2
     */
    public void setSAddress2(Object sAddress2) {
        this.sAddress2 = sAddress2;
    }

    /**
     * 
     * @return
     *     The sPhone1
     */
    public String getSPhone1() {
        return sPhone1;
    }

    /**
     * 
     * @param sPhone1
     *     The sPhone1
     */
    public void setSPhone1(String sPhone1) {
        this.sPhone1 = sPhone1;
    }

    /**
     * 
     * @return
     *     The sPhone2
     */
    public String getSPhone2() {
        return sPhone2;
    }

    /**
     * 
     * @param sPhone2
     *     The sPhone2
     */
    public void setSPhone2(String sPhone2) {
        this.sPhone2 = sPhone2;
    }

    /**
     * 
     * @return
     *     The sFax
     */
    public String getSFax() {
        return sFax;
    }

    /**
     * 
     * @param sFax
     *     The sFax
     */
    public void setSFax(String sFax) {
        this.sFax = sFax;
    }

    /**
     * 
     * @return
     *     The sEMailId
     */
    public String getSEMailId() {
        return sEMailId;
    }

    /**
     * 
     * @param sEMailId
     *     The sEMailId
     */
    public void setSEMailId(String sEMailId) {
        this.sEMailId = sEMailId;
    }

    /**
     * 
     * @return
     *     The sRemarks
     */
    public String getSRemarks() {
        return sRemarks;
    }

    /**
     * 
     * @param sRemarks
     *     The sRemarks
     */
    public void setSRemarks(String sRemarks) {
        this.sRemarks = sRemarks;
    }

    /**
     * 
     * @return
     *     The sActive
     */
    public String getSActive() {
        return sActive;
    }

    /**
     * 
     * @param sActive
     *     The sActive
     */
    public void setSActive(String sActive) {
        this.sActive = sActive;
    }

    /**
     * 
     * @return
     *     The sBranchName
     */
    public String getSBranchName() {
        return sBranchName;
    }

    /**
     * 
     * @param sBranchName
     *     The sBranchName
     */
    public void setSBranchName(String sBranchName) {
        this.sBranchName = sBranchName;
    }

    /**
     * 
     * @return
     *     The sCertificatePrint
     */
    public String getSCertificatePrint() {
        return sCertificatePrint;
    }

    /**
     * 
     * @param sCertificatePrint
     *     The sCertificatePrint
     */
    public void setSCertificatePrint(String sCertificatePrint) {
        this.sCertificatePrint = sCertificatePrint;
    }

    /**
     * 
     * @return
     *     The dEffectiveDate
     */
    public String getDEffectiveDate() {
        return dEffectiveDate;
    }

    /**
     * 
     * @param dEffectiveDate
     *     The dEffectiveDate
     */
    public void setDEffectiveDate(String dEffectiveDate) {
        this.dEffectiveDate = dEffectiveDate;
    }

    /**
     * 
     * @return
     *     The nLabTypeId
     */
    public String getNLabTypeId() {
        return nLabTypeId;
    }

    /**
     * 
     * @param nLabTypeId
     *     The nLabTypeId
     */
    public void setNLabTypeId(String nLabTypeId) {
        this.nLabTypeId = nLabTypeId;
    }

}
