/*
 * Static helpers that copy model objects to and from five SQLite tables (QCDetails, CHRQCDetails,
 * StackImageDetails, TestParmeter and AttendanceDetails) through the SQLiteDatabase returned by
 * DatabaseOpenHelper.getInstance. Writers fill a ContentValues from a model's getters, ask
 * isExists or isExist whether a matching row is already stored, then update that row or insert a
 * new one, so every save is an upsert. Readers run a parameterised SELECT, walk the cursor from
 * first row to last, copy each column by name into a new model, and return a list that is empty
 * when nothing matches. Write and delete paths log and swallow exceptions and report 0, while read
 * paths have no try block.
 */
package com.Velvilix.nbhcsampler.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.Velvilix.nbhcsampler.PojoClasses.AttendanceDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelStackPhotoDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;

import java.util.ArrayList;

/**
 * Holds no fields, and every method is static, so calls share nothing but the database handle that
 * each one fetches again from DatabaseOpenHelper.getInstance. Column names are written as string
 * literals in each method, and the spellings (BusunessType, Avgbagize, finalReamrk,
 * ClientRepresentati, TestParmeter) must stay identical between the writer and the reader of a
 * table. A name changed on one side only makes getColumnIndex return -1 in the reader, and
 * getString then throws.
 */
public class DatabaseUtils {

    /**
     * Saves one QC record keyed by QCId. The int returned has three meanings. An update returns
     * the number of rows changed, usually 1. An insert returns the new row id, or -1 when SQLite
     * rejects the row. Any exception gives 0. So for an existing QCId "Q1" the result is 1, for a
     * new QCId it is the row id, such as 7, and a 1 cannot tell an update from a first insert.
     */
    public static int InsertUpdateQCDetails(Context context, ModelQcDetails modelQcDetails) {
        // Stays 0 when anything inside the try throws before the update or insert assigns it, and
        // that 0 is how a caller sees that the save failed.
        int lastAddAt = 0;
        try {
            // The handle is fetched inside the try, so a failure to open the database is logged
            // and turns into a return of 0 rather than reaching the caller.
            SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
            ContentValues values = new ContentValues();
            // QCId is written as well as used as the key at the isExists check, so an update
            // rewrites the key column to the same value it was matched on.
            values.put("QCId", modelQcDetails.getQCId());
            values.put("EnquiryNo", modelQcDetails.getEnquiryNo());
            values.put("BusunessType", modelQcDetails.getBusunessType());
            values.put("Purpose_Sampling", modelQcDetails.getPurpose_Sampling());
            values.put("Warehouse", modelQcDetails.getWarehouse());
            values.put("WarehouseCode", modelQcDetails.getWarehouseCode());
            values.put("Client", modelQcDetails.getClient());
            values.put("NewCommodityName", modelQcDetails.getNewCommodityName());
            values.put("NewCommodityId", modelQcDetails.getNewCommodityId());
            values.put("VarietyName", modelQcDetails.getVarietyName());
            values.put("VarietyId", modelQcDetails.getVarietyId());
            values.put("ProcessingName", modelQcDetails.getProcessingName());
            values.put("ProcessingId", modelQcDetails.getProcessingId());
            values.put("GradName", modelQcDetails.getGradName());
            values.put("GradeId", modelQcDetails.getGradeId());
            values.put("CommodityCode", modelQcDetails.getCommodityCode());
            values.put("CommodityName", modelQcDetails.getCommodityName());
            values.put("VehicleNo", modelQcDetails.getVehicleNo());
            // The column is named ClientRepresentati while the getter is
            // getClientRepresentativeName. getQCDetailsList and getQCDetails read back that same
            // shortened column name, so both sides must change together.
            values.put("ClientRepresentati", modelQcDetails.getClientRepresentativeName());
            values.put("Remark", modelQcDetails.getRemark());

            // Each picture is kept in two columns, the photo value and a separate name column
            // (frontPhoto and frontPhotoName, for example). The readers bring back both with
            // getString.
            values.put("CommodityPhoto", modelQcDetails.getCommodityPhoto());
            values.put("frontPhoto", modelQcDetails.getFrontPhoto());
            values.put("topPhoto", modelQcDetails.getTopPhoto());

            values.put("frontPhotoName", modelQcDetails.getFrontPhotoName());
            values.put("topPhotoName", modelQcDetails.getTopPhotoName());
            values.put("CommodityPhotoName", modelQcDetails.getCommodityPhotoName());
            values.put("ClientCode", modelQcDetails.getClientCode());
            values.put("BrokerName", modelQcDetails.getBrokerName());
            values.put("WeighbridgeName", modelQcDetails.getWeighbridgeName());
            values.put("SupplierName", modelQcDetails.getSupplierName());
            values.put("WeighmentSlipNo", modelQcDetails.getWeighmentSlipNo());
            if(!TextUtils.isEmpty(modelQcDetails.getGRNNo()))
                values.put("GRNNo", modelQcDetails.getGRNNo());
            values.put("GateNo", modelQcDetails.getGateNo());
            values.put("Chamber", modelQcDetails.getChamber());
            values.put("StackNo", modelQcDetails.getStackNo());
            // Bag counts and weights are stored through ContentValues exactly as the getters
            // return them. The readers then take every one of them back with getString, so they
            // reach the model as text whatever type SQLite stored.
            values.put("NoOfBags", modelQcDetails.getNoOfBags());
            values.put("NoOfBagsRejected", modelQcDetails.getNoOfBagsRejected());
            values.put("RejectionRemark", modelQcDetails.getRejectionRemark());
            values.put("GrossWT", modelQcDetails.getGrossWT());
            values.put("GrossWTGunnyBags", modelQcDetails.getGrossWTGunnyBags());
            values.put("TareWT", modelQcDetails.getTareWT());
            values.put("TareWTGunnyBags", modelQcDetails.getTareWTGunnyBags());
            values.put("NetWT", modelQcDetails.getNetWT());
            values.put("NetWTGunnyBags", modelQcDetails.getNetWTGunnyBags());
            values.put("Avgbagize", modelQcDetails.getAvgbagize());
            values.put("CODCADNo", modelQcDetails.getCODCADNo());
            values.put("CADNo", modelQcDetails.getCadNo());
            values.put("ChallanNo", modelQcDetails.getChallanNo());
            values.put("GRNNo", modelQcDetails.getGRNNo());
            values.put("BagType", modelQcDetails.getBagType());
            // QCStatus is the second filter in getQCDetailsList, so the value saved here decides
            // which status lists the record appears in.
            values.put("QCStatus", modelQcDetails.getQCStatus());
            values.put("CreatedDate", modelQcDetails.getCreatedDate());
            values.put("ModifiedDate", modelQcDetails.getModifiedDate());
            values.put("SamplerId", modelQcDetails.getSamplerId());
            // acceptDate is the one field guarded by a null check. On an update a null acceptDate
            // leaves the stored date as it is, while every other null getter puts a null into
            // values and overwrites its column with NULL.
            if (modelQcDetails.getAcceptDate() != null)
                values.put("acceptDate", modelQcDetails.getAcceptDate());

            // These five document photos and their names follow the same pair pattern as the
            // commodity photos, and getQCDetailsList and getQCDetails read all ten columns back.
            values.put("weigh_slip_photo", modelQcDetails.getWeigh_slip_photo());
            values.put("weigh_slip_photo_name", modelQcDetails.getWeigh_slip_photo_name());
            values.put("challan_invoice_photo", modelQcDetails.getChallan_invoice_photo());
            values.put("challan_invoice_photo_name", modelQcDetails.getChallan_invoice_photo_name());
            values.put("lorry_reciept_photo", modelQcDetails.getLorry_reciept_photo());
            values.put("lorry_reciept_photo_name", modelQcDetails.getLorry_reciept_photo_name());
            values.put("gate_pass_photo", modelQcDetails.getGate_pass_photo());
            values.put("gate_pass_photo_name", modelQcDetails.getGate_pass_photo_name());
            values.put("cdd_photo", modelQcDetails.getCdd_photo());
            values.put("cdd_photo_name", modelQcDetails.getCdd_photo_name());
            // Column spelled finalReamrk, and read back under the same spelling by both QC
            // readers.
            values.put("finalReamrk", modelQcDetails.getFinalReamrk());

            // Probes for any row with this QCId. A null QCId makes the bound query throw, and the
            // catch below turns that into a return of 0 with nothing written.
            if (isExists(db, "QCDetails", "QCId", modelQcDetails.getQCId())) {
                // Updates every row carrying this QCId. The count returned would be above 1 only
                // if several rows share the id, which the insert branch alone does not create,
                // because it runs only after the probe found none.
                lastAddAt = db.update("QCDetails", values, "QCId=?", new String[]{modelQcDetails.getQCId()});

            } else {
                // insert yields a long row id, or -1 on failure. The cast to int keeps the id
                // unchanged as long as it stays within the int range.
                lastAddAt = (int) db.insert("QCDetails", null, values);
            }
        } catch (Exception e) {
            // Uses the tag "insert Db" for update failures too, and logs only the exception's
            // toString, so the log has no stack trace.
            Log.e("insert Db", e.toString());
        }

        return lastAddAt;
    }

    /**
     * Saves one CHR sampling record keyed by the lower-case column qcid, using the same
     * update-or-insert steps and return meanings as InsertUpdateQCDetails. Compared with the QC
     * record it has no weighment, vehicle or document-photo columns. Instead it holds the sampling
     * fields: lot, seal, sample quantity, lab, and sample and signature photos.
     */
    public static int InsertUpdateCHRQCDetails(Context context, ModelCHRDetails modelCHRDetails) {
        int lastAddAt = 0;
        try {
            SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
            ContentValues values = new ContentValues();
            // qcid is both stored and used as the match key at the isExists check.
            // getCHRQCDetailsList and getCHRQCDetails read it back under this exact lower-case
            // name.
            values.put("qcid", modelCHRDetails.getQcid());
            values.put("EnquiryNo", modelCHRDetails.getEnquiryNo());
            values.put("BusunessType", modelCHRDetails.getBusunessType());
            values.put("Purpose_Sampling", modelCHRDetails.getPurpose_Sampling());
            values.put("Warehouse", modelCHRDetails.getWarehouse());
            values.put("WarehouseCode", modelCHRDetails.getWarehouseCode());
            values.put("Client", modelCHRDetails.getClient());
            values.put("NewCommodityName", modelCHRDetails.getNewCommodityName());
            values.put("NewCommodityId", modelCHRDetails.getNewCommodityId());
            values.put("VarietyName", modelCHRDetails.getVarietyName());
            values.put("VarietyId", modelCHRDetails.getVarietyId());
            values.put("ProcessingName", modelCHRDetails.getProcessingName());
            values.put("ProcessingId", modelCHRDetails.getProcessingId());
            values.put("GradName", modelCHRDetails.getGradName());
            values.put("GradeId", modelCHRDetails.getGradeId());
            values.put("CommodityCode", modelCHRDetails.getCommodityCode());
            values.put("CommodityName", modelCHRDetails.getCommodityName());
            values.put("CommodityPhoto", modelCHRDetails.getCommodityPhoto());
            values.put("CommodityPhotoName", modelCHRDetails.getCommodityPhotoName());
            values.put("ClientCode", modelCHRDetails.getClientCode());
            values.put("Chamber", modelCHRDetails.getChamber());
            values.put("StackNo", modelCHRDetails.getStackNo());
            // QCStatus here is the filter value that getCHRQCDetailsList matches, so saving a
            // record with a new status moves it between the lists returned for each status.
            values.put("QCStatus", modelCHRDetails.getQCStatus());
            values.put("CreatedDate", modelCHRDetails.getCreatedDate());
            values.put("ModifiedDate", modelCHRDetails.getModifiedDate());
            // radio_qc is written only in this table, and both CHR readers copy it back with
            // setRadio_qc.
            values.put("radio_qc", modelCHRDetails.getRadio_qc());
            values.put("SamplerId", modelCHRDetails.getSamplerId());
            // This table spells the column CadNo, while QCDetails uses CADNo. Each reader asks for
            // its own table's spelling.
            values.put("CadNo", modelCHRDetails.getCadNo());
            values.put("NoOfBagsSelectdForSampling", modelCHRDetails.getNoOfBagsSelectdForSampling());
            values.put("LotNo", modelCHRDetails.getLotNo());
            values.put("SealNo", modelCHRDetails.getSealNo());
            values.put("SampleQunatityInEach", modelCHRDetails.getSampleQunatityInEach());
            values.put("QtyType", modelCHRDetails.getQtyType());
            values.put("NoOfSamples", modelCHRDetails.getNoOfSamples());
            values.put("SampleDistribution", modelCHRDetails.getSampleDistribution());
            values.put("SealState", modelCHRDetails.getSealState());
            values.put("BagState", modelCHRDetails.getBagState());
            values.put("IdenticalControl", modelCHRDetails.getIdenticalControl());
            values.put("LabName", modelCHRDetails.getLabName());
            values.put("LabId", modelCHRDetails.getLabId());
            values.put("SamplePhoto", modelCHRDetails.getSamplePhoto());
            values.put("SamplePhotoName", modelCHRDetails.getSamplePhotoName());
            values.put("SignaturePhoto", modelCHRDetails.getSignaturePhoto());
            values.put("SignaturePhotoName", modelCHRDetails.getSignaturePhotoName());

            // A null qcid throws while the probe binds it, and that throw is caught below, so the
            // method returns 0 and writes nothing.
            if (isExists(db, "CHRQCDetails", "qcid", modelCHRDetails.getQcid())) {
                // All rows with this qcid get the full set of values, including null fields, which
                // overwrite their columns with NULL.
                lastAddAt = db.update("CHRQCDetails", values,
                        "qcid=?", new String[]{modelCHRDetails.getQcid()});

            } else {
                // Runs only when no row has this qcid, and returns the new row id, or -1 if SQLite
                // rejects the row.
                lastAddAt = (int) db.insert("CHRQCDetails", null, values);
            }
        } catch (Exception e) {
            Log.e("insert Db", e.toString());
        }

        return lastAddAt;
    }

    /**
     * Saves one stack's five images (front, back, left, right, top) for a QC id. The existence
     * test compares all thirteen stored columns, so a row counts as present only when every value,
     * image names included, is identical. Saving the same data twice updates the matching row to
     * the same values instead of duplicating it. Changing even one image name inserts a second
     * row, and getStackImageDetails then returns both rows for that qc_id.
     */
    public static int InsertCHRStackImageDetails(Context context, ModelStackPhotoDetails modelStackPhotoDetails) {
        int lastAddAt = 0;
        try {
            SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
            ContentValues values = new ContentValues();
            // qc_id is the column that getStackImageDetails and deleteStackImages select on.
            // stackId and status are not put here even though getStackImageDetails reads them
            // back.
            values.put("qc_id", modelStackPhotoDetails.getQc_id());
            values.put("enquiry_no", modelStackPhotoDetails.getEnquiry_no());
            values.put("stackName", modelStackPhotoDetails.getStackName());
            values.put("image_front", modelStackPhotoDetails.getImage_front());
            values.put("image_front_Name", modelStackPhotoDetails.getImage_front_Name());
            values.put("image_back", modelStackPhotoDetails.getImage_back());
            values.put("image_back_Name", modelStackPhotoDetails.getImage_back_Name());
            values.put("image_left", modelStackPhotoDetails.getImage_left());
            values.put("image_left_Name", modelStackPhotoDetails.getImage_left_Name());
            values.put("image_right", modelStackPhotoDetails.getImage_right());
            values.put("image_right_Name", modelStackPhotoDetails.getImage_right_Name());
            values.put("image_top", modelStackPhotoDetails.getImage_top());
            values.put("image_top_Name", modelStackPhotoDetails.getImage_top_Name());

            // The thirteen placeholders are bound in the same order as the column list. Every
            // getter must return non-null, because a null selection argument makes the query throw
            // and the call return 0.
            if (isExist(db, "StackImageDetails", "qc_id=? and enquiry_no=? and stackName=? and image_front=? and image_front_Name=? and "
                    + "image_back=? and image_back_Name=? and image_left=? and image_left_Name=? and "
                    + "image_right=? and image_right_Name=? and image_top=? and image_top_Name=?",
                    new String[]{modelStackPhotoDetails.getQc_id(), modelStackPhotoDetails.getEnquiry_no(), modelStackPhotoDetails.getStackName(),
                            modelStackPhotoDetails.getImage_front(), modelStackPhotoDetails.getImage_front_Name(), modelStackPhotoDetails.getImage_back(),
                            modelStackPhotoDetails.getImage_back_Name(), modelStackPhotoDetails.getImage_left(), modelStackPhotoDetails.getImage_left_Name(),
                            modelStackPhotoDetails.getImage_right(), modelStackPhotoDetails.getImage_right_Name(), modelStackPhotoDetails.getImage_top(),
                            modelStackPhotoDetails.getImage_top_Name()})) {
                // Matches on the same thirteen columns and writes the same thirteen values, so the
                // matched rows keep their contents. The returned count tells the caller how many
                // rows carried exactly this data.
                lastAddAt = db.update("StackImageDetails", values, "qc_id=? and enquiry_no=? and stackName=? and image_front=? and image_front_Name=? and "
                        + "image_back=? and image_back_Name=? and image_left=? and image_left_Name=? and "
                        + "image_right=? and image_right_Name=? and image_top=? and image_top_Name=?",
                        new String[]{modelStackPhotoDetails.getQc_id(), modelStackPhotoDetails.getEnquiry_no(), modelStackPhotoDetails.getStackName(),
                                modelStackPhotoDetails.getImage_front(), modelStackPhotoDetails.getImage_front_Name(), modelStackPhotoDetails.getImage_back(),
                                modelStackPhotoDetails.getImage_back_Name(), modelStackPhotoDetails.getImage_left(), modelStackPhotoDetails.getImage_left_Name(),
                                modelStackPhotoDetails.getImage_right(), modelStackPhotoDetails.getImage_right_Name(), modelStackPhotoDetails.getImage_top(),
                                modelStackPhotoDetails.getImage_top_Name()});
            } else {
                // Runs when any one of the thirteen values differs from every stored row, and
                // returns the new row id, or -1 on failure.
                lastAddAt = (int) db.insert("StackImageDetails", null, values);
            }
        } catch (Exception e) {
            Log.e("insert Db", e.toString());
        }

        return lastAddAt;
    }

    /**
     * Saves one test-parameter row for a QC id and type, matching on all six columns at once.
     * Because testResult is part of the match, saving "P1" with result "10" and then with result
     * "11" leaves two rows, one per result, and getTestParamaterDetails returns both. Replacing a
     * result therefore takes deleteTestParameter on the same qc_id and type before the save.
     */
    public static int InsertUpdateTestParameterDetails(Context context, ModelTestParameter modelTestParameter) {
        int lastAddAt = 0;
        try {
            SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
            ContentValues values = new ContentValues();
            // qc_id and type are the two columns that getTestParamaterDetails,
            // getExistingTestParamaterDetails and deleteTestParameter filter on, so a row saved
            // with a different type is invisible to a read for the first type.
            values.put("qc_id", modelTestParameter.getQc_id());
            values.put("testParameter", modelTestParameter.getTestParameter());
            values.put("specification", modelTestParameter.getSpecification());
            values.put("testResult", modelTestParameter.getTestResult());
            values.put("testParameterid", modelTestParameter.getTestParameterid());
            values.put("type", modelTestParameter.getType());

            // String.valueOf is applied to each getter's result, so a null field is matched as the
            // text "null" instead of throwing, and the row is then inserted.
            if (isExist(db, "TestParmeter", "qc_id=? and testParameter=? and specification=? and testResult=? and testParameterid=? and type=?",
                    new String[]{String.valueOf(modelTestParameter.getQc_id()), String.valueOf(modelTestParameter.getTestParameter()), String.valueOf(modelTestParameter.getSpecification()), String.valueOf(modelTestParameter.getTestResult()),
                            String.valueOf(modelTestParameter.getTestParameterid()), String.valueOf(modelTestParameter.getType())})) {
                // Matches on all six values and writes those same six values, so a matched row is
                // left as it was. The count returned is the number of identical rows already
                // stored.
                lastAddAt = db.update("TestParmeter", values, "qc_id=? and testParameter=? and specification=? and testResult=? and testParameterid=? and type=?", new String[]{String.valueOf(modelTestParameter.getQc_id()), String.valueOf(modelTestParameter.getTestParameter()),
                        String.valueOf(modelTestParameter.getSpecification()), String.valueOf(modelTestParameter.getTestResult()),
                        String.valueOf(modelTestParameter.getTestParameterid()), String.valueOf(modelTestParameter.getType())});
            } else {
                // Inserts when no row carries this exact combination, and returns the new row id,
                // or -1 if SQLite refuses it.
                lastAddAt = (int) db.insert("TestParmeter", null, values);
            }
        } catch (Exception e) {
            Log.e("insert Db", e.toString());
        }

        return lastAddAt;
    }



    /**
     * Removes every QCDetails row with this QC id and returns how many went, or 0 when none
     * matched or the call threw. The handle is fetched outside the try, so a failure to open the
     * database reaches the caller instead of being logged. CHR rows, test parameters, stack images
     * and attendance rows for the same id are not touched.
     */
    public static int deleteQCDetails(Context context, String vQcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            // delete alone would also return 0 when no row matches, so the probe changes nothing
            // in the result. A null id throws here inside the try and is logged.
            if (isExists(db, "QCDetails", "QCId", vQcId)) {
                d = db.delete("QCDetails", "QCId=?", new String[]{vQcId});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }


    /**
     * Same probe-then-delete steps as deleteQCDetails, but on CHRQCDetails through its lower-case
     * qcid column.
     */
    public static int deleteCHRQCDetails(Context context, String vQcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            if (isExists(db, "CHRQCDetails", "qcid", vQcId)) {
                d = db.delete("CHRQCDetails", "qcid=?", new String[]{vQcId});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Deletes by EnquiryNo rather than by QC id, so every QC record of the enquiry is removed in
     * one call. The count returned is the number of those rows.
     */
    public static int deleteEnquriryDetails(Context context, String vEnquiryNo) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            if (isExists(db, "QCDetails", "EnquiryNo", vEnquiryNo)) {
                d = db.delete("QCDetails", "EnquiryNo=?", new String[]{vEnquiryNo});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Same as deleteEnquriryDetails, but for the CHRQCDetails rows of the enquiry.
     */
    public static int deleteCHREnquiryDetails(Context context, String vEnquiryNo) {
        // As in the other deleters, the handle is fetched before the try, so only the delete
        // itself is guarded.
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            // There is no existence probe here. delete returns 0 when no row has this EnquiryNo,
            // which gives the same result the probe would, and a null enquiry number throws inside
            // the try and yields 0.
            d = db.delete("CHRQCDetails", "EnquiryNo=?", new String[]{vEnquiryNo});
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Removes every test-parameter row of the QC id across all types. deleteTestParameter narrows
     * the same removal to one type.
     */
    public static int deleteTestParameterDetails(Context context, String vQcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            // isExists puts "=?" after the column name, so this probes with qc_id=? bound to
            // vQcId.
            if (isExists(db, "TestParmeter", "qc_id", vQcId)) {
                d = db.delete("TestParmeter", "qc_id=?", new String[]{vQcId});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Deletes only the rows of one type under the QC id. For example, vQcId "Q1" with type "A"
     * leaves the rows of "Q1" whose type is anything other than "A".
     */
    public static int deleteTestParameter(Context context, String vQcId, String type) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            // Both values are bound in the order of the two placeholders. A null in either makes
            // the probe throw, and the catch then leaves d at 0.
            if (isExist(db, "TestParmeter", "qc_id=? and type=?", new String[]{vQcId, type})) {
                d = db.delete("TestParmeter", "qc_id=? and type=?", new String[]{vQcId, type});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Clears every stack-image row for the QC id, whichever stack it belongs to, and returns the
     * count removed.
     */
    public static int deleteStackImages(Context context, String vQcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            if (isExist(db, "StackImageDetails", "qc_id=?", new String[]{vQcId})) {
                d = db.delete("StackImageDetails", "qc_id=?", new String[]{vQcId});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

    /**
     * Lists CHR records of one enquiry that also carry one QCStatus. Both arguments go through
     * String.valueOf, so a null becomes the text "null" and matches only a stored "null" string.
     * The query has no ORDER BY, so the list follows whatever row order SQLite returns.
     */
    public static ArrayList<ModelCHRDetails> getCHRQCDetailsList(Context context, String enquiryno, String status) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelCHRDetails> modelCHRDetails = new ArrayList<>();
        String query = "SELECT * FROM CHRQCDetails where EnquiryNo=? and QCStatus=?";
        // Values are bound as selection arguments rather than joined into the SQL text, so quotes
        // in an enquiry number cannot change the query.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(enquiryno), String.valueOf(status)});
        if (cursor != null) {
            // The do-while reads a row before its first test, so the count check is what keeps an
            // empty cursor from being read. With no rows the method returns the empty list.
            if (cursor.getCount() > 0) {
                // Puts the cursor on the first row so the first pass of the loop reads row one.
                // moveToNext then ends the loop after the last row.
                cursor.moveToFirst();
                do {
                    // Each column is located by name on every row. If a name is missing from the
                    // table, getColumnIndex gives -1, getString throws, and with no try block that
                    // exception reaches the caller.
                    String enquiryno1 = cursor.getString(cursor.getColumnIndex("EnquiryNo"));
                    String businessType = cursor.getString(cursor.getColumnIndex("BusunessType"));
                    String purposeSampling = cursor.getString(cursor.getColumnIndex("Purpose_Sampling"));
                    String warehouse = cursor.getString(cursor.getColumnIndex("Warehouse"));
                    String warehousecode = cursor.getString(cursor.getColumnIndex("WarehouseCode"));
                    String giclient = cursor.getString(cursor.getColumnIndex("Client"));
                    String commodityname = cursor.getString(cursor.getColumnIndex("NewCommodityName"));
                    String newCommodityid = cursor.getString(cursor.getColumnIndex("NewCommodityId"));
                    String varietyName = cursor.getString(cursor.getColumnIndex("VarietyName"));
                    String varietID = cursor.getString(cursor.getColumnIndex("VarietyId"));
                    String processingname = cursor.getString(cursor.getColumnIndex("ProcessingName"));
                    String processingid = cursor.getString(cursor.getColumnIndex("ProcessingId"));
                    String grename = cursor.getString(cursor.getColumnIndex("GradName"));
                    String gradeid = cursor.getString(cursor.getColumnIndex("GradeId"));
                    String commodityCode = cursor.getString(cursor.getColumnIndex("CommodityCode"));
                    String commodityname1 = cursor.getString(cursor.getColumnIndex("CommodityName"));
                    String getCommodityPhoto = cursor.getString(cursor.getColumnIndex("CommodityPhoto"));
                    String getCommodityPhotoName = cursor.getString(cursor.getColumnIndex("CommodityPhotoName"));
                    String clientCode = cursor.getString(cursor.getColumnIndex("ClientCode"));
                    String chamber = cursor.getString(cursor.getColumnIndex("Chamber"));
                    String stackNo = cursor.getString(cursor.getColumnIndex("StackNo"));
                    String radio = cursor.getString(cursor.getColumnIndex("radio_qc"));
                    // The lower-case qcid column holds the key that InsertUpdateCHRQCDetails
                    // matches on, and it goes back into the model through setQcid.
                    String qcid = cursor.getString(cursor.getColumnIndex("qcid"));
                    String createdDate = cursor.getString(cursor.getColumnIndex("CreatedDate"));
                    String modifiedDate = cursor.getString(cursor.getColumnIndex("ModifiedDate"));
                    String samplerId = cursor.getString(cursor.getColumnIndex("SamplerId"));
                    String qcStatus = cursor.getString(cursor.getColumnIndex("QCStatus"));
                    String cadNo = cursor.getString(cursor.getColumnIndex("CadNo"));
                    String noOfBagsSelected = cursor.getString(cursor.getColumnIndex("NoOfBagsSelectdForSampling"));
                    String lotNo = cursor.getString(cursor.getColumnIndex("LotNo"));
                    String sealNo = cursor.getString(cursor.getColumnIndex("SealNo"));
                    String quntityInEach = cursor.getString(cursor.getColumnIndex("SampleQunatityInEach"));
                    String qtyType = cursor.getString(cursor.getColumnIndex("QtyType"));
                    String noOfSamples = cursor.getString(cursor.getColumnIndex("NoOfSamples"));
                    String sampleDistribution = cursor.getString(cursor.getColumnIndex("SampleDistribution"));
                    String sealedState = cursor.getString(cursor.getColumnIndex("SealState"));
                    String bagState = cursor.getString(cursor.getColumnIndex("BagState"));
                    String identicalControl = cursor.getString(cursor.getColumnIndex("IdenticalControl"));
                    String labName = cursor.getString(cursor.getColumnIndex("LabName"));
                    String labid = cursor.getString(cursor.getColumnIndex("LabId"));
                    String samplePhoto = cursor.getString(cursor.getColumnIndex("SamplePhoto"));
                    String samplePhotoName = cursor.getString(cursor.getColumnIndex("SamplePhotoName"));
                    String signaturePhoto = cursor.getString(cursor.getColumnIndex("SignaturePhoto"));
                    String signaturePhotoName = cursor.getString(cursor.getColumnIndex("SignaturePhotoName"));

                    // A new model is built for each row, so the list entries never share an
                    // instance. Every column read above is copied into it, and a NULL column
                    // arrives as a null field.
                    ModelCHRDetails modelQcDetails = new ModelCHRDetails();
                    modelQcDetails.setEnquiryNo(enquiryno1);
                    modelQcDetails.setBusunessType(businessType);
                    modelQcDetails.setPurpose_Sampling(purposeSampling);
                    modelQcDetails.setWarehouse(warehouse);
                    modelQcDetails.setWarehouseCode(warehousecode);
                    modelQcDetails.setClient(giclient);
                    modelQcDetails.setNewCommodityName(commodityname);
                    modelQcDetails.setNewCommodityId(newCommodityid);
                    modelQcDetails.setVarietyName(varietyName);
                    modelQcDetails.setVarietyId(varietID);
                    modelQcDetails.setProcessingName(processingname);
                    modelQcDetails.setProcessingId(processingid);
                    modelQcDetails.setGradName(grename);
                    modelQcDetails.setGradeId(gradeid);
                    modelQcDetails.setCommodityCode(commodityCode);
                    modelQcDetails.setCommodityName(commodityname1);
                    modelQcDetails.setRadio_qc(radio);
                    modelQcDetails.setCommodityPhoto(getCommodityPhoto);
                    modelQcDetails.setCommodityPhotoName(getCommodityPhotoName);
                    modelQcDetails.setClientCode(clientCode);
                    modelQcDetails.setChamber(chamber);
                    modelQcDetails.setStackNo(stackNo);
                    modelQcDetails.setQcid(qcid);
                    modelQcDetails.setCreatedDate(createdDate);
                    modelQcDetails.setModifiedDate(modifiedDate);
                    modelQcDetails.setQCStatus(qcStatus);
                    modelQcDetails.setSamplerId(samplerId);
                    modelQcDetails.setCadNo(cadNo);
                    modelQcDetails.setNoOfBagsSelectdForSampling(noOfBagsSelected);
                    modelQcDetails.setLotNo(lotNo);
                    modelQcDetails.setSealNo(sealNo);
                    modelQcDetails.setSampleQunatityInEach(quntityInEach);
                    modelQcDetails.setQtyType(qtyType);
                    modelQcDetails.setNoOfSamples(noOfSamples);
                    modelQcDetails.setSampleDistribution(sampleDistribution);
                    modelQcDetails.setSealState(sealedState);
                    modelQcDetails.setBagState(bagState);
                    modelQcDetails.setIdenticalControl(identicalControl);
                    modelQcDetails.setLabName(labName);
                    modelQcDetails.setLabId(labid);
                    modelQcDetails.setSamplePhoto(samplePhoto);
                    modelQcDetails.setSamplePhotoName(samplePhotoName);
                    modelQcDetails.setSignaturePhoto(signaturePhoto);
                    modelQcDetails.setSignaturePhotoName(signaturePhotoName);
                    modelCHRDetails.add(modelQcDetails);

                } while (cursor.moveToNext());
            }
            // The cursor is closed only after the loop has finished. The list that is returned
            // holds plain strings copied out of it, so it stays usable after the close.
            cursor.close();
        }
        // Never null. When the cursor is null or empty, the empty list created at the start is
        // returned.
        return modelCHRDetails;
    }

    /**
     * Lists QC records of one enquiry filtered by QCStatus, using the same String.valueOf binding,
     * count check and cursor loop as getCHRQCDetailsList. It reads the QCDetails columns,
     * including the weighment figures, the document photos, GRNNo, acceptDate and finalReamrk, all
     * as strings.
     */
    public static ArrayList<ModelQcDetails> getQCDetailsList(Context context, String enquiryno,String status) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelQcDetails> modelQcDetails = new ArrayList<>();
        String query = "SELECT * FROM QCDetails where EnquiryNo=? and QCStatus=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(enquiryno), String.valueOf(status)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String enquiryno1 = cursor.getString(cursor.getColumnIndex("EnquiryNo"));
                    String businessType = cursor.getString(cursor.getColumnIndex("BusunessType"));
                    String purposeSampling = cursor.getString(cursor.getColumnIndex("Purpose_Sampling"));
                    String warehouse = cursor.getString(cursor.getColumnIndex("Warehouse"));
                    String warehousecode = cursor.getString(cursor.getColumnIndex("WarehouseCode"));
                    String giclient = cursor.getString(cursor.getColumnIndex("Client"));
                    String commodityname = cursor.getString(cursor.getColumnIndex("NewCommodityName"));
                    String newCommodityid = cursor.getString(cursor.getColumnIndex("NewCommodityId"));
                    String varietyName = cursor.getString(cursor.getColumnIndex("VarietyName"));
                    String varietID = cursor.getString(cursor.getColumnIndex("VarietyId"));
                    String processingname = cursor.getString(cursor.getColumnIndex("ProcessingName"));
                    String processingid = cursor.getString(cursor.getColumnIndex("ProcessingId"));
                    String grename = cursor.getString(cursor.getColumnIndex("GradName"));
                    String gradeid = cursor.getString(cursor.getColumnIndex("GradeId"));
                    String commodityCode = cursor.getString(cursor.getColumnIndex("CommodityCode"));
                    String commodityname1 = cursor.getString(cursor.getColumnIndex("CommodityName"));
                    String vehicalno = cursor.getString(cursor.getColumnIndex("VehicleNo"));
                    String clientRep = cursor.getString(cursor.getColumnIndex("ClientRepresentati"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    // GRNNo is read like any other column. A NULL value comes back as null through
                    // getString.
                    String grno = cursor.getString(cursor.getColumnIndex("GRNNo"));
                    String getCommodityPhoto = cursor.getString(cursor.getColumnIndex("CommodityPhoto"));
                    String frontPhoto = cursor.getString(cursor.getColumnIndex("frontPhoto"));
                    String topPhoto = cursor.getString(cursor.getColumnIndex("topPhoto"));
                    String commodityPhotoName = cursor.getString(cursor.getColumnIndex("CommodityPhotoName"));
                    String frontPhotoName = cursor.getString(cursor.getColumnIndex("frontPhotoName"));
                    String getTopPhotoName = cursor.getString(cursor.getColumnIndex("topPhotoName"));
                    String clientCode = cursor.getString(cursor.getColumnIndex("ClientCode"));
                    String broker = cursor.getString(cursor.getColumnIndex("BrokerName"));
                    String weight = cursor.getString(cursor.getColumnIndex("WeighbridgeName"));
                    String supplier = cursor.getString(cursor.getColumnIndex("SupplierName"));
                    String weightno = cursor.getString(cursor.getColumnIndex("WeighmentSlipNo"));
                    String chllanNo = cursor.getString(cursor.getColumnIndex("ChallanNo"));
                    String gatepass = cursor.getString(cursor.getColumnIndex("GateNo"));
                    String chamber = cursor.getString(cursor.getColumnIndex("Chamber"));
                    String stackNo = cursor.getString(cursor.getColumnIndex("StackNo"));
                    String noofbagse = cursor.getString(cursor.getColumnIndex("NoOfBags"));
                    String nofbagsrejected = cursor.getString(cursor.getColumnIndex("NoOfBagsRejected"));
                    String rejectionRemark = cursor.getString(cursor.getColumnIndex("RejectionRemark"));
                    String grossWT = cursor.getString(cursor.getColumnIndex("GrossWT"));
                    String grossWTGunny = cursor.getString(cursor.getColumnIndex("GrossWTGunnyBags"));
                    String tareWT = cursor.getString(cursor.getColumnIndex("TareWT"));
                    String tareWTGunny = cursor.getString(cursor.getColumnIndex("TareWTGunnyBags"));
                    String netWT = cursor.getString(cursor.getColumnIndex("NetWT"));
                    String netWTGunnyBag = cursor.getString(cursor.getColumnIndex("NetWTGunnyBags"));
                    String avgBagSize = cursor.getString(cursor.getColumnIndex("Avgbagize"));
                    String CODCadNo = cursor.getString(cursor.getColumnIndex("CODCADNo"));
                    String cadNo = cursor.getString(cursor.getColumnIndex("CADNo"));
                    String bagType = cursor.getString(cursor.getColumnIndex("BagType"));
                    // The key column here is spelled QCId, while CHRQCDetails uses qcid. Each
                    // reader must ask for its own table's spelling.
                    String qcid = cursor.getString(cursor.getColumnIndex("QCId"));
                    String createdDate = cursor.getString(cursor.getColumnIndex("CreatedDate"));
                    String modifiedDate = cursor.getString(cursor.getColumnIndex("ModifiedDate"));
                    String samplerId = cursor.getString(cursor.getColumnIndex("SamplerId"));
                    String qcStatus = cursor.getString(cursor.getColumnIndex("QCStatus"));
                    // acceptDate is NULL for a record first saved with a null date, because the
                    // writer skips the column in that case. getString then returns null, and
                    // setAcceptDate receives null.
                    String acceptDate = cursor.getString(cursor.getColumnIndex("acceptDate"));

                    String weigh_slip_photo = cursor.getString(cursor.getColumnIndex("weigh_slip_photo"));
                    String weigh_slip_photo_name = cursor.getString(cursor.getColumnIndex("weigh_slip_photo_name"));
                    String challan_invoice_photo = cursor.getString(cursor.getColumnIndex("challan_invoice_photo"));
                    String challan_invoice_photo_name = cursor.getString(cursor.getColumnIndex("challan_invoice_photo_name"));
                    String lorry_reciept_photo = cursor.getString(cursor.getColumnIndex("lorry_reciept_photo"));
                    String lorry_reciept_photo_name = cursor.getString(cursor.getColumnIndex("lorry_reciept_photo_name"));
                    String gate_pass_photo = cursor.getString(cursor.getColumnIndex("gate_pass_photo"));
                    String gate_pass_photo_name = cursor.getString(cursor.getColumnIndex("gate_pass_photo_name"));
                    String cdd_photo = cursor.getString(cursor.getColumnIndex("cdd_photo"));
                    String cdd_photo_name = cursor.getString(cursor.getColumnIndex("cdd_photo_name"));

                    String finalRemark = cursor.getString(cursor.getColumnIndex("finalReamrk"));


                    // A new instance per row. Field by field it is a full copy of the columns read
                    // above, in the same shape that InsertUpdateQCDetails accepts.
                    ModelQcDetails modelQcDetails1 = new ModelQcDetails();

                    modelQcDetails1.setEnquiryNo(enquiryno1);
                    modelQcDetails1.setBusunessType(businessType);
                    modelQcDetails1.setPurpose_Sampling(purposeSampling);
                    modelQcDetails1.setWarehouse(warehouse);
                    modelQcDetails1.setWarehouseCode(warehousecode);
                    modelQcDetails1.setClient(giclient);
                    modelQcDetails1.setGRNNo(grno);
                    modelQcDetails1.setNewCommodityName(commodityname);
                    modelQcDetails1.setNewCommodityId(newCommodityid);
                    modelQcDetails1.setVarietyName(varietyName);
                    modelQcDetails1.setVarietyId(varietID);
                    modelQcDetails1.setProcessingName(processingname);
                    modelQcDetails1.setProcessingId(processingid);
                    modelQcDetails1.setGradName(grename);
                    modelQcDetails1.setGradeId(gradeid);
                    modelQcDetails1.setCommodityCode(commodityCode);
                    modelQcDetails1.setCommodityName(commodityname1);
                    modelQcDetails1.setVehicleNo(vehicalno);
                    modelQcDetails1.setClientRepresentativeName(clientRep);
                    modelQcDetails1.setRemark(remark);
                    modelQcDetails1.setCommodityPhoto(getCommodityPhoto);
                    modelQcDetails1.setFrontPhoto(frontPhoto);
                    modelQcDetails1.setTopPhoto(topPhoto);
                    modelQcDetails1.setCommodityPhotoName(commodityPhotoName);
                    modelQcDetails1.setFrontPhotoName(frontPhotoName);
                    modelQcDetails1.setTopPhotoName(getTopPhotoName);
                    modelQcDetails1.setClientCode(clientCode);
                    modelQcDetails1.setBrokerName(broker);
                    modelQcDetails1.setWeighbridgeName(weight);
                    modelQcDetails1.setSupplierName(supplier);
                    modelQcDetails1.setWeighmentSlipNo(weightno);
                    modelQcDetails1.setChallanNo(chllanNo);
                    modelQcDetails1.setGateNo(gatepass);
                    modelQcDetails1.setChamber(chamber);
                    modelQcDetails1.setStackNo(stackNo);
                    modelQcDetails1.setNoOfBags(noofbagse);
                    modelQcDetails1.setNoOfBagsRejected(nofbagsrejected);
                    modelQcDetails1.setRejectionRemark(rejectionRemark);
                    modelQcDetails1.setGrossWT(grossWT);
                    modelQcDetails1.setGrossWTGunnyBags(grossWTGunny);
                    modelQcDetails1.setTareWT(tareWT);
                    modelQcDetails1.setTareWTGunnyBags(tareWTGunny);
                    modelQcDetails1.setNetWT(netWT);
                    modelQcDetails1.setNetWTGunnyBags(netWTGunnyBag);
                    modelQcDetails1.setAvgbagize(avgBagSize);
                    modelQcDetails1.setCODCADNo(CODCadNo);
                    modelQcDetails1.setCadNo(cadNo);
                    modelQcDetails1.setBagType(bagType);
                    modelQcDetails1.setQCId(qcid);
                    modelQcDetails1.setCreatedDate(createdDate);
                    modelQcDetails1.setModifiedDate(modifiedDate);
                    modelQcDetails1.setQCStatus(qcStatus);
                    modelQcDetails1.setSamplerId(samplerId);
                    modelQcDetails1.setFinalReamrk(finalRemark);
                    modelQcDetails1.setAcceptDate(acceptDate);

                    modelQcDetails1.setWeigh_slip_photo(weigh_slip_photo);
                    modelQcDetails1.setWeigh_slip_photo_name(weigh_slip_photo_name);
                    modelQcDetails1.setChallan_invoice_photo(challan_invoice_photo);
                    modelQcDetails1.setChallan_invoice_photo_name(challan_invoice_photo_name);
                    modelQcDetails1.setLorry_reciept_photo(lorry_reciept_photo);
                    modelQcDetails1.setLorry_reciept_photo_name(lorry_reciept_photo_name);
                    modelQcDetails1.setGate_pass_photo(gate_pass_photo);
                    modelQcDetails1.setGate_pass_photo_name(gate_pass_photo_name);
                    modelQcDetails1.setCdd_photo(cdd_photo);
                    modelQcDetails1.setCdd_photo_name(cdd_photo_name);

                    // Rows are appended in cursor order, so list index 0 is the first row that
                    // SQLite returned.
                    modelQcDetails.add(modelQcDetails1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Returns the empty list rather than null when no record has this enquiry and status.
        return modelQcDetails;
    }

    /**
     * Same mapping as getCHRQCDetailsList, with the QCStatus filter dropped, so it returns the
     * enquiry's CHR records of every status.
     */
    public static ArrayList<ModelCHRDetails> getCHRQCDetails(Context context, String enquiryNo) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelCHRDetails> modelQcDetails = new ArrayList<>();
        String query = "SELECT * FROM CHRQCDetails where EnquiryNo=?";
        // String.valueOf turns a null enquiry number into the text "null", which matches only rows
        // that actually store that text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(enquiryNo)});
        if (cursor != null) {
            // Guards the do-while against an empty cursor, the same way as in the status-filtered
            // reader.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String enquiryno1 = cursor.getString(cursor.getColumnIndex("EnquiryNo"));
                    String businessType = cursor.getString(cursor.getColumnIndex("BusunessType"));
                    String purposeSampling = cursor.getString(cursor.getColumnIndex("Purpose_Sampling"));
                    String warehouse = cursor.getString(cursor.getColumnIndex("Warehouse"));
                    String warehousecode = cursor.getString(cursor.getColumnIndex("WarehouseCode"));
                    String giclient = cursor.getString(cursor.getColumnIndex("Client"));
                    String commodityname = cursor.getString(cursor.getColumnIndex("NewCommodityName"));
                    String newCommodityid = cursor.getString(cursor.getColumnIndex("NewCommodityId"));
                    String varietyName = cursor.getString(cursor.getColumnIndex("VarietyName"));
                    String varietID = cursor.getString(cursor.getColumnIndex("VarietyId"));
                    String processingname = cursor.getString(cursor.getColumnIndex("ProcessingName"));
                    String processingid = cursor.getString(cursor.getColumnIndex("ProcessingId"));
                    String grename = cursor.getString(cursor.getColumnIndex("GradName"));
                    String gradeid = cursor.getString(cursor.getColumnIndex("GradeId"));
                    String commodityCode = cursor.getString(cursor.getColumnIndex("CommodityCode"));
                    String commodityname1 = cursor.getString(cursor.getColumnIndex("CommodityName"));
                    String getCommodityPhoto = cursor.getString(cursor.getColumnIndex("CommodityPhoto"));
                    String getCommodityPhotoName = cursor.getString(cursor.getColumnIndex("CommodityPhotoName"));
                    String clientCode = cursor.getString(cursor.getColumnIndex("ClientCode"));
                    String chamber = cursor.getString(cursor.getColumnIndex("Chamber"));
                    String stackNo = cursor.getString(cursor.getColumnIndex("StackNo"));
                    String radio = cursor.getString(cursor.getColumnIndex("radio_qc"));
                    String qcid = cursor.getString(cursor.getColumnIndex("qcid"));
                    String createdDate = cursor.getString(cursor.getColumnIndex("CreatedDate"));
                    String modifiedDate = cursor.getString(cursor.getColumnIndex("ModifiedDate"));
                    String samplerId = cursor.getString(cursor.getColumnIndex("SamplerId"));
                    String qcStatus = cursor.getString(cursor.getColumnIndex("QCStatus"));
                    String cadNo = cursor.getString(cursor.getColumnIndex("CadNo"));
                    String noOfBagsSelected = cursor.getString(cursor.getColumnIndex("NoOfBagsSelectdForSampling"));
                    String lotNo = cursor.getString(cursor.getColumnIndex("LotNo"));
                    String sealNo = cursor.getString(cursor.getColumnIndex("SealNo"));
                    String quntityInEach = cursor.getString(cursor.getColumnIndex("SampleQunatityInEach"));
                    String qtyType = cursor.getString(cursor.getColumnIndex("QtyType"));
                    String noOfSamples = cursor.getString(cursor.getColumnIndex("NoOfSamples"));
                    String sampleDistribution = cursor.getString(cursor.getColumnIndex("SampleDistribution"));
                    String sealedState = cursor.getString(cursor.getColumnIndex("SealState"));
                    String bagState = cursor.getString(cursor.getColumnIndex("BagState"));
                    String identicalControl = cursor.getString(cursor.getColumnIndex("IdenticalControl"));
                    String labName = cursor.getString(cursor.getColumnIndex("LabName"));
                    String labid = cursor.getString(cursor.getColumnIndex("LabId"));
                    String samplePhoto = cursor.getString(cursor.getColumnIndex("SamplePhoto"));
                    String samplePhotoName = cursor.getString(cursor.getColumnIndex("SamplePhotoName"));
                    String signaturePhoto = cursor.getString(cursor.getColumnIndex("SignaturePhoto"));
                    String signaturePhotoName = cursor.getString(cursor.getColumnIndex("SignaturePhotoName"));

                    // The setters here match those in getCHRQCDetailsList, so both readers give
                    // the same object for the same row.
                    ModelCHRDetails modelQcDetails1 = new ModelCHRDetails();

                    modelQcDetails1.setEnquiryNo(enquiryno1);
                    modelQcDetails1.setBusunessType(businessType);
                    modelQcDetails1.setPurpose_Sampling(purposeSampling);
                    modelQcDetails1.setWarehouse(warehouse);
                    modelQcDetails1.setWarehouseCode(warehousecode);
                    modelQcDetails1.setClient(giclient);
                    modelQcDetails1.setRadio_qc(radio);
                    modelQcDetails1.setNewCommodityName(commodityname);
                    modelQcDetails1.setNewCommodityId(newCommodityid);
                    modelQcDetails1.setVarietyName(varietyName);
                    modelQcDetails1.setVarietyId(varietID);
                    modelQcDetails1.setProcessingName(processingname);
                    modelQcDetails1.setProcessingId(processingid);
                    modelQcDetails1.setGradName(grename);
                    modelQcDetails1.setGradeId(gradeid);
                    modelQcDetails1.setCommodityCode(commodityCode);
                    modelQcDetails1.setCommodityName(commodityname1);
                    modelQcDetails1.setCommodityPhoto(getCommodityPhoto);
                    modelQcDetails1.setCommodityPhotoName(getCommodityPhotoName);
                    modelQcDetails1.setClientCode(clientCode);
                    modelQcDetails1.setChamber(chamber);
                    modelQcDetails1.setStackNo(stackNo);
                    modelQcDetails1.setQcid(qcid);
                    modelQcDetails1.setCreatedDate(createdDate);
                    modelQcDetails1.setModifiedDate(modifiedDate);
                    modelQcDetails1.setQCStatus(qcStatus);
                    modelQcDetails1.setSamplerId(samplerId);
                    modelQcDetails1.setCadNo(cadNo);
                    modelQcDetails1.setNoOfBagsSelectdForSampling(noOfBagsSelected);
                    modelQcDetails1.setLotNo(lotNo);
                    modelQcDetails1.setSealNo(sealNo);
                    modelQcDetails1.setSampleQunatityInEach(quntityInEach);
                    modelQcDetails1.setQtyType(qtyType);
                    modelQcDetails1.setNoOfSamples(noOfSamples);
                    modelQcDetails1.setSampleDistribution(sampleDistribution);
                    modelQcDetails1.setSealState(sealedState);
                    modelQcDetails1.setBagState(bagState);
                    modelQcDetails1.setIdenticalControl(identicalControl);
                    modelQcDetails1.setLabName(labName);
                    modelQcDetails1.setLabId(labid);
                    modelQcDetails1.setSamplePhoto(samplePhoto);
                    modelQcDetails1.setSamplePhotoName(samplePhotoName);
                    modelQcDetails1.setSignaturePhoto(signaturePhoto);
                    modelQcDetails1.setSignaturePhotoName(signaturePhotoName);

                    // One entry per matching row, in cursor order.
                    modelQcDetails.add(modelQcDetails1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return modelQcDetails;
    }

    /**
     * Same mapping as getQCDetailsList without the QCStatus filter, so it returns every QC record
     * of the enquiry whatever its status.
     */
    public static ArrayList<ModelQcDetails> getQCDetails(Context context, String enquiryNO) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelQcDetails> modelQcDetails = new ArrayList<>();
        String query = "SELECT * FROM QCDetails where EnquiryNo=?";
        // The single placeholder is bound to the enquiry number. Rows from CHRQCDetails are not
        // included, and getCHRQCDetails reads those.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(enquiryNO)});
        if (cursor != null) {
            // With no matching rows the loop is skipped and the empty list is returned.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String enquiryno1 = cursor.getString(cursor.getColumnIndex("EnquiryNo"));
                    String businessType = cursor.getString(cursor.getColumnIndex("BusunessType"));
                    String purposeSampling = cursor.getString(cursor.getColumnIndex("Purpose_Sampling"));
                    String warehouse = cursor.getString(cursor.getColumnIndex("Warehouse"));
                    String warehousecode = cursor.getString(cursor.getColumnIndex("WarehouseCode"));
                    String giclient = cursor.getString(cursor.getColumnIndex("Client"));
                    String commodityname = cursor.getString(cursor.getColumnIndex("NewCommodityName"));
                    String newCommodityid = cursor.getString(cursor.getColumnIndex("NewCommodityId"));
                    String varietyName = cursor.getString(cursor.getColumnIndex("VarietyName"));
                    String varietID = cursor.getString(cursor.getColumnIndex("VarietyId"));
                    String processingname = cursor.getString(cursor.getColumnIndex("ProcessingName"));
                    String processingid = cursor.getString(cursor.getColumnIndex("ProcessingId"));
                    String grename = cursor.getString(cursor.getColumnIndex("GradName"));
                    String gradeid = cursor.getString(cursor.getColumnIndex("GradeId"));
                    String commodityCode = cursor.getString(cursor.getColumnIndex("CommodityCode"));
                    String commodityname1 = cursor.getString(cursor.getColumnIndex("CommodityName"));
                    String vehicalno = cursor.getString(cursor.getColumnIndex("VehicleNo"));
                    String clientRep = cursor.getString(cursor.getColumnIndex("ClientRepresentati"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String grno = cursor.getString(cursor.getColumnIndex("GRNNo"));
                    String getCommodityPhoto = cursor.getString(cursor.getColumnIndex("CommodityPhoto"));
                    String frontPhoto = cursor.getString(cursor.getColumnIndex("frontPhoto"));
                    String topPhoto = cursor.getString(cursor.getColumnIndex("topPhoto"));
                    String commodityPhotoName = cursor.getString(cursor.getColumnIndex("CommodityPhotoName"));
                    String frontPhotoName = cursor.getString(cursor.getColumnIndex("frontPhotoName"));
                    String getTopPhotoName = cursor.getString(cursor.getColumnIndex("topPhotoName"));
                    String clientCode = cursor.getString(cursor.getColumnIndex("ClientCode"));
                    String broker = cursor.getString(cursor.getColumnIndex("BrokerName"));
                    String weight = cursor.getString(cursor.getColumnIndex("WeighbridgeName"));
                    String supplier = cursor.getString(cursor.getColumnIndex("SupplierName"));
                    String weightno = cursor.getString(cursor.getColumnIndex("WeighmentSlipNo"));
                    String chllanNo = cursor.getString(cursor.getColumnIndex("ChallanNo"));
                    String gatepass = cursor.getString(cursor.getColumnIndex("GateNo"));
                    String chamber = cursor.getString(cursor.getColumnIndex("Chamber"));
                    String stackNo = cursor.getString(cursor.getColumnIndex("StackNo"));
                    String noofbagse = cursor.getString(cursor.getColumnIndex("NoOfBags"));
                    String nofbagsrejected = cursor.getString(cursor.getColumnIndex("NoOfBagsRejected"));
                    String rejectionRemark = cursor.getString(cursor.getColumnIndex("RejectionRemark"));
                    String grossWT = cursor.getString(cursor.getColumnIndex("GrossWT"));
                    String grossWTGunny = cursor.getString(cursor.getColumnIndex("GrossWTGunnyBags"));
                    String tareWT = cursor.getString(cursor.getColumnIndex("TareWT"));
                    String tareWTGunny = cursor.getString(cursor.getColumnIndex("TareWTGunnyBags"));
                    String netWT = cursor.getString(cursor.getColumnIndex("NetWT"));
                    String netWTGunnyBag = cursor.getString(cursor.getColumnIndex("NetWTGunnyBags"));
                    String avgBagSize = cursor.getString(cursor.getColumnIndex("Avgbagize"));
                    String CODCadNo = cursor.getString(cursor.getColumnIndex("CODCADNo"));
                    String cadNo = cursor.getString(cursor.getColumnIndex("CADNo"));
                    String bagType = cursor.getString(cursor.getColumnIndex("BagType"));
                    String qcid = cursor.getString(cursor.getColumnIndex("QCId"));
                    String createdDate = cursor.getString(cursor.getColumnIndex("CreatedDate"));
                    String modifiedDate = cursor.getString(cursor.getColumnIndex("ModifiedDate"));
                    String samplerId = cursor.getString(cursor.getColumnIndex("SamplerId"));
                    String qcStatus = cursor.getString(cursor.getColumnIndex("QCStatus"));
                    String finalRemark = cursor.getString(cursor.getColumnIndex("finalReamrk"));
                    String acceptDate = cursor.getString(cursor.getColumnIndex("acceptDate"));

                    String weigh_slip_photo = cursor.getString(cursor.getColumnIndex("weigh_slip_photo"));
                    String weigh_slip_photo_name = cursor.getString(cursor.getColumnIndex("weigh_slip_photo_name"));
                    String challan_invoice_photo = cursor.getString(cursor.getColumnIndex("challan_invoice_photo"));
                    String challan_invoice_photo_name = cursor.getString(cursor.getColumnIndex("challan_invoice_photo_name"));
                    String lorry_reciept_photo = cursor.getString(cursor.getColumnIndex("lorry_reciept_photo"));
                    String lorry_reciept_photo_name = cursor.getString(cursor.getColumnIndex("lorry_reciept_photo_name"));
                    String gate_pass_photo = cursor.getString(cursor.getColumnIndex("gate_pass_photo"));
                    String gate_pass_photo_name = cursor.getString(cursor.getColumnIndex("gate_pass_photo_name"));
                    String cdd_photo = cursor.getString(cursor.getColumnIndex("cdd_photo"));
                    String cdd_photo_name = cursor.getString(cursor.getColumnIndex("cdd_photo_name"));

                    // The same setters as in getQCDetailsList are called, so both readers produce
                    // the same object for the same row.
                    ModelQcDetails modelQcDetails1 = new ModelQcDetails();

                    modelQcDetails1.setEnquiryNo(enquiryno1);
                    modelQcDetails1.setBusunessType(businessType);
                    modelQcDetails1.setPurpose_Sampling(purposeSampling);
                    modelQcDetails1.setWarehouse(warehouse);
                    modelQcDetails1.setWarehouseCode(warehousecode);
                    modelQcDetails1.setClient(giclient);
                    modelQcDetails1.setNewCommodityName(commodityname);
                    modelQcDetails1.setNewCommodityId(newCommodityid);
                    modelQcDetails1.setVarietyName(varietyName);
                    modelQcDetails1.setVarietyId(varietID);
                    modelQcDetails1.setGRNNo(grno);
                    modelQcDetails1.setProcessingName(processingname);
                    modelQcDetails1.setProcessingId(processingid);
                    modelQcDetails1.setGradName(grename);
                    modelQcDetails1.setGradeId(gradeid);
                    modelQcDetails1.setCommodityCode(commodityCode);
                    modelQcDetails1.setCommodityName(commodityname1);
                    modelQcDetails1.setVehicleNo(vehicalno);
                    modelQcDetails1.setClientRepresentativeName(clientRep);
                    modelQcDetails1.setRemark(remark);
                    modelQcDetails1.setCommodityPhoto(getCommodityPhoto);
                    modelQcDetails1.setFrontPhoto(frontPhoto);
                    modelQcDetails1.setTopPhoto(topPhoto);
                    modelQcDetails1.setCommodityPhotoName(commodityPhotoName);
                    modelQcDetails1.setFrontPhotoName(frontPhotoName);
                    modelQcDetails1.setTopPhotoName(getTopPhotoName);
                    modelQcDetails1.setClientCode(clientCode);
                    modelQcDetails1.setBrokerName(broker);
                    modelQcDetails1.setWeighbridgeName(weight);
                    modelQcDetails1.setSupplierName(supplier);
                    modelQcDetails1.setWeighmentSlipNo(weightno);
                    modelQcDetails1.setChallanNo(chllanNo);
                    modelQcDetails1.setGateNo(gatepass);
                    modelQcDetails1.setChamber(chamber);
                    modelQcDetails1.setStackNo(stackNo);
                    modelQcDetails1.setNoOfBags(noofbagse);
                    modelQcDetails1.setNoOfBagsRejected(nofbagsrejected);
                    modelQcDetails1.setRejectionRemark(rejectionRemark);
                    modelQcDetails1.setGrossWT(grossWT);
                    modelQcDetails1.setGrossWTGunnyBags(grossWTGunny);
                    modelQcDetails1.setTareWT(tareWT);
                    modelQcDetails1.setTareWTGunnyBags(tareWTGunny);
                    modelQcDetails1.setNetWT(netWT);
                    modelQcDetails1.setNetWTGunnyBags(netWTGunnyBag);
                    modelQcDetails1.setAvgbagize(avgBagSize);
                    modelQcDetails1.setCODCADNo(CODCadNo);
                    modelQcDetails1.setCadNo(cadNo);
                    modelQcDetails1.setBagType(bagType);
                    modelQcDetails1.setQCId(qcid);
                    modelQcDetails1.setCreatedDate(createdDate);
                    modelQcDetails1.setModifiedDate(modifiedDate);
                    modelQcDetails1.setQCStatus(qcStatus);
                    modelQcDetails1.setSamplerId(samplerId);
                    modelQcDetails1.setAcceptDate(acceptDate);
                    modelQcDetails1.setWeigh_slip_photo(weigh_slip_photo);
                    modelQcDetails1.setWeigh_slip_photo_name(weigh_slip_photo_name);
                    modelQcDetails1.setChallan_invoice_photo(challan_invoice_photo);
                    modelQcDetails1.setChallan_invoice_photo_name(challan_invoice_photo_name);
                    modelQcDetails1.setLorry_reciept_photo(lorry_reciept_photo);
                    modelQcDetails1.setLorry_reciept_photo_name(lorry_reciept_photo_name);
                    modelQcDetails1.setGate_pass_photo(gate_pass_photo);
                    modelQcDetails1.setGate_pass_photo_name(gate_pass_photo_name);
                    modelQcDetails1.setCdd_photo(cdd_photo);
                    modelQcDetails1.setCdd_photo_name(cdd_photo_name);
                    modelQcDetails1.setFinalReamrk(finalRemark);

                    // Appends in cursor order. The query has no ORDER BY, so callers should not
                    // rely on creation order.
                    modelQcDetails.add(modelQcDetails1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return modelQcDetails;
    }

    /**
     * Returns every test-parameter row for one type and QC id, with all six columns copied into
     * each model.
     */
    public static ArrayList<ModelTestParameter> getTestParamaterDetails(Context context, String QcId, String Type) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelTestParameter> modelTestParameters = new ArrayList<>();
        // The placeholders read type first and qc_id second, and the argument array below follows
        // that order. Swapping the two would match no rows and give an empty list without any
        // error.
        String query = "SELECT * FROM TestParmeter where type=? and qc_id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Type), String.valueOf(QcId)});
        if (cursor != null) {
            // Skips the loop for an empty cursor, so an unknown QC id or type gives an empty list.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String qc_id = cursor.getString(cursor.getColumnIndex("qc_id"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String testParameter = cursor.getString(cursor.getColumnIndex("testParameter"));
                    String specification = cursor.getString(cursor.getColumnIndex("specification"));
                    String testresult = cursor.getString(cursor.getColumnIndex("testResult"));
                    String testparamaterId = cursor.getString(cursor.getColumnIndex("testParameterid"));
                    // A new model per row, carrying qc_id and testResult as well as the four
                    // columns that getExistingTestParamaterDetails copies.
                    ModelTestParameter modelTestParameter = new ModelTestParameter();
                    modelTestParameter.setQc_id(qc_id);
                    modelTestParameter.setType(type);
                    modelTestParameter.setTestParameter(testParameter);
                    modelTestParameter.setSpecification(specification);
                    modelTestParameter.setTestResult(testresult);
                    modelTestParameter.setTestParameterid(testparamaterId);
                    modelTestParameters.add(modelTestParameter);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return modelTestParameters;
    }

    /**
     * Runs the same query as getTestParamaterDetails, but copies only type, testParameter,
     * specification and testParameterid. The models it returns never have qc_id or testResult set
     * by this method.
     */
    public static ArrayList<ModelTestParameter> getExistingTestParamaterDetails(Context context, String QcId, String Type) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelTestParameter> modelTestParameters = new ArrayList<>();
        String query = "SELECT * FROM TestParmeter where type=? and qc_id=?";
        // Binds type and then qc_id, matching the placeholder order in the query string above.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Type), String.valueOf(QcId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String testParameter = cursor.getString(cursor.getColumnIndex("testParameter"));
                    String testparamaterId = cursor.getString(cursor.getColumnIndex("testParameterid"));
                    String specification = cursor.getString(cursor.getColumnIndex("specification"));
                    // Only four setters are called, so the qc_id and testResult fields of these
                    // objects keep whatever a new ModelTestParameter holds.
                    ModelTestParameter modelTestParameter = new ModelTestParameter();
                    modelTestParameter.setType(type);
                    modelTestParameter.setTestParameter(testParameter);
                    modelTestParameter.setSpecification(specification);
                    modelTestParameter.setTestParameterid(testparamaterId);
                    modelTestParameters.add(modelTestParameter);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return modelTestParameters;
    }

    /**
     * Returns every stack-image row stored for the QC id. With the thirteen-column match in
     * InsertCHRStackImageDetails, this can include several rows for one stack name when its images
     * were saved with different values.
     */
    public static ArrayList<ModelStackPhotoDetails> getStackImageDetails(Context context, String qcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        ArrayList<ModelStackPhotoDetails> modelStackPhotoDetails = new ArrayList<>();
        String query = "SELECT * FROM StackImageDetails where qc_id=?";
        // A null qcId becomes the text "null" through String.valueOf, so the query runs and
        // normally returns no rows.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(qcId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String qcid = cursor.getString(cursor.getColumnIndex("qc_id"));
                    String enquiryna = cursor.getString(cursor.getColumnIndex("enquiry_no"));
                    String stackName = cursor.getString(cursor.getColumnIndex("stackName"));
                    // stackId and status are read from the row even though
                    // InsertCHRStackImageDetails never puts them. A NULL stored value comes back
                    // as null.
                    String stackId = cursor.getString(cursor.getColumnIndex("stackId"));
                    String imagefront = cursor.getString(cursor.getColumnIndex("image_front"));
                    String imagefrontname = cursor.getString(cursor.getColumnIndex("image_front_Name"));
                    String imageBack = cursor.getString(cursor.getColumnIndex("image_back"));
                    String imagebackname = cursor.getString(cursor.getColumnIndex("image_back_Name"));
                    String imageLeft = cursor.getString(cursor.getColumnIndex("image_left"));
                    String imageLeftname = cursor.getString(cursor.getColumnIndex("image_left_Name"));
                    String imageRight = cursor.getString(cursor.getColumnIndex("image_right"));
                    String imagerightname = cursor.getString(cursor.getColumnIndex("image_right_Name"));
                    String imageTop = cursor.getString(cursor.getColumnIndex("image_top"));
                    String imagetopName = cursor.getString(cursor.getColumnIndex("image_top_Name"));
                    String status = cursor.getString(cursor.getColumnIndex("status"));
                    // A new model per row, with all fifteen columns read above copied in.
                    ModelStackPhotoDetails modelStackPhotoDetails1 = new ModelStackPhotoDetails();
                    modelStackPhotoDetails1.setEnquiry_no(enquiryna);
                    modelStackPhotoDetails1.setQc_id(qcid);
                    modelStackPhotoDetails1.setStackName(stackName);
                    modelStackPhotoDetails1.setStackId(stackId);
                    modelStackPhotoDetails1.setImage_front(imagefront);
                    modelStackPhotoDetails1.setImage_front_Name(imagefrontname);
                    modelStackPhotoDetails1.setImage_back(imageBack);
                    modelStackPhotoDetails1.setImage_back_Name(imagebackname);
                    modelStackPhotoDetails1.setImage_left(imageLeft);
                    modelStackPhotoDetails1.setImage_left_Name(imageLeftname);
                    modelStackPhotoDetails1.setImage_right(imageRight);
                    modelStackPhotoDetails1.setImage_right_Name(imagerightname);
                    modelStackPhotoDetails1.setImage_top(imageTop);
                    modelStackPhotoDetails1.setImage_top_Name(imagetopName);
                    modelStackPhotoDetails1.setStatus(status);
                    modelStackPhotoDetails.add(modelStackPhotoDetails1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return modelStackPhotoDetails;
    }

    /**
     * True when at least one QCDetails row matches all six values bound below, which are the
     * enquiry number, business type, purpose of sampling, warehouse, client and new commodity
     * name. No try block wraps the call, so a null among these six makes the bound query throw to
     * the caller.
     */
    public static boolean isExistQcID(Context context, String enquiryNo, String Bnt, String PSP, String warehouse, String Client, String commodity, String variety, String GI_processing, String Grade) {
        return isExist(DatabaseOpenHelper.getInstance(context), "QCDetails", "EnquiryNo=? and BusunessType=? and Purpose_Sampling=? and Warehouse=? and Client=? and NewCommodityName=?", new String[]{enquiryNo, Bnt, PSP, warehouse, Client, commodity});
    }

    /**
     * Returns the QCId of a QCDetails row matching the same six columns that isExistQcID checks,
     * or an empty string when none matches.
     */
    public static String getExistingQcId(Context context, String enquiryNo, String Bnt, String PSP, String warehouse, String Client, String commodity, String variety, String GI_processing, String Grade) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        // Stays empty when the cursor is null or has no rows, which is the not-found result that
        // callers receive.
        String qcId = "";
        String query = "SELECT * FROM QCDetails where EnquiryNo=? and "
                + "BusunessType=? and Purpose_Sampling=? and "
                + "Warehouse=? and Client=? and "
                + "NewCommodityName=?";
        // Each argument goes through String.valueOf, so unlike isExistQcID a null here becomes the
        // text "null" instead of throwing.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(enquiryNo), String.valueOf(Bnt), String.valueOf(PSP),
                String.valueOf(warehouse), String.valueOf(Client), String.valueOf(commodity)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each pass overwrites qcId, so with several matching rows the result is the QCId
                // of the last row in cursor order. For example, with matches Q1 and then Q2, the
                // method returns Q2.
                do {
                    qcId = cursor.getString(cursor.getColumnIndex("QCId"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return qcId;
    }

    /**
     * Answers whether any row of the table has the column equal to the value. It builds the WHERE
     * clause by appending "=?" to the column name, so criteria must be a bare column name, while
     * the value is bound rather than pasted into the SQL.
     */
    private static boolean isExists(SQLiteDatabase db, String tableName, String criteria, String statusValue) {
        boolean isExist = false;
        // Passing null for the columns selects every column. Only the row count is used. A null
        // statusValue makes the bound query throw, and each caller here calls it inside a try.
        Cursor cursor = db.query(tableName, null, criteria + "=?", new String[]{(statusValue)}, null, null, null);
        if (cursor != null) {
            // One row or many both give true. The method does not report how many rows matched.
            if (cursor.getCount() > 0) {
                isExist = true;
            }
            // Closing here, right after the count is read, keeps each probe from holding a cursor
            // open during the update, insert or delete that follows.
            cursor.close();
        }
        return isExist;
    }

    /**
     * Like isExists, except that criteria is a whole WHERE clause with ? placeholders. The
     * statusValue array must hold one non-null value for each placeholder, in the same order.
     */
    private static boolean isExist(SQLiteDatabase db, String tableName, String criteria, String[] statusValue) {
        boolean isExist = false;
        // The criteria text goes into the SQL as written, so it must come from the fixed strings
        // in this class. Only the array values are bound as parameters.
        Cursor cursor = db.query(tableName, null, criteria, statusValue, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isExist = true;
            }
            // As in isExists, the cursor is closed before the caller runs its write.
            cursor.close();
        }
        return isExist;
    }
    /**
     * Saves one attendance record, keyed by QcId, with the same update-or-insert steps and return
     * meanings as InsertUpdateQCDetails. The Enquiry column is what deleteAttendanceDetails later
     * removes by, so one enquiry can gather several attendance rows under different QC ids.
     */
    public static int InsertUpdateAttendanceDetails(Context context, AttendanceDetails attendanceDetails) {
        int lastAddAt = 0;
        try {
            SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
            ContentValues values = new ContentValues();
            // Enquiry and QcId have no prefix letter, while the other columns keep the n and s
            // prefixes of their getters. getAttendaceDetails reads the same names back.
            values.put("Enquiry", attendanceDetails.getEnquiry());
            values.put("QcId", attendanceDetails.getQcId());

            values.put("nBussinessID", attendanceDetails.getnBussinessID());
            // Latitude and longitude are put as the getters return them, and getAttendaceDetails
            // reads them back with getString, so they reach the model as text.
            values.put("nLatitude", attendanceDetails.getnLatitude());
            values.put("nLongitude", attendanceDetails.getnLongitude());
            values.put("nSamplingID", attendanceDetails.getnSamplingID());
            values.put("sAddress", attendanceDetails.getsAddress());
            values.put("sAttendanceRefCode", attendanceDetails.getsAttendanceRefCode());
            values.put("sClientCode", attendanceDetails.getsClientCode());
            values.put("sClientName", attendanceDetails.getsClientName());
            values.put("sExtraRemark", attendanceDetails.getsExtraRemark());
            values.put("sIMEI", attendanceDetails.getsIMEI());
            values.put("sMessage", attendanceDetails.getsMessage());
            values.put("sORemark", attendanceDetails.getsORemark());
            values.put("sRefCode", attendanceDetails.getsRefCode());
            values.put("sRemarks", attendanceDetails.getsRemarks());
            values.put("sType", attendanceDetails.getsType());
            values.put("sWarehouseCode", attendanceDetails.getsWarehouseCode());
            values.put("sWarehouseName", attendanceDetails.getsWarehouseName());
            // The getter getsAttendanceDateTime writes into a column named AttendanceDate.
            // getAttendaceDetails reads that column into setsAttendanceDateTime, so the two names
            // must change together.
            values.put("AttendanceDate", attendanceDetails.getsAttendanceDateTime());
            values.put("sAttendanceOutDateTime", attendanceDetails.getsAttendanceOutDateTime());


            // Probes on QcId through isExist with a one-element array. A null QcId throws here and
            // the catch returns 0.
            if (isExist(db, "AttendanceDetails", "QcId=?", new String[]{attendanceDetails.getQcId()})) {
                // Overwrites every field of the rows with this QcId, including putting NULL where
                // a getter returned null.
                lastAddAt = db.update("AttendanceDetails", values,
                        "QcId=?", new String[]{attendanceDetails.getQcId()});

            } else {
                // Runs only when no attendance row has this QcId, and returns the new row id, or
                // -1 if SQLite rejects it.
                lastAddAt = (int) db.insert("AttendanceDetails", null, values);
            }
        } catch (Exception e) {
            Log.e("insert Db", e.toString());
        }

        return lastAddAt;
    }


    /**
     * Returns the attendance record for a QC id. The result is never null: with no matching row it
     * is the new AttendanceDetails created at the start, with none of its fields set here.
     */
    public static AttendanceDetails getAttendaceDetails(Context context, String qcId) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        AttendanceDetails attendaceDetails = new AttendanceDetails();
        String query = "SELECT * FROM AttendanceDetails where QcId=?";
        // String.valueOf turns a null qcId into the text "null", so the query still runs and
        // normally finds nothing.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(qcId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The loop reads every matching row, but the object is replaced on each pass, so
                // with several rows for one QcId the fields of the last row in cursor order are
                // the ones returned.
                do {

                    String enquiry = cursor.getString(cursor.getColumnIndex("Enquiry"));
                    String QCID = cursor.getString(cursor.getColumnIndex("QcId"));
                    String businessId = cursor.getString(cursor.getColumnIndex("nBussinessID"));
                    String latitude = cursor.getString(cursor.getColumnIndex("nLatitude"));
                    String longitude = cursor.getString(cursor.getColumnIndex("nLongitude"));
                    String samplingID = cursor.getString(cursor.getColumnIndex("nSamplingID"));
                    String address = cursor.getString(cursor.getColumnIndex("sAddress"));
                    String attendanceRefCode = cursor.getString(cursor.getColumnIndex("sAttendanceRefCode"));
                    String clientCode = cursor.getString(cursor.getColumnIndex("sClientCode"));
                    String clientName = cursor.getString(cursor.getColumnIndex("sClientName"));
                    String extraRemark = cursor.getString(cursor.getColumnIndex("sExtraRemark"));
                    String imei = cursor.getString(cursor.getColumnIndex("sIMEI"));
                    String message = cursor.getString(cursor.getColumnIndex("sMessage"));
                    String orRemark = cursor.getString(cursor.getColumnIndex("sORemark"));
                    String refCode = cursor.getString(cursor.getColumnIndex("sRefCode"));
                    String remark = cursor.getString(cursor.getColumnIndex("sRemarks"));
                    String attendanceType = cursor.getString(cursor.getColumnIndex("sType"));
                    String warehouseCode = cursor.getString(cursor.getColumnIndex("sWarehouseCode"));
                    String warehouseName = cursor.getString(cursor.getColumnIndex("sWarehouseName"));
                    String attendanceDateTime = cursor.getString(cursor.getColumnIndex("AttendanceDate"));
                    String attendanceOutDateTime = cursor.getString(cursor.getColumnIndex("sAttendanceOutDateTime"));

                    // Replacing the object instead of reusing it means no field of an earlier row
                    // carries over into the record that is returned.
                    attendaceDetails = new AttendanceDetails();
                    attendaceDetails.setEnquiry(enquiry);
                    attendaceDetails.setQcId(QCID);

                    attendaceDetails.setnBussinessID(businessId);
                    attendaceDetails.setnLatitude(latitude);
                    attendaceDetails.setnLongitude(longitude);
                    attendaceDetails.setnSamplingID(samplingID);
                    attendaceDetails.setsAddress(address);
                    attendaceDetails.setsAttendanceRefCode(attendanceRefCode);
                    attendaceDetails.setsClientCode(clientCode);
                    attendaceDetails.setsClientName(clientName);
                    attendaceDetails.setsExtraRemark(extraRemark);
                    attendaceDetails.setsIMEI(imei);
                    attendaceDetails.setsMessage(message);
                    attendaceDetails.setsORemark(orRemark);
                    attendaceDetails.setsRefCode(refCode);
                    attendaceDetails.setsRemarks(remark);
                    attendaceDetails.setsType(attendanceType);
                    attendaceDetails.setsWarehouseCode(warehouseCode);
                    attendaceDetails.setsWarehouseName(warehouseName);
                    attendaceDetails.setsAttendanceDateTime(attendanceDateTime);
                    attendaceDetails.setsAttendanceOutDateTime(attendanceOutDateTime);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Either the empty instance from the start or the one filled from the last row read.
        return attendaceDetails;
    }

    /**
     * Removes every attendance row whose Enquiry equals the given number, across all of its QC
     * ids, and returns the number deleted, or 0 when none matched or the call threw.
     */
    public static int deleteAttendanceDetails(Context context, String enquiryNo) {
        SQLiteDatabase db = DatabaseOpenHelper.getInstance(context);
        int d = 0;
        try {
            // The probe goes through isExists with the column name Enquiry, so it checks Enquiry=?
            // with the enquiry number bound. A null number throws inside the try and yields 0.
            if (isExists(db, "AttendanceDetails", "Enquiry", enquiryNo)) {
                d = db.delete("AttendanceDetails", "Enquiry=?", new String[]{enquiryNo});
            }
        } catch (Exception e) {
            Log.e("delete Db", e.toString());
        }

        return d;
    }

}
