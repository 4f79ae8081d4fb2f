/*
 * Holds one stack entry as a number, a description and a compartment name, each a String with a
 * plain getter and setter.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

public class ModelCorporateQCStackList implements Serializable {

    private String StackNo;
    private String StackDescription;

    /**
     * The lowercase s prefix makes the accessor names getsCompartmentName and setsCompartmentName,
     * which callers must use as spelled.
     */
    private String sCompartmentName;

    public String getsCompartmentName() {
        return sCompartmentName;
    }

    public void setsCompartmentName(String sCompartmentName) {
        this.sCompartmentName = sCompartmentName;
    }

    public String getStackDescription() {
        return StackDescription;
    }

    public void setStackDescription(String stackDescription) {
        StackDescription = stackDescription;
    }

    public String getStackNo() {
        return StackNo;
    }

    public void setStackNo(String stackNo) {
        StackNo = stackNo;
    }
}
