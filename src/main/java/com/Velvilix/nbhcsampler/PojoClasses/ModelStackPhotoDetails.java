/*
 * Holds, as plain strings, the photo details for one stack: an image value and a name value for
 * each of the front, back, left, right and top sides, plus enquiry number, QC id, stack name,
 * stack id and status. Setters store their argument as given and getters return it unchanged, so
 * the fields can be filled in any order.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes that value, and an instance written before such a change cannot be read
 * back after it.
 */
public class ModelStackPhotoDetails implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs. Each image string and its
     * _Name partner are set independently, so one can be present without the other.
     */
    private String image_front,image_front_Name,image_back,image_back_Name,image_left,image_left_Name,image_right,image_right_Name,image_top,
    image_top_Name,enquiry_no,qc_id,stackName, stackId, status;

    public String getImage_front() {
        return image_front;
    }

    public void setImage_front(String image_front) {
        this.image_front = image_front;
    }

    public String getImage_front_Name() {
        return image_front_Name;
    }

    public void setImage_front_Name(String image_front_Name) {
        this.image_front_Name = image_front_Name;
    }

    public String getImage_back() {
        return image_back;
    }

    public void setImage_back(String image_back) {
        this.image_back = image_back;
    }

    public String getImage_back_Name() {
        return image_back_Name;
    }

    public void setImage_back_Name(String image_back_Name) {
        this.image_back_Name = image_back_Name;
    }

    public String getImage_left() {
        return image_left;
    }

    public void setImage_left(String image_left) {
        this.image_left = image_left;
    }

    public String getImage_left_Name() {
        return image_left_Name;
    }

    public void setImage_left_Name(String image_left_Name) {
        this.image_left_Name = image_left_Name;
    }

    public String getImage_right() {
        return image_right;
    }

    public void setImage_right(String image_right) {
        this.image_right = image_right;
    }

    public String getImage_right_Name() {
        return image_right_Name;
    }

    public void setImage_right_Name(String image_right_Name) {
        this.image_right_Name = image_right_Name;
    }

    public String getImage_top() {
        return image_top;
    }

    public void setImage_top(String image_top) {
        this.image_top = image_top;
    }

    public String getImage_top_Name() {
        return image_top_Name;
    }

    public void setImage_top_Name(String image_top_Name) {
        this.image_top_Name = image_top_Name;
    }

    public String getEnquiry_no() {
        return enquiry_no;
    }

    public void setEnquiry_no(String enquiry_no) {
        this.enquiry_no = enquiry_no;
    }

    public String getQc_id() {
        return qc_id;
    }

    public void setQc_id(String qc_id) {
        this.qc_id = qc_id;
    }

    public String getStackName() {
        return stackName;
    }

    public void setStackName(String stackName) {
        this.stackName = stackName;
    }

    public String getStackId() {
        return stackId;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted here, null included, and no check limits status to a known set of
     * values.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
