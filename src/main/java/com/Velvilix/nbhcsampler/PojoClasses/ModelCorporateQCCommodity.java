/*
 * Describes one commodity choice as id and name text pairs for the commodity itself, its grade,
 * processing and variety, plus a separate new commodity entry. Each field is set and read through
 * its own accessor, with no check that an id matches its name and no null handling, so unset
 * fields read back as null. Accessor order differs from field order, which has no effect on
 * behaviour.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCCommodity implements Serializable {

    /**
     * CommodityCode and NewCommodityId are separate fields; setting one never changes the other,
     * so a caller that needs both must set both.
     */
    private String CommodityCode;
    private String CommodityName;
    /**
     * Grade, processing and variety each come as an id and a name; the class stores whatever
     * combination it is given.
     */
    private String GradeId;
    private String GradeName;
    private String ProcessingId;
    private String ProcessingName;
    private String VarietyId;
    private String VarietyName;
    private String NewCommodityId;
    private String NewCommodityName;

    public String getNewCommodityId() {
        return NewCommodityId;
    }

    public void setNewCommodityId(String newCommodityId) {
        NewCommodityId = newCommodityId;
    }

    public String getNewCommodityName() {
        return NewCommodityName;
    }

    public void setNewCommodityName(String newCommodityName) {
        NewCommodityName = newCommodityName;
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

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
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
}
