/*
 * Wraps one sample distribution value as a package-visible String with a plain getter and setter;
 * the value is null until set.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelSampleDistribution implements Serializable {

    String SampleDistribution;

    public String getSampleDistribution() {
        return SampleDistribution;
    }

    public void setSampleDistribution(String sampleDistribution) {
        SampleDistribution = sampleDistribution;
    }
}
