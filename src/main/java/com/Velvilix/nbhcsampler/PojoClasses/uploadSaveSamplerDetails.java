/*
 * Holds the values gathered for one sampler upload as a mutable set of public fields, each paired
 * with a getter and setter that only read or write that same field. No constructor is declared, so
 * a new instance comes from Java's default no-argument constructor: every int is 0, every
 * primitive double is 0.0, and every String, Double and File reference is null. Because the fields
 * are public, code may use either the accessor or the field directly, and both reach the same
 * storage. There is therefore no call order to follow and no check on any value.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import java.io.File;

/**
 * No equals or hashCode is overridden, so two instances holding identical values still compare
 * unequal with equals and count as distinct keys in hash collections.
 */
public  class uploadSaveSamplerDetails {
        /**
         * Primitive int, so an unset case id reads as 0 rather than null, and a caller cannot tell
         * a deliberate 0 from a value that was never set.
         */
        public int caseid;
    public String inquiryid;
        public String bankname;
        public String branch;
        public String warehousecode;
        public String warehousename;
        public String clientname;
        public String clientcode;
        /**
         * unitofm and samplqt are boxed Double, unlike the primitive nBagWeight, so they may be
         * null; unboxing an unset value, as in double q = getSamplqt(), throws
         * NullPointerException.
         */
        public Double unitofm;
        public Double samplqt;
        /**
         * StackNOnlineSampling and stackNOnlineWise are independent fields, and each setter writes
         * only its own one.
         */
        public String StackNOnlineSampling;
        public String stackNOnlineWise;

        public int nGroupId;
        public String sLotNo;
        /**
         * nNoOfSampleBags and nNoOfBags are separate ints, and nothing here keeps one less than or
         * equal to the other.
         */
        public int nNoOfSampleBags;
        public String sCollectedBy;
        public int nLabId;
        public String sSampleRefNo;
        public String sPackingDetails;
        /**
         * This field is a String while nCreatedUserId is an int, so the two user id fields take
         * different types and cannot be assigned to each other without conversion.
         */
        public String nLastUpdatedUserId;
        /**
         * Fields whose names start with d, like this one, are plain Strings; the class stores
         * whatever text it is given and parses or checks no date format.
         */
        public String dLastUpdatedDate;
        public String dSamplingDate;
        /**
         * sClientCode is separate from clientcode above. Setting either leaves the other
         * unchanged, so code that reads one relies on the caller having filled that one.
         */
        public String sClientCode;
        /**
         * Primitive double that starts at 0.0 and can never be null, unlike samplqt and unitofm.
         */
        public double nBagWeight;
        public int nNoOfBags;
        public String sPurposeOfStorage;
        /**
         * nCaseType is an int and is not linked to the String field CaseType declared further
         * down; each holds only what its own setter or a direct assignment put there.
         */
        public int nCaseType;
        public int nSampleVolumeId;
        public int nCreatedUserId;
        public String dCreatedDate;
        public String dSamplingDispDate;
        public String sQATag;
        public String sStackNo;
        public String sStackingCondition;
        public String dSampleRetainedDate;
        public String sCADNo;
        public int nQCType;

        /**
         * A plain value with no increment method, so the counter changes only when a caller sets a
         * new number.
         */
        public int nRevalidationCounter;
        public int nMasterGroupId;
        public String sLABPlace;
        public String dSampleReceiptatLab;
        public String sSampleDrawnby;
        public String sSealno;

    public String IsSealedSate;
    public String sSampleBagState;
    public String IsIdenticalControlReceived;
    public String sSamplingPlace;
        public String sSamplingType;
        public String scommodityType;
        /**
         * ISdiggingdone, like IsSealedSate and IsIdenticalControlReceived, is a String rather than
         * a boolean, so any yes or no meaning rests on the text a caller stores, and null is
         * possible.
         */
        public String ISdiggingdone;
        public String sSamplingAssignType;
        /**
         * A java.io.File holds only a path. Nothing here opens or reads the file or checks that it
         * exists, so the field may name a missing file or be null.
         */
        public File sSamplerpic;
        /**
         * samplingqtin is text and is not derived from the Double samplqt; the two are set
         * separately and may disagree.
         */
        public String samplingqtin;
        /**
         * One declaration creates seven String fields, each starting at null. Commodity,
         * CommodityCode, CaseType and BusinessType begin with a capital, and their setters rely on
         * that difference from the lowercase parameter names.
         */
        public String sealtypefor,bagestatefor,icsstatefor,Commodity,CommodityCode,CaseType,BusinessType;

        public String getWarehousename() {
            return warehousename;
        }

        public void setWarehousename(String warehousename) {
            this.warehousename = warehousename;
        }

        public String getWarehousecode() {
            return warehousecode;
        }

        public void setWarehousecode(String warehousecode) {
            this.warehousecode = warehousecode;
        }

        public int getCaseid() {
            return caseid;
        }

        /**
         * Takes any int, including 0 and negatives; like the other setters it does no range check.
         */
        public void setCaseid(int caseid) {
            this.caseid = caseid;
        }

        public String getInquiryid() {
            return inquiryid;
        }

        /**
         * Stores the reference as given, so null or an empty string is kept unchanged; the other
         * String setters behave the same way.
         */
        public void setInquiryid(String inquiryid) {
            this.inquiryid = inquiryid;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getClientcode() {
            return clientcode;
        }

        public void setClientcode(String clientcode) {
            this.clientcode = clientcode;
        }

        /**
         * Returns the boxed value as stored, so the result is null until setSamplqt has been
         * called with a value.
         */
        public Double getSamplqt() {
            return samplqt;
        }

        public void setSamplqt(Double samplqt) {
            this.samplqt = samplqt;
        }

        public Double getUnitofm() {
            return unitofm;
        }

        public void setUnitofm(Double unitofm) {
            this.unitofm = unitofm;
        }

        public String getStackNOnlineSampling() {
            return StackNOnlineSampling;
        }

        /**
         * The parameter is lowercase and the field uppercase, so the bare assignment reaches the
         * field. If the parameter had the field's exact name, the line would assign the parameter
         * to itself and leave the field unchanged.
         */
        public void setStackNOnlineSampling(String stackNOnlineSampling) {
            StackNOnlineSampling = stackNOnlineSampling;
        }

        public String getStackNOnlineWise() {
            return stackNOnlineWise;
        }

        public void setStackNOnlineWise(String stackNOnlineWise) {
            this.stackNOnlineWise = stackNOnlineWise;
        }

        /**
         * Accessor names keep the field's lowercase prefix, giving getnGroupId rather than
         * getNGroupId, so callers must use these exact spellings.
         */
        public int getnGroupId() {
            return nGroupId;
        }

        public void setnGroupId(int nGroupId) {
            this.nGroupId = nGroupId;
        }

        public String getsLotNo() {
            return sLotNo;
        }

        public void setsLotNo(String sLotNo) {
            this.sLotNo = sLotNo;
        }

        public int getnNoOfSampleBags() {
            return nNoOfSampleBags;
        }

        public void setnNoOfSampleBags(int nNoOfSampleBags) {
            this.nNoOfSampleBags = nNoOfSampleBags;
        }

        public String getsCollectedBy() {
            return sCollectedBy;
        }

        public void setsCollectedBy(String sCollectedBy) {
            this.sCollectedBy = sCollectedBy;
        }

        public int getnLabId() {
            return nLabId;
        }

        public void setnLabId(int nLabId) {
            this.nLabId = nLabId;
        }

        public String getsSampleRefNo() {
            return sSampleRefNo;
        }

        public void setsSampleRefNo(String sSampleRefNo) {
            this.sSampleRefNo = sSampleRefNo;
        }

        public String getsPackingDetails() {
            return sPackingDetails;
        }

        public void setsPackingDetails(String sPackingDetails) {
            this.sPackingDetails = sPackingDetails;
        }

        public String getnLastUpdatedUserId() {
            return nLastUpdatedUserId;
        }

        public void setnLastUpdatedUserId(String nLastUpdatedUserId) {
            this.nLastUpdatedUserId = nLastUpdatedUserId;
        }

        public String getdLastUpdatedDate() {
            return dLastUpdatedDate;
        }

        public void setdLastUpdatedDate(String dLastUpdatedDate) {
            this.dLastUpdatedDate = dLastUpdatedDate;
        }

        public String getdSamplingDate() {
            return dSamplingDate;
        }

        public void setdSamplingDate(String dSamplingDate) {
            this.dSamplingDate = dSamplingDate;
        }

        public String getsClientCode() {
            return sClientCode;
        }

        public void setsClientCode(String sClientCode) {
            this.sClientCode = sClientCode;
        }

        public double getnBagWeight() {
            return nBagWeight;
        }

        public void setnBagWeight(double nBagWeight) {
            this.nBagWeight = nBagWeight;
        }

        public int getnNoOfBags() {
            return nNoOfBags;
        }

        public void setnNoOfBags(int nNoOfBags) {
            this.nNoOfBags = nNoOfBags;
        }

        public String getsPurposeOfStorage() {
            return sPurposeOfStorage;
        }

        public void setsPurposeOfStorage(String sPurposeOfStorage) {
            this.sPurposeOfStorage = sPurposeOfStorage;
        }

        public int getnCaseType() {
            return nCaseType;
        }

        public void setnCaseType(int nCaseType) {
            this.nCaseType = nCaseType;
        }

        public int getnSampleVolumeId() {
            return nSampleVolumeId;
        }

        public void setnSampleVolumeId(int nSampleVolumeId) {
            this.nSampleVolumeId = nSampleVolumeId;
        }

        public int getnCreatedUserId() {
            return nCreatedUserId;
        }

        public void setnCreatedUserId(int nCreatedUserId) {
            this.nCreatedUserId = nCreatedUserId;
        }

        public String getdCreatedDate() {
            return dCreatedDate;
        }

        public void setdCreatedDate(String dCreatedDate) {
            this.dCreatedDate = dCreatedDate;
        }

        public String getdSamplingDispDate() {
            return dSamplingDispDate;
        }

        public void setdSamplingDispDate(String dSamplingDispDate) {
            this.dSamplingDispDate = dSamplingDispDate;
        }

        public String getsQATag() {
            return sQATag;
        }

        public void setsQATag(String sQATag) {
            this.sQATag = sQATag;
        }

        public String getsStackNo() {
            return sStackNo;
        }

        public void setsStackNo(String sStackNo) {
            this.sStackNo = sStackNo;
        }

        public String getsStackingCondition() {
            return sStackingCondition;
        }

        public void setsStackingCondition(String sStackingCondition) {
            this.sStackingCondition = sStackingCondition;
        }

        public String getdSampleRetainedDate() {
            return dSampleRetainedDate;
        }

        public void setdSampleRetainedDate(String dSampleRetainedDate) {
            this.dSampleRetainedDate = dSampleRetainedDate;
        }

        public String getsCADNo() {
            return sCADNo;
        }

        public void setsCADNo(String sCADNo) {
            this.sCADNo = sCADNo;
        }

        public int getnQCType() {
            return nQCType;
        }

        public void setnQCType(int nQCType) {
            this.nQCType = nQCType;
        }

        public int getnRevalidationCounter() {
            return nRevalidationCounter;
        }

        public void setnRevalidationCounter(int nRevalidationCounter) {
            this.nRevalidationCounter = nRevalidationCounter;
        }

        public int getnMasterGroupId() {
            return nMasterGroupId;
        }

        public void setnMasterGroupId(int nMasterGroupId) {
            this.nMasterGroupId = nMasterGroupId;
        }

        public String getsLABPlace() {
            return sLABPlace;
        }

        public void setsLABPlace(String sLABPlace) {
            this.sLABPlace = sLABPlace;
        }

        public String getdSampleReceiptatLab() {
            return dSampleReceiptatLab;
        }

        public void setdSampleReceiptatLab(String dSampleReceiptatLab) {
            this.dSampleReceiptatLab = dSampleReceiptatLab;
        }

        public String getsSampleDrawnby() {
            return sSampleDrawnby;
        }

        public void setsSampleDrawnby(String sSampleDrawnby) {
            this.sSampleDrawnby = sSampleDrawnby;
        }

        public String getsSealno() {
            return sSealno;
        }

        public void setsSealno(String sSealno) {
            this.sSealno = sSealno;
        }

        public String getIsSealedSate() {
            return IsSealedSate;
        }

        /**
         * Uses the same case-difference assignment as setStackNOnlineSampling, with no this.
         * prefix on the field.
         */
        public void setIsSealedSate(String isSealedSate) {
            IsSealedSate = isSealedSate;
        }

        public String getsSampleBagState() {
            return sSampleBagState;
        }

        public void setsSampleBagState(String sSampleBagState) {
            this.sSampleBagState = sSampleBagState;
        }

        public String getIsIdenticalControlReceived() {
            return IsIdenticalControlReceived;
        }

        public void setIsIdenticalControlReceived(String isIdenticalControlReceived) {
            IsIdenticalControlReceived = isIdenticalControlReceived;
        }

        public String getsSamplingPlace() {
            return sSamplingPlace;
        }

        public void setsSamplingPlace(String sSamplingPlace) {
            this.sSamplingPlace = sSamplingPlace;
        }

        public String getsSamplingType() {
            return sSamplingType;
        }

        public void setsSamplingType(String sSamplingType) {
            this.sSamplingType = sSamplingType;
        }

        public String getScommodityType() {
            return scommodityType;
        }

        public void setScommodityType(String scommodityType) {
            this.scommodityType = scommodityType;
        }

        public String getISdiggingdone() {
            return ISdiggingdone;
        }

        public void setISdiggingdone(String ISdiggingdone) {
            this.ISdiggingdone = ISdiggingdone;
        }

        public String getsSamplingAssignType() {
            return sSamplingAssignType;
        }

        public void setsSamplingAssignType(String sSamplingAssignType) {
            this.sSamplingAssignType = sSamplingAssignType;
        }

        /**
         * Returns the same File reference that was stored, or null if none was set.
         */
        public File getsSamplerpic() {
            return sSamplerpic;
        }

        public void setsSamplerpic(File sSamplerpic) {
            this.sSamplerpic = sSamplerpic;
        }

        public String getSamplingqtin() {
            return samplingqtin;
        }

        public void setSamplingqtin(String samplingqtin) {
            this.samplingqtin = samplingqtin;
        }

        public String getSealtypefor() {
            return sealtypefor;
        }

        public void setSealtypefor(String sealtypefor) {
            this.sealtypefor = sealtypefor;
        }

        public String getBagestatefor() {
            return bagestatefor;
        }

        public void setBagestatefor(String bagestatefor) {
            this.bagestatefor = bagestatefor;
        }

        public String getIcsstatefor() {
            return icsstatefor;
        }

        public void setIcsstatefor(String icsstatefor) {
            this.icsstatefor = icsstatefor;
        }

        public String getCommodity() {
            return Commodity;
        }

        /**
         * Like setIsSealedSate, this and the three setters below assign to the capitalised field
         * without this., relying on the lowercase parameter name to avoid shadowing.
         */
        public void setCommodity(String commodity) {
            Commodity = commodity;
        }

        public String getCommodityCode() {
            return CommodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            CommodityCode = commodityCode;
        }

        public String getCaseType() {
            return CaseType;
        }

        public void setCaseType(String caseType) {
            CaseType = caseType;
        }

        public String getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(String businessType) {
            BusinessType = businessType;
        }
    }
