/*
 * Carries one parameter between screens and into the local table. Utils.testParameters sends only
 * the name, id, specification and result, so Qc_id and Type stay on the device. As CHRQCTest reads
 * it back, a Moisture row has specification 12, result 11.5, type chr_qc and id 1.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

/**
 * One test parameter of a QC (a row of the TestParmeter table): its QC id, type ("pre_qc", "chr_qc", ...),
 * name, id, specification and result.
 */
public class ModelTestParameter implements Serializable {
    /**
     * Every field is package-visible and stays null until its setter runs.
     */
    String Qc_id;
    String Type;
    String TestParameter;
    String Specification;
    String TestResult;
    String TestParameterid;

    public String getQc_id() {
        return Qc_id;
    }

    public void setQc_id(String qc_id) {
        Qc_id = qc_id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTestParameter() {
        return TestParameter;
    }

    public void setTestParameter(String testParameter) {
        TestParameter = testParameter;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getTestResult() {
        return TestResult;
    }

    public void setTestResult(String testResult) {
        TestResult = testResult;
    }

    public String getTestParameterid() {
        return TestParameterid;
    }

    public void setTestParameterid(String testParameterid) {
        TestParameterid = testParameterid;
    }
}
