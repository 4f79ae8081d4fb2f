/*
 * Wraps one identical control sample value as a String; the field has no access modifier, so
 * classes in this package can also read or write it directly.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelIdenticalControlSampleList implements Serializable {

    String IdenticalControlSample;

    public String getIdenticalControlSample() {
        return IdenticalControlSample;
    }

    public void setIdenticalControlSample(String identicalControlSample) {
        IdenticalControlSample = identicalControlSample;
    }
}
