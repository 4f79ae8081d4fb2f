/*
 * Wraps one sample bag state value as a String, reached through getSampeleBagState and
 * setSampeleBagState as spelled.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelSamlpleBagStateList implements Serializable {

    String SampeleBagState;

    public String getSampeleBagState() {
        return SampeleBagState;
    }

    public void setSampeleBagState(String sampeleBagState) {
        SampeleBagState = sampeleBagState;
    }
}
