/*
 * Holds one attendance record as plain String fields, each with a getter and setter that store and
 * return the value untouched. Nothing is parsed or checked, and unset fields read as null. Unlike
 * the Gson-mapped classes beside it, it carries no JSON annotations. It implements Serializable so
 * whole instances can go through Java serialization.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and bytes written under the old shape then fail to read
 * back with InvalidClassException.
 */
public class AttendanceDetails implements Serializable {

    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly without going through the accessors.
     */
    String nBussinessID;

    public String getQcId() {
        return QcId;
    }

    public void setQcId(String qcId) {
        QcId = qcId;
    }

    /**
     * QcId is declared after getQcId and setQcId, which Java allows. The setter can assign QcId
     * without this because its parameter qcId differs in case.
     */
    String sType;
    String QcId;
    String sClientCode;
    String sAddress;
    String sClientName;
    String sORemark;

    public String getsAttendanceOutDateTime() {
        return sAttendanceOutDateTime;
    }

    public void setsAttendanceOutDateTime(String sAttendanceOutDateTime) {
        this.sAttendanceOutDateTime = sAttendanceOutDateTime;
    }

    String sAttendanceOutDateTime;
    String sWarehouseCode;

    public String getEnquiry() {
        return Enquiry;
    }

    public void setEnquiry(String enquiry) {
        Enquiry = enquiry;
    }

    String Enquiry;

    public String getnBussinessID() {
        return nBussinessID;
    }

    public void setnBussinessID(String nBussinessID) {
        this.nBussinessID = nBussinessID;
    }

    public String getnLatitude() {
        return nLatitude;
    }

    public void setnLatitude(String nLatitude) {
        this.nLatitude = nLatitude;
    }

    public String getnLongitude() {
        return nLongitude;
    }

    public void setnLongitude(String nLongitude) {
        this.nLongitude = nLongitude;
    }

    public String getnSamplingID() {
        return nSamplingID;
    }

    public void setnSamplingID(String nSamplingID) {
        this.nSamplingID = nSamplingID;
    }

    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getsAttendanceRefCode() {
        return sAttendanceRefCode;
    }

    public void setsAttendanceRefCode(String sAttendanceRefCode) {
        this.sAttendanceRefCode = sAttendanceRefCode;
    }

    public String getsClientCode() {
        return sClientCode;
    }

    public void setsClientCode(String sClientCode) {
        this.sClientCode = sClientCode;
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

    public String getsIMEI() {
        return sIMEI;
    }

    public void setsIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public String getsMessage() {
        return sMessage;
    }

    public void setsMessage(String sMessage) {
        this.sMessage = sMessage;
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

    public String getsRemarks() {
        return sRemarks;
    }

    public void setsRemarks(String sRemarks) {
        this.sRemarks = sRemarks;
    }

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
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

    public String getsAttendanceDateTime() {
        return sAttendanceDateTime;
    }

    public void setsAttendanceDateTime(String sAttendanceDateTime) {
        this.sAttendanceDateTime = sAttendanceDateTime;
    }

    /**
     * The coordinates are Strings, so a caller needing numbers must parse them. Double.parseDouble
     * throws NullPointerException on an unset field and NumberFormatException on non-numeric text.
     */
    String nLatitude;
    String nLongitude;
    String nSamplingID;
    String sAttendanceRefCode;
    String sExtraRemark;
    String sIMEI;
    String sMessage;
    String sRemarks;

    /**
     * sAttendanceDateTime and sAttendanceOutDateTime are free text with no format enforced here.
     * Any ordering check or duration between them is left to callers after they parse both.
     */
    String sAttendanceDateTime;
    String sRefCode;
    String sWarehouseName;
}
