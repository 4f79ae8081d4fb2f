/*
 * Gathers what one stack upload carries: case id, stack number, stack id and user id as strings,
 * plus photo files for five sides of the stack and a front and a top photo for each of six rows.
 * Each field has a Gson @SerializedName that fixes its JSON key, so the keys stay stable even
 * where a Java name differs. Setters store the given File or string as is and getters return it;
 * nothing is validated, opened or read here.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class StackImages {

    /**
     * The annotation fixes the key as CaseId, so renaming this field does not change the JSON.
     */
    @SerializedName("CaseId")
    @Expose
    private String caseId;
    /**
     * The side photos are File references. A side left unset stays null, and a default Gson omits
     * null fields when it writes JSON.
     */
    @SerializedName("sTopPhoto")
    @Expose
    private File sTopPhoto;
    @SerializedName("sBackPhoto")
    @Expose
    private File sBackPhoto;
    @SerializedName("sLeftPhoto")
    @Expose
    private File sLeftPhoto;
    @SerializedName("sRightPhoto")
    @Expose
    private File sRightPhoto;
    @SerializedName("sFrontPhoto")
    @Expose
    private File sFrontPhoto;
    /**
     * Stack number and stack id are two separate strings; setting one does not fill the other.
     */
    @SerializedName("sstackNo")
    @Expose
    private String sstackNo;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("sstackId")
    @Expose
    private String sstackId;
    @SerializedName("sFirstRowFrontPhoto")
    @Expose
    private File sFirstRowFrontPhoto;
    /**
     * The JSON key is sFirstRowTopPhoto with a capital T, while the field and its accessors use
     * sFirstRowtopPhoto. Anything matching by key must use the annotated spelling.
     */
    @SerializedName("sFirstRowTopPhoto")
    @Expose
    private File sFirstRowtopPhoto;

    public String getSstackId() {
        return sstackId;
    }

    public void setSstackId(String sstackId) {
        this.sstackId = sstackId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * The side-photo accessors put a capital S after get and set, while the row accessors further
     * down keep a lower-case s.
     */
    public File getSFrontPhoto() {
        return sFrontPhoto;
    }

    public void setSFrontPhoto(File sFrontPhoto) {
        this.sFrontPhoto = sFrontPhoto;
    }

    public File getSLeftPhoto() {
        return sLeftPhoto;
    }

    public void setSLeftPhoto(File sLeftPhoto) {
        this.sLeftPhoto = sLeftPhoto;
    }

    public File getSBackPhoto() {
        return sBackPhoto;
    }

    public void setSBackPhoto(File sBackPhoto) {
        this.sBackPhoto = sBackPhoto;
    }

    public File getSRightPhoto() {
        return sRightPhoto;
    }

    public void setSRightPhoto(File sRightPhoto) {
        this.sRightPhoto = sRightPhoto;
    }

    public File getSTopPhoto() {
        return sTopPhoto;
    }

    public void setSTopPhoto(File sTopPhoto) {
        this.sTopPhoto = sTopPhoto;
    }

    public String getSstackNo() {
        return sstackNo;
    }

    public void setSstackNo(String sstackNo) {
        this.sstackNo = sstackNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Row photos come in front and top pairs. This is the first row's front File, which is null
     * until set.
     */
    public File getsFirstRowFrontPhoto() {
        return sFirstRowFrontPhoto;
    }

    public void setsFirstRowFrontPhoto(File sFirstRowFrontPhoto) {
        this.sFirstRowFrontPhoto = sFirstRowFrontPhoto;
    }

    public File getsFirstRowtopPhoto() {
        return sFirstRowtopPhoto;
    }

    public void setsFirstRowtopPhoto(File sFirstRowtopPhoto) {
        this.sFirstRowtopPhoto = sFirstRowtopPhoto;
    }

    /**
     * The second-row front and top files are set and read separately from the first row.
     */
    @SerializedName("sSecondRowFrontPhoto")
    @Expose
    private File sSecondRowFrontPhoto;
    @SerializedName("sSecondRowTopPhoto")
    @Expose
    private File sSecondRowTopPhoto;

    public File getsSecondRowFrontPhoto() {
        return sSecondRowFrontPhoto;
    }

    public void setsSecondRowFrontPhoto(File sSecondRowFrontPhoto) {
        this.sSecondRowFrontPhoto = sSecondRowFrontPhoto;
    }

    public File getsSecondRowTopPhoto() {
        return sSecondRowTopPhoto;
    }

    public void setsSecondRowTopPhoto(File sSecondRowTopPhoto) {
        this.sSecondRowTopPhoto = sSecondRowTopPhoto;
    }
    /**
     * Each row field is independent, so a caller may fill the rows in any order or leave some
     * empty.
     */
    @SerializedName("sThirdRowFrontPhoto")
    @Expose
    private File sThirdRowFrontPhoto;
    @SerializedName("sThirdRowTopPhoto")
    @Expose
    private File sThirdRowTopPhoto;

    public File getsThirdRowFrontPhoto() {
        return sThirdRowFrontPhoto;
    }

    public void setsThirdRowFrontPhoto(File sThirdRowFrontPhoto) {
        this.sThirdRowFrontPhoto = sThirdRowFrontPhoto;
    }

    public File getsThirdRowTopPhoto() {
        return sThirdRowTopPhoto;
    }

    public void setsThirdRowTopPhoto(File sThirdRowTopPhoto) {
        this.sThirdRowTopPhoto = sThirdRowTopPhoto;
    }

    /**
     * The key spelling sFourtRow is used as it stands, and the getter and setter share that
     * spelling.
     */
    @SerializedName("sFourtRowFrontPhoto")
    @Expose
    private File sFourtRowFrontPhoto;
    @SerializedName("sFourtRowTopPhoto")
    @Expose
    private File sFourtRowTopPhoto;

    public File getsFourtRowFrontPhoto() {
        return sFourtRowFrontPhoto;
    }

    public void setsFourtRowFrontPhoto(File sFourtRowFrontPhoto) {
        this.sFourtRowFrontPhoto = sFourtRowFrontPhoto;
    }

    public File getsFourtRowTopPhoto() {
        return sFourtRowTopPhoto;
    }

    public void setsFourtRowTopPhoto(File sFourtRowTopPhoto) {
        this.sFourtRowTopPhoto = sFourtRowTopPhoto;
    }

    @SerializedName("sFifthRowFrontPhoto")
    @Expose
    private File sFifthRowFrontPhoto;
    @SerializedName("sFifthRowTopPhoto")
    @Expose
    private File sFifthRowTopPhoto;

    public File getsFifthRowFrontPhoto() {
        return sFifthRowFrontPhoto;
    }

    public void setsFifthRowFrontPhoto(File sFifthRowFrontPhoto) {
        this.sFifthRowFrontPhoto = sFifthRowFrontPhoto;
    }

    public File getsFifthRowTopPhoto() {
        return sFifthRowTopPhoto;
    }

    public void setsFifthRowTopPhoto(File sFifthRowTopPhoto) {
        this.sFifthRowTopPhoto = sFifthRowTopPhoto;
    }
    /**
     * The sixth row ends the set: twelve row File fields plus the five side files make seventeen
     * photos in all.
     */
    @SerializedName("sSixthRowFrontPhoto")
    @Expose
    private File sSixthRowFrontPhoto;
    @SerializedName("sSixthRowTopPhoto")
    @Expose
    private File sSixthRowTopPhoto;

    public File getsSixthRowFrontPhoto() {
        return sSixthRowFrontPhoto;
    }

    public void setsSixthRowFrontPhoto(File sSixthRowFrontPhoto) {
        this.sSixthRowFrontPhoto = sSixthRowFrontPhoto;
    }

    public File getsSixthRowTopPhoto() {
        return sSixthRowTopPhoto;
    }

    /**
     * Like every setter here, this overwrites any File stored before, including with null.
     */
    public void setsSixthRowTopPhoto(File sSixthRowTopPhoto) {
        this.sSixthRowTopPhoto = sSixthRowTopPhoto;
    }

}
