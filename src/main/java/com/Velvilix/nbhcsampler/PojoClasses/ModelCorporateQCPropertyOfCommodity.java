/*
 * Links one property, by id and name, to a commodity code, all held as serializable Strings behind
 * plain accessors.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCPropertyOfCommodity implements Serializable {
    private String PropertyId;
    private String PropertyName;

    public String getPropertyId() {
        return PropertyId;
    }

    public void setPropertyId(String propertyId) {
        PropertyId = propertyId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getCommodityCode() {
        return CommodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        CommodityCode = commodityCode;
    }

    /**
     * Declared after the accessors that use it; field order within a Java class has no effect, so
     * this behaves like the other fields.
     */
    private String CommodityCode;

}
