/*
 * Holds one shed as an id and a name, both Strings passed straight through the setters and
 * getters, so an unset field reads back as null.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCShedList implements Serializable {

    private String ShedId;

    private String ShedName;

    public String getShedId() {
        return ShedId;
    }

    public void setShedId(String shedId) {
        ShedId = shedId;
    }

    public String getShedName() {
        return ShedName;
    }

    public void setShedName(String shedName) {
        ShedName = shedName;
    }
}
