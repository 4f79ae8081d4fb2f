/*
 * Wraps one seal state value as a serializable String with a plain getter and setter.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelSealStateList implements Serializable {

    String SealState;

    public String getSealState() {
        return SealState;
    }

    public void setSealState(String sealState) {
        SealState = sealState;
    }
}
