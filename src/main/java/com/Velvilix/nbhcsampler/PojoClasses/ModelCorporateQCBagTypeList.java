/*
 * Wraps a single bag type value as a serializable String, set and read through a plain getter and
 * setter.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCBagTypeList implements Serializable {
    private String BagType;

    public String getBagType() {
        return BagType;
    }

    public void setBagType(String bagType) {
        BagType = bagType;
    }
}
