/*
 * Holds one sampling record as a Serializable set of String fields, each with a plain getter and
 * setter and no validation or conversion. Many values come in pairs: a display name beside its id
 * or code (LabName with LabId, VarietyName with VarietyId, CommodityName with CommodityCode), or a
 * photo field beside its matching Name field. Each setter changes only its own field, so callers
 * must set both halves of a pair themselves. Counts, dates and status values are also kept as text
 * and must be parsed by whoever reads them.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

/**
 * This class declares no serialVersionUID either. Any change to its field list alters the derived
 * id and stops older serialized copies from loading.
 */
public class ModelCHRDetails implements Serializable {

    /**
     * Fields begin with capital letters, so setters such as setClientCode assign without this. The
     * lower-case parameter names do not shadow the fields.
     */
    private String SamplerId;
    private String ClientCode;
    private String Chamber;
    private String StackNo;
    private String EnquiryNo;
    /**
     * The name BusunessType is used the same way in the field and both accessors. Anything that
     * finds this value by field name, such as reflection or a serializer keyed on field names,
     * must use this exact spelling.
     */
    private String BusunessType;

    public String getNoOfBagsSelectdForSampling() {
        return NoOfBagsSelectdForSampling;
    }

    public void setNoOfBagsSelectdForSampling(String noOfBagsSelectdForSampling) {
        NoOfBagsSelectdForSampling = noOfBagsSelectdForSampling;
    }

    /**
     * This count is held as a String. Integer.parseInt throws NumberFormatException when it is
     * null, empty or non-numeric, so check the value before converting it; the same applies to
     * NoOfSamples.
     */
    private String NoOfBagsSelectdForSampling;

    public String getLotNo() {
        return LotNo;
    }

    public void setLotNo(String lotNo) {
        LotNo = lotNo;
    }

    public String getSealNo() {
        return SealNo;
    }

    public void setSealNo(String sealNo) {
        SealNo = sealNo;
    }

    public String getSampleQunatityInEach() {
        return SampleQunatityInEach;
    }

    public void setSampleQunatityInEach(String sampleQunatityInEach) {
        SampleQunatityInEach = sampleQunatityInEach;
    }

    public String getQtyType() {
        return QtyType;
    }

    public void setQtyType(String qtyType) {
        QtyType = qtyType;
    }

    public String getNoOfSamples() {
        return NoOfSamples;
    }

    public void setNoOfSamples(String noOfSamples) {
        NoOfSamples = noOfSamples;
    }

    public String getSampleDistribution() {
        return SampleDistribution;
    }

    public void setSampleDistribution(String sampleDistribution) {
        SampleDistribution = sampleDistribution;
    }

    public String getSealState() {
        return SealState;
    }

    public void setSealState(String sealState) {
        SealState = sealState;
    }

    public String getBagState() {
        return BagState;
    }

    public void setBagState(String bagState) {
        BagState = bagState;
    }

    public String getIdenticalControl() {
        return IdenticalControl;
    }

    public void setIdenticalControl(String identicalControl) {
        IdenticalControl = identicalControl;
    }

    public String getLabName() {
        return LabName;
    }

    public void setLabName(String labName) {
        LabName = labName;
    }

    public String getLabId() {
        return LabId;
    }

    public void setLabId(String labId) {
        LabId = labId;
    }

    public String getSamplePhoto() {
        return SamplePhoto;
    }

    public void setSamplePhoto(String samplePhoto) {
        SamplePhoto = samplePhoto;
    }

    public String getSamplePhotoName() {
        return SamplePhotoName;
    }

    public void setSamplePhotoName(String samplePhotoName) {
        SamplePhotoName = samplePhotoName;
    }

    public String getSignaturePhoto() {
        return SignaturePhoto;
    }

    public void setSignaturePhoto(String signaturePhoto) {
        SignaturePhoto = signaturePhoto;
    }

    public String getSignaturePhotoName() {
        return SignaturePhotoName;
    }

    public void setSignaturePhotoName(String signaturePhotoName) {
        SignaturePhotoName = signaturePhotoName;
    }

    private String LotNo;
    private String SealNo;
    private String SampleQunatityInEach;
    private String QtyType;
    private String NoOfSamples;
    private String SampleDistribution;
    private String SealState;
    private String BagState;
    private String IdenticalControl;
    private String LabName;
    private String LabId;
    /**
     * SamplePhoto, SignaturePhoto and CommodityPhoto hold their values as Strings, separate from
     * their Name fields. Nothing here checks that a photo and its name belong together.
     */
    private String SamplePhoto;
    private String SamplePhotoName;
    private String SignaturePhoto;
    private String SignaturePhotoName;

    public String getCadNo() {
        return CadNo;
    }

    public void setCadNo(String cadNo) {
        CadNo = cadNo;
    }

    private String CadNo;

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * CreatedDate and ModifiedDate are free text with no format enforced. No setter updates
     * ModifiedDate when other fields change; callers must set it themselves.
     */
    private String CreatedDate;
    private String ModifiedDate;

    public String getQcid() {
        return qcid;
    }

    public void setQcid(String qcid) {
        // this.qcid is required because the parameter has the same name as the field. Without it
        // the assignment would only change the parameter.
        this.qcid = qcid;
    }

    private String qcid;
    /**
     * The underscore in radio_qc is kept in getRadio_qc and setRadio_qc. Code that looks up this
     * value by property name must use the same spelling.
     */
    private String radio_qc;

    public String getRadio_qc() {
        return radio_qc;
    }

    public void setRadio_qc(String radio_qc) {
        this.radio_qc = radio_qc;
    }

    public String getCommodityPhotoName() {
        return CommodityPhotoName;
    }

    public void setCommodityPhotoName(String commodityPhotoName) {
        CommodityPhotoName = commodityPhotoName;
    }

    public String getCommodityPhoto() {
        return CommodityPhoto;
    }

    public void setCommodityPhoto(String commodityPhoto) {
        CommodityPhoto = commodityPhoto;
    }

    private String CommodityPhoto;
    private String CommodityPhotoName;

    public String getQCStatus() {
        return QCStatus;
    }

    public void setQCStatus(String QCStatus) {
        // The parameter QCStatus shadows the field of the same name, so this is required for the
        // value to be stored.
        this.QCStatus = QCStatus;
    }

    private String QCStatus;

    public String getClientCode() {
        return ClientCode;
    }

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
    }

    public String getChamber() {
        return Chamber;
    }

    public void setChamber(String chamber) {
        Chamber = chamber;
    }

    public String getStackNo() {
        return StackNo;
    }

    public void setStackNo(String stackNo) {
        StackNo = stackNo;
    }

    public String getEnquiryNo() {
        return EnquiryNo;
    }

    public void setEnquiryNo(String enquiryNo) {
        EnquiryNo = enquiryNo;
    }

    public String getBusunessType() {
        return BusunessType;
    }

    public void setBusunessType(String busunessType) {
        BusunessType = busunessType;
    }

    public String getPurpose_Sampling() {
        return Purpose_Sampling;
    }

    public void setPurpose_Sampling(String purpose_Sampling) {
        Purpose_Sampling = purpose_Sampling;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getWarehouseCode() {
        return WarehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        WarehouseCode = warehouseCode;
    }

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }

    public String getNewCommodityName() {
        return NewCommodityName;
    }

    public void setNewCommodityName(String newCommodityName) {
        NewCommodityName = newCommodityName;
    }

    public String getNewCommodityId() {
        return NewCommodityId;
    }

    public void setNewCommodityId(String newCommodityId) {
        NewCommodityId = newCommodityId;
    }

    public String getVarietyName() {
        return VarietyName;
    }

    public void setVarietyName(String varietyName) {
        VarietyName = varietyName;
    }

    public String getVarietyId() {
        return VarietyId;
    }

    public void setVarietyId(String varietyId) {
        VarietyId = varietyId;
    }

    public String getProcessingName() {
        return ProcessingName;
    }

    public void setProcessingName(String processingName) {
        ProcessingName = processingName;
    }

    public String getProcessingId() {
        return ProcessingId;
    }

    public void setProcessingId(String processingId) {
        ProcessingId = processingId;
    }

    public String getGradName() {
        return GradName;
    }

    public void setGradName(String gradName) {
        GradName = gradName;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getCommodityCode() {
        return CommodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        CommodityCode = commodityCode;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    private String Purpose_Sampling;
    private String Warehouse;
    private String WarehouseCode;
    private String Client;
    private String NewCommodityName;
    private String NewCommodityId;
    private String VarietyName;
    private String VarietyId;
    private String ProcessingName;
    private String ProcessingId;
    /**
     * GradName pairs with GradeId even though the two prefixes differ. Search for both spellings
     * when tracing grade data through the code.
     */
    private String GradName;
    private String GradeId;
    private String CommodityCode;
    /**
     * CommodityName and CommodityCode form one pair, and NewCommodityName and NewCommodityId form
     * a separate one. Setting one pair never changes the other.
     */
    private String CommodityName;

    public String getSamplerId() {
        return SamplerId;
    }

    public void setSamplerId(String samplerId) {
        SamplerId = samplerId;
    }
}
