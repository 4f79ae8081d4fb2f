/*
 * Collects one quality check record as text: enquiry, sampler, QC id and status, warehouse and
 * client, commodity with its new name, variety, processing and grade, vehicle and document
 * numbers, bag counts, weights, remarks, dates and several photos with their names. Every field is
 * a String with its own getter and setter, each setter assigns its argument unchanged, and no
 * field is computed from another, so the caller must set every value it later reads and unset
 * fields stay null. Fields and accessors are interleaved in no fixed order, which does not change
 * behaviour. Because the class implements Serializable and holds only Strings, a filled instance
 * can be serialized whole.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelQcDetails implements Serializable {


    /**
     * The underscore carries into both accessor names, getPurpose_Sampling and
     * setPurpose_Sampling, so callers must use that spelling.
     */
    private String Purpose_Sampling;


    /**
     * These accessors come before the SamplerId declaration below; Java resolves the field
     * regardless of declaration order.
     */
    public String getSamplerId() {
        return SamplerId;
    }

    public void setSamplerId(String samplerId) {
        SamplerId = samplerId;
    }


    /**
     * No field is required: an instance with EnquiryNo still null is as acceptable to this class
     * as a complete one, so any check that identifiers are present belongs to the code that fills
     * or reads the object.
     */
    private String EnquiryNo;
    private String SamplerId;
    /**
     * WeighmentSlipNo is separate from the weighbridge fields below; choosing a weighbridge does
     * not fill in a slip number.
     */
    private String WeighmentSlipNo;

    /**
     * WeighbridgeId and WeighbridgeName are stored independently, so a caller that changes the id
     * must also set the matching name or the two will disagree.
     */
    private String WeighbridgeId;

    private String WeighbridgeName;

    public String getWeighbridgeId() {
        return WeighbridgeId;
    }

    public void setWeighbridgeId(String weighbridgeId) {
        WeighbridgeId = weighbridgeId;
    }

    public String getWeighbridgeName() {
        return WeighbridgeName;
    }

    public void setWeighbridgeName(String weighbridgeName) {
        WeighbridgeName = weighbridgeName;
    }

    /**
     * The setter's parameter has the same name as this field, so it assigns through this.GRNNo;
     * without the prefix the parameter would be assigned to itself. Every setter here whose
     * parameter matches its field exactly uses the same prefix.
     */
    private String GRNNo;

    public String getGRNNo() {
        return GRNNo;
    }

    public void setGRNNo(String GRNNo) {
        this.GRNNo = GRNNo;
    }

    public String getCadNo() {
        return CadNo;
    }

    public void setCadNo(String cadNo) {
        CadNo = cadNo;
    }

    /**
     * CadNo and remark share one declaration but are independent fields; CODCADNo below is yet
     * another field, so setting CadNo leaves CODCADNo unchanged.
     */
    private String CadNo, remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEnquiryNo(String enquiryNo) {
        EnquiryNo = enquiryNo;
    }

    /**
     * Each photo appears as two fields, for example CommodityPhoto for the photo value and
     * CommodityPhotoName for its name; the setter of one never touches the other, so both must be
     * set to keep a pair consistent.
     */
    public String getCommodityPhotoName() {
        return CommodityPhotoName;
    }

    public void setCommodityPhotoName(String commodityPhotoName) {
        CommodityPhotoName = commodityPhotoName;
    }

    public String getFrontPhotoName() {
        return frontPhotoName;
    }

    public void setFrontPhotoName(String frontPhotoName) {
        this.frontPhotoName = frontPhotoName;
    }

    public String getTopPhotoName() {
        return topPhotoName;
    }


    public void setTopPhotoName(String topPhotoName) {
        this.topPhotoName = topPhotoName;
    }

    private String CommodityPhotoName;
    private String frontPhotoName;
    private String topPhotoName;
    private String CODCADNo;

    /**
     * QCStatus, CreatedDate and ModifiedDate, like acceptDate further down, are plain text: no
     * status validation, date parsing or automatic timestamping happens here, so ModifiedDate
     * changes only when setModifiedDate is called.
     */
    private String QCStatus;
    private String CreatedDate;
    private String ModifiedDate;

    public String getCODCADNo() {
        return CODCADNo;
    }

    public void setCODCADNo(String CODCADNo) {
        this.CODCADNo = CODCADNo;
    }

    /**
     * CommodityCode, CommodityName and NewCommodityName are three independent fields; setting the
     * code does not look up or change either name.
     */
    private String CommodityCode;


    private String QCId;

    private String WarehouseCode;

    /**
     * The WarehouseCode setter sits here while its getter is further down; Warehouse below is a
     * separate field, so the code and that value can differ if only one is set.
     */
    public void setWarehouseCode(String warehouseCode) {
        WarehouseCode = warehouseCode;
    }

    /**
     * ClientCode and Client are stored separately in the same way as WarehouseCode and Warehouse.
     */
    private String ClientCode;
    private String Warehouse;
    private String Client;
    /**
     * BusunessType is used as spelled, giving the accessors getBusunessType and setBusunessType.
     */
    private String BusunessType;
    /**
     * GradeId pairs with GradName further down; the two are set independently and no lookup ties
     * one to the other.
     */
    private String GradeId;

    public String getEnquiryNo() {
        return EnquiryNo;
    }

    public String getQCStatus() {
        return QCStatus;
    }

    public void setQCStatus(String QCStatus) {
        this.QCStatus = QCStatus;
    }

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

    public String getQCId() {
        return QCId;
    }

    public void setQCId(String QCId) {
        this.QCId = QCId;
    }

    public String getClientCode() {
        return ClientCode;
    }

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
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

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }

    /**
     * Variety and processing each come as a name and an id field, like the grade pair, and all
     * four are set independently.
     */
    private String NewCommodityName;
    private String VarietyName;
    private String VarietyId;
    private String ProcessingName;
    private String ProcessingId;
    private String GradName;


    private String CommodityName;
    private String VehicleNo;
    private String ClientRepresentativeName;
    /**
     * CommodityPhoto, frontPhoto and topPhoto are each paired with a name field declared earlier;
     * their getters return exactly what was last set, or null.
     */
    private String CommodityPhoto;
    private String frontPhoto;
    private String topPhoto;
    private String BrokerName;
    private String SupplierName;

    private String ChallanNo;

    private String GateNo;
    private String Chamber;
    private String StackNo;
    /**
     * NoOfBags and NoOfBagsRejected are counts held as text, so values such as "100" bags with "5"
     * rejected must be parsed before any arithmetic, and this class never derives an accepted
     * count from them.
     */
    private String NoOfBags;
    private String NoOfBagsRejected;
    private String RejectionRemark;
    /**
     * Weights are text too and none is derived from another: after setGrossWT("1000") and
     * setTareWT("20"), getNetWT() still returns null until setNetWT is called, and the GunnyBags
     * variants behave the same way.
     */
    private String GrossWT;
    private String GrossWTGunnyBags;
    private String TareWT;
    private String TareWTGunnyBags;
    private String NetWT;
    private String NetWTGunnyBags;
    /**
     * Avgbagize is stored as given and is not computed from the net weight and bag count; its
     * accessors are getAvgbagize and setAvgbagize.
     */
    private String Avgbagize;
    /**
     * The cdd, lorry receipt, weigh slip, challan invoice and gate pass entries each have a photo
     * field and a separate _name field, declared in pairs, and the accessors keep the underscores,
     * as in getCdd_photo_name.
     */
    private String cdd_photo, cdd_photo_name;
    /**
     * BagType and finalReamrk share a declaration but are independent; finalReamrk is also
     * separate from remark and RejectionRemark, so each remark must be set through its own setter.
     */
    private String BagType, finalReamrk;
    private String acceptDate;

    /**
     * The lorry receipt accessors use the field names with their underscores, so callers reach
     * them as getLorry_reciept_photo and getLorry_reciept_photo_name.
     */
    public String getLorry_reciept_photo() {
        return lorry_reciept_photo;
    }

    public void setLorry_reciept_photo(String lorry_reciept_photo) {
        this.lorry_reciept_photo = lorry_reciept_photo;
    }

    public String getLorry_reciept_photo_name() {
        return lorry_reciept_photo_name;
    }

    public void setLorry_reciept_photo_name(String lorry_reciept_photo_name) {
        this.lorry_reciept_photo_name = lorry_reciept_photo_name;
    }

    private String lorry_reciept_photo, lorry_reciept_photo_name;

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    /**
     * This photo pair is independent of WeighmentSlipNo, which holds the slip number; setting
     * either one leaves the other untouched.
     */
    public String getWeigh_slip_photo() {
        return weigh_slip_photo;
    }

    public void setWeigh_slip_photo(String weigh_slip_photo) {
        this.weigh_slip_photo = weigh_slip_photo;
    }

    public String getWeigh_slip_photo_name() {
        return weigh_slip_photo_name;
    }

    public void setWeigh_slip_photo_name(String weigh_slip_photo_name) {
        this.weigh_slip_photo_name = weigh_slip_photo_name;
    }

    /**
     * The challan invoice photo pair is separate from ChallanNo; recording the number does not set
     * any photo field.
     */
    public String getChallan_invoice_photo() {
        return challan_invoice_photo;
    }

    public void setChallan_invoice_photo(String challan_invoice_photo) {
        this.challan_invoice_photo = challan_invoice_photo;
    }

    public String getChallan_invoice_photo_name() {
        return challan_invoice_photo_name;
    }

    public void setChallan_invoice_photo_name(String challan_invoice_photo_name) {
        this.challan_invoice_photo_name = challan_invoice_photo_name;
    }

    private String weigh_slip_photo, weigh_slip_photo_name;
    private String challan_invoice_photo, challan_invoice_photo_name;

    /**
     * The gate pass photo fields are likewise independent of GateNo.
     */
    public String getGate_pass_photo() {
        return gate_pass_photo;
    }

    public void setGate_pass_photo(String gate_pass_photo) {
        this.gate_pass_photo = gate_pass_photo;
    }

    public String getGate_pass_photo_name() {
        return gate_pass_photo_name;
    }

    public void setGate_pass_photo_name(String gate_pass_photo_name) {
        this.gate_pass_photo_name = gate_pass_photo_name;
    }

    private String gate_pass_photo, gate_pass_photo_name;


    public String getCdd_photo() {
        return cdd_photo;
    }

    public void setCdd_photo(String cdd_photo) {
        this.cdd_photo = cdd_photo;
    }

    public String getCdd_photo_name() {
        return cdd_photo_name;
    }

    public void setCdd_photo_name(String cdd_photo_name) {
        this.cdd_photo_name = cdd_photo_name;
    }

    public String getFinalReamrk() {
        return finalReamrk;
    }

    public void setFinalReamrk(String finalReamrk) {
        this.finalReamrk = finalReamrk;
    }


    /**
     * Returns only what setNewCommodityName stored and does not fall back to CommodityName when
     * that is null.
     */
    public String getNewCommodityName() {
        return NewCommodityName;
    }

    public void setNewCommodityName(String newCommodityName) {
        NewCommodityName = newCommodityName;
    }

    public String getWarehouseCode() {
        return WarehouseCode;
    }


    /**
     * No other field is updated along with NewCommodityId, so this getter returns null until
     * setNewCommodityId runs.
     */
    public String getNewCommodityId() {
        return NewCommodityId;
    }

    public void setNewCommodityId(String newCommodityId) {
        NewCommodityId = newCommodityId;
    }

    private String NewCommodityId;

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

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getClientRepresentativeName() {
        return ClientRepresentativeName;
    }

    public void setClientRepresentativeName(String clientRepresentativeName) {
        ClientRepresentativeName = clientRepresentativeName;
    }

    public String getCommodityPhoto() {
        return CommodityPhoto;
    }

    public void setCommodityPhoto(String commodityPhoto) {
        CommodityPhoto = commodityPhoto;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public String getTopPhoto() {
        return topPhoto;
    }

    public void setTopPhoto(String topPhoto) {
        this.topPhoto = topPhoto;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getWeighmentSlipNo() {
        return WeighmentSlipNo;
    }

    public void setWeighmentSlipNo(String weighmentSlipNo) {
        WeighmentSlipNo = weighmentSlipNo;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public String getGateNo() {
        return GateNo;
    }

    public void setGateNo(String gateNo) {
        GateNo = gateNo;
    }

    public String getChamber() {
        return Chamber;
    }

    public void setChamber(String chamber) {
        Chamber = chamber;
    }

    /**
     * StackNo and Chamber hold text exactly as given; nothing here checks that the stack belongs
     * to the chamber.
     */
    public String getStackNo() {
        return StackNo;
    }

    public void setStackNo(String stackNo) {
        StackNo = stackNo;
    }

    public String getNoOfBags() {
        return NoOfBags;
    }

    public void setNoOfBags(String noOfBags) {
        NoOfBags = noOfBags;
    }

    public String getNoOfBagsRejected() {
        return NoOfBagsRejected;
    }

    public void setNoOfBagsRejected(String noOfBagsRejected) {
        NoOfBagsRejected = noOfBagsRejected;
    }

    public String getRejectionRemark() {
        return RejectionRemark;
    }

    /**
     * RejectionRemark is stored independently of NoOfBagsRejected, so a remark can be present
     * while the rejected count is "0" or null.
     */
    public void setRejectionRemark(String rejectionRemark) {
        RejectionRemark = rejectionRemark;
    }

    public String getGrossWT() {
        return GrossWT;
    }

    public void setGrossWT(String grossWT) {
        GrossWT = grossWT;
    }

    public String getGrossWTGunnyBags() {
        return GrossWTGunnyBags;
    }

    public void setGrossWTGunnyBags(String grossWTGunnyBags) {
        GrossWTGunnyBags = grossWTGunnyBags;
    }

    public String getTareWT() {
        return TareWT;
    }

    public void setTareWT(String tareWT) {
        TareWT = tareWT;
    }

    public String getTareWTGunnyBags() {
        return TareWTGunnyBags;
    }

    public void setTareWTGunnyBags(String tareWTGunnyBags) {
        TareWTGunnyBags = tareWTGunnyBags;
    }

    public String getNetWT() {
        return NetWT;
    }

    public void setNetWT(String netWT) {
        NetWT = netWT;
    }

    public String getNetWTGunnyBags() {
        return NetWTGunnyBags;
    }

    public void setNetWTGunnyBags(String netWTGunnyBags) {
        NetWTGunnyBags = netWTGunnyBags;
    }

    public String getAvgbagize() {
        return Avgbagize;
    }

    public void setAvgbagize(String avgbagize) {
        Avgbagize = avgbagize;
    }

    /**
     * Like every other field in this class, BagType is null on a new instance.
     */
    public String getBagType() {
        return BagType;
    }

    public void setBagType(String bagType) {
        BagType = bagType;
    }
}
