/*
 * Holds one sampler assignment record as plain text: identifiers and names for the sampler,
 * enquiry, warehouse, client, commodity, state and cluster, plus sampler type, client type,
 * status, a tentative sampling date and a count. Each value is a String that a matching setter
 * assigns unchanged and a getter returns unchanged, with no checks or conversion, so a field stays
 * null until its setter runs. Because the class implements Serializable and holds only Strings, a
 * filled instance can be written out whole with standard Java serialization.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateDetails implements Serializable {
    private String SamplerId;

    private String BusinessType;

    private String CommodityName;

    private String EnquiryNo;

    /**
     * WareHouseCode and WareHouseName are separate fields, and so are ClientCode and ClientName;
     * nothing here keeps a code and its name consistent, so a caller that changes one must set the
     * other too.
     */
    private String WareHouseCode;

    private String WareHouseName;

    private String ClientCode;

    private String ClientName;

    private String SamplerType;

    /**
     * Kept as text exactly as supplied, with no date parsing or format check, so comparing or
     * sorting these values needs the caller to parse them first.
     */
    private String TentativeDateOfSampling;

    private String StateName;

    private String ClusterName;

    private String ClientType;

    /**
     * Status is free text; no set of allowed values is enforced, so any String, including null, is
     * accepted.
     */
    private String Status;
    /**
     * Unlike the other fields this one starts lowercase, giving the accessors getCount and
     * setCount; the number is held as a String, so a value such as "3" must be parsed before any
     * arithmetic.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSamplerId() {
        return SamplerId;
    }

    public void setSamplerId(String samplerId) {
        SamplerId = samplerId;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public String getEnquiryNo() {
        return EnquiryNo;
    }

    public void setEnquiryNo(String enquiryNo) {
        EnquiryNo = enquiryNo;
    }

    public String getWareHouseCode() {
        return WareHouseCode;
    }

    public void setWareHouseCode(String wareHouseCode) {
        WareHouseCode = wareHouseCode;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getClientCode() {
        return ClientCode;
    }

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getSamplerType() {
        return SamplerType;
    }

    public void setSamplerType(String samplerType) {
        SamplerType = samplerType;
    }

    public String getTentativeDateOfSampling() {
        return TentativeDateOfSampling;
    }

    public void setTentativeDateOfSampling(String tentativeDateOfSampling) {
        TentativeDateOfSampling = tentativeDateOfSampling;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getClusterName() {
        return ClusterName;
    }

    public void setClusterName(String clusterName) {
        ClusterName = clusterName;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
