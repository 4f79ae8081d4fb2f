/*
 * Holds one assigned case as Gson parses it from JSON. Each field is filled from the exact,
 * case-sensitive key in its @SerializedName. @Expose keeps a field in the mapping when the Gson
 * instance is built to skip fields without that annotation. Gson reads and writes the fields
 * directly, so the accessor names play no part in the JSON mapping. Each getter returns its field
 * unchanged and each setter overwrites it. Any key missing from the JSON leaves its field null.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignCaseDetail {

    /**
     * Declared as Integer rather than int, so a missing or null CaseId key leaves it null.
     * Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("CaseId")
    @Expose
    private Integer caseId;
    @SerializedName("AssignmentDate")
    @Expose
    private String assignmentDate;
    /**
     * The JSON key is ClinetName and must match the incoming text exactly. Renaming the Java field
     * changes nothing, but editing the annotation string stops this value from being read.
     */
    @SerializedName("ClinetName")
    @Expose
    private String clinetName;
    /**
     * The field is nEnquiryId while its accessors are getNEnquiryId and setNEnquiryId. Only the
     * annotation string decides the JSON key, so these method names can change without affecting
     * parsing.
     */
    @SerializedName("nEnquiryId")
    @Expose
    private Integer nEnquiryId;
    @SerializedName("WHIREnqNo")
    @Expose
    private String wHIREnqNo;
    /**
     * This key uses a lower-case h, unlike the sWareHouseCode key read by
     * GetStackOnWarehouseDetail. Gson matches keys case-sensitively, so one payload shape cannot
     * fill both classes' warehouse code.
     */
    @SerializedName("sWarehouseCode")
    @Expose
    private String sWarehouseCode;
    @SerializedName("sWarehouseName")
    @Expose
    private String sWarehouseName;
    @SerializedName("sWarehouseType")
    @Expose
    private String sWarehouseType;
    @SerializedName("sWarehouseAddress")
    @Expose
    private String sWarehouseAddress;
    @SerializedName("sBankName")
    @Expose
    private String sBankName;
    @SerializedName("sBranch")
    @Expose
    private String sBranch;
    @SerializedName("ClinetCode")
    @Expose
    private String clinetCode;
    /**
     * Holds a number as Integer, and the class attaches no range or meaning to it. A JSON value
     * with a fraction, or one too large for int, makes Gson throw during parsing instead of
     * storing it.
     */
    @SerializedName("ncriticalCommodity")
    @Expose
    private Integer ncriticalCommodity;
    /**
     * From here the fields start with a capital letter, and their setters assign without this.
     * That works only because each lower-case parameter name does not shadow the field.
     */
    @SerializedName("CaseType")
    @Expose
    private String CaseType;
    @SerializedName("Commodity")
    @Expose
    private String Commodity;
    @SerializedName("CommodityCode")
    @Expose
    private String CommodityCode;
    @SerializedName("BusinessType")
    @Expose
    private String BusinessType;

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    @SerializedName("sSamplingType")
    @Expose
    private String sSamplingType;

    @SerializedName("sCADNo")
    @Expose
    private String sCADNo;

    public String getsCADNo() {
        return sCADNo;
    }

    public void setsCADNo(String sCADNo) {
        this.sCADNo = sCADNo;
    }

    public String getCommodity() {
        return Commodity;
    }

    public void setCommodity(String commodity) {
        Commodity = commodity;
    }

    public String getCommodityCode() {
        return CommodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        CommodityCode = commodityCode;
    }

    public String getCaseType() {
        return CaseType;
    }

    public void setCaseType(String caseType) {
        CaseType = caseType;
    }

    public String getsSamplingType() {
        return sSamplingType;
    }

    public void setsSamplingType(String sSamplingType) {
        this.sSamplingType = sSamplingType;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    /**
     * Declared after its own getter and setter. Java resolves field names anywhere in the class
     * body, and Gson matches by annotation, so this position changes nothing.
     */
    @SerializedName("ApprovalStatus")
    @Expose
    private String ApprovalStatus;

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Integer getNEnquiryId() {
        return nEnquiryId;
    }

    public void setNEnquiryId(Integer nEnquiryId) {
        this.nEnquiryId = nEnquiryId;
    }

    public String getWHIREnqNo() {
        return wHIREnqNo;
    }

    public void setWHIREnqNo(String wHIREnqNo) {
        this.wHIREnqNo = wHIREnqNo;
    }

    public String getSWarehouseCode() {
        return sWarehouseCode;
    }

    public void setSWarehouseCode(String sWarehouseCode) {
        this.sWarehouseCode = sWarehouseCode;
    }

    public String getSWarehouseName() {
        return sWarehouseName;
    }

    public void setSWarehouseName(String sWarehouseName) {
        this.sWarehouseName = sWarehouseName;
    }

    public String getSWarehouseType() {
        return sWarehouseType;
    }

    public void setSWarehouseType(String sWarehouseType) {
        this.sWarehouseType = sWarehouseType;
    }

    public String getSWarehouseAddress() {
        return sWarehouseAddress;
    }

    public void setSWarehouseAddress(String sWarehouseAddress) {
        this.sWarehouseAddress = sWarehouseAddress;
    }

    public String getSBankName() {
        return sBankName;
    }

    public void setSBankName(String sBankName) {
        this.sBankName = sBankName;
    }

    public String getSBranch() {
        return sBranch;
    }

    public void setSBranch(String sBranch) {
        this.sBranch = sBranch;
    }

    public String getClinetCode() {
        return clinetCode;
    }

    public void setClinetCode(String clinetCode) {
        this.clinetCode = clinetCode;
    }

    public String getClinetName() {
        return clinetName;
    }

    public void setClinetName(String clinetName) {
        this.clinetName = clinetName;
    }

    public String getAssignmentDate() {
        return assignmentDate;
    }

    public void setAssignmentDate(String assignmentDate) {
        this.assignmentDate = assignmentDate;
    }

    public Integer getNcriticalCommodity() {
        return ncriticalCommodity;
    }

    public void setNcriticalCommodity(Integer ncriticalCommodity) {
        this.ncriticalCommodity = ncriticalCommodity;
    }
    /**
     * The JSON key WHIRID differs from both the field name wHIREId and the WHIREnqNo key above.
     * Only the annotation ties this value to its key.
     */
    @SerializedName("WHIRID")
    @Expose
    private String wHIREId;

    public String getwHIREId() {
        return wHIREId;
    }

    public void setwHIREId(String wHIREId) {
        this.wHIREId = wHIREId;
    }
}
