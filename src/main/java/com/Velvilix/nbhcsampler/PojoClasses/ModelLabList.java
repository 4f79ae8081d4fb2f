package com.Velvilix.nbhcsampler.PojoClasses;

/**
 * One laboratory of the CHR enquiry details (nLabId, sLabName), kept as text.
 */
public class ModelLabList {
    String labid;
    String labname;

    public String getLabid() {
        return labid;
    }

    public void setLabid(String labid) {
        this.labid = labid;
    }

    public String getLabname() {
        return labname;
    }

    public void setLabname(String labname) {
        this.labname = labname;
    }
}
