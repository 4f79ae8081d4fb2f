/*
 * Holds one weighment option as an id and a bridge name; both Strings are stored and returned
 * unchanged by their accessors and are null until set.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCWeighmentList implements Serializable {

    private String WeighmentId;
    private String BridgeName;

    public String getWeighmentId() {
        return WeighmentId;
    }

    public void setWeighmentId(String weighmentId) {
        WeighmentId = weighmentId;
    }

    public String getBridgeName() {
        return BridgeName;
    }

    public void setBridgeName(String bridgeName) {
        BridgeName = bridgeName;
    }
}
