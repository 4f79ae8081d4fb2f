/*
 * Holds a CADNo string and a CommodityName string as a Serializable pair with plain accessors.
 * Neither value is checked, so both may be null.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCadList implements Serializable
{
    private String CADNo;
    private String CommodityName;

    public String getCADNo() {
        return CADNo;
    }

    /**
     * this is required here because the parameter CADNo has the same name as the field.
     */
    public void setCADNo(String CADNo) {
        this.CADNo = CADNo;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }
}
