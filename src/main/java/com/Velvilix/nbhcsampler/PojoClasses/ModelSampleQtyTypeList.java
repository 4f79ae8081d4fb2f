/*
 * Wraps one sample quantity type as a String, stored and returned unchanged, with the field also
 * visible within the package.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelSampleQtyTypeList implements Serializable {

    String SampleQtyType;

    public String getSampleQtyType() {
        return SampleQtyType;
    }

    public void setSampleQtyType(String sampleQtyType) {
        SampleQtyType = sampleQtyType;
    }
}
