/*
 * Carries one attendance record as public fields with matching getters and setters that only read
 * or write the field they name. There is no constructor, validation or derived value: a new
 * instance has 0 for the int ids, 0.0 for latitude and longitude, and null for every String until
 * a caller fills them, either through the setters or by direct field access.
 */
package com.Velvilix.nbhcsampler.PostData;

public class AttendanceDetails_New {

    /**
     * dAttDatetime is plain text, and this class neither parses it nor checks its format.
     */
    public String dAttDatetime;
    /**
     * nBussinessID and nSamplingID read as 0 when never set, and their setters accept any int.
     */
    public int nBussinessID;
    public int nSamplingID;
    public String sRemarks;
    /**
     * Latitude and longitude are primitive doubles with no range check. An unset pair reads as
     * 0.0, 0.0, which cannot be told apart from a real position at those coordinates, and a value
     * such as 200.0 is stored unchanged.
     */
    public double nLatitude;
    public double nLongitude;
    public String sWarehouseCode;
    public String sWarehouseName;
    public String sClientCode;
    public String sAddress;
    public String sIMEI;
    public String sORemark;
    /**
     * sRefCode and sAttendanceRefCode are separate fields, so setting one leaves the other
     * unchanged.
     */
    public String sRefCode;
    public String sType;
    public String sClientName;
    public String sExtraRemark;
    public String sAttendanceRefCode;
    public String sMessage;

    public String getdAttDatetime() {
        return dAttDatetime;
    }

    public void setdAttDatetime(String dAttDatetime) {
        this.dAttDatetime = dAttDatetime;
    }

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getsIMEI() {
        return sIMEI;
    }

    public void setsIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public String getsWarehouseCode() {
        return sWarehouseCode;
    }

    public void setsWarehouseCode(String sWarehouseCode) {
        this.sWarehouseCode = sWarehouseCode;
    }

    public String getsWarehouseName() {
        return sWarehouseName;
    }

    public void setsWarehouseName(String sWarehouseName) {
        this.sWarehouseName = sWarehouseName;
    }

    public String getsClientCode() {
        return sClientCode;
    }

    public void setsClientCode(String sClientCode) {
        this.sClientCode = sClientCode;
    }

    /**
     * The accessor keeps the field's spelling and lowercase prefix, so callers must use
     * getnBussinessID exactly.
     */
    public int getnBussinessID() {
        return nBussinessID;
    }

    public void setnBussinessID(int nBussinessID) {
        this.nBussinessID = nBussinessID;
    }

    public int getnSamplingID() {
        return nSamplingID;
    }

    public void setnSamplingID(int nSamplingID) {
        this.nSamplingID = nSamplingID;
    }

    public String getsRemarks() {
        return sRemarks;
    }

    public void setsRemarks(String sRemarks) {
        this.sRemarks = sRemarks;
    }

    public double getnLatitude() {
        return nLatitude;
    }

    public void setnLatitude(double nLatitude) {
        this.nLatitude = nLatitude;
    }

    public double getnLongitude() {
        return nLongitude;
    }

    public void setnLongitude(double nLongitude) {
        this.nLongitude = nLongitude;
    }

    public String getsORemark() {
        return sORemark;
    }

    public void setsORemark(String sORemark) {
        this.sORemark = sORemark;
    }

    public String getsRefCode() {
        return sRefCode;
    }

    public void setsRefCode(String sRefCode) {
        this.sRefCode = sRefCode;
    }

    public String getsClientName() {
        return sClientName;
    }

    public void setsClientName(String sClientName) {
        this.sClientName = sClientName;
    }

    public String getsExtraRemark() {
        return sExtraRemark;
    }

    public void setsExtraRemark(String sExtraRemark) {
        this.sExtraRemark = sExtraRemark;
    }

    public String getsAttendanceRefCode() {
        return sAttendanceRefCode;
    }

    public void setsAttendanceRefCode(String sAttendanceRefCode) {
        this.sAttendanceRefCode = sAttendanceRefCode;
    }

    public String getsMessage() {
        return sMessage;
    }

    public void setsMessage(String sMessage) {
        this.sMessage = sMessage;
    }
}
