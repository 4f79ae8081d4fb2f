/*
 * Creates and upgrades the SQLite database named in DatabaseConfig and hands out one shared
 * writable connection. On its first call, getInstance opens the database through this helper.
 * SQLiteOpenHelper then runs onCreate for a new file, or onUpgrade for a file at an older version,
 * before returning. onCreate builds five tables whose columns are all TEXT and take their names
 * from the DatabaseTableHelper constants. onUpgrade only adds the attendance table when moving to
 * version 2.
 */
package com.Velvilix.nbhcsampler.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.Velvilix.nbhcsampler.Database.DatabaseTableHelper.AttendanceDetails;
import com.Velvilix.nbhcsampler.Database.DatabaseTableHelper.CHRQCDetails;
import com.Velvilix.nbhcsampler.Database.DatabaseTableHelper.QCDetails;
import com.Velvilix.nbhcsampler.Database.DatabaseTableHelper.StackImageDetails;
import com.Velvilix.nbhcsampler.Database.DatabaseTableHelper.TestParameter;

/**
 * Implements DatabaseConfig only so its name and version constants can be used without
 * qualification.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper implements DatabaseTableHelper.DatabaseConfig {
    private static Context mContext;
    /**
     * Connection cached for the whole process. It stays null until the first getInstance call and
     * is never reset here, so later calls ignore their context argument.
     */
    private static SQLiteDatabase _database;

    public DatabaseOpenHelper(Context context) {
        // Version 2 is the current schema. A file stored at version 1 causes onUpgrade(db, 1, 2)
        // on its first open, and a missing file causes onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION_2);
        this.mContext = context;
    }

    /**
     * Any exception thrown by onCreate or onUpgrade surfaces from this call, because
     * getWritableDatabase runs them before it returns.
     */
    public static SQLiteDatabase getInstance(Context context) {
        if (_database == null) {
            // Only the opened database is kept. The helper object that opened it is not stored.
            _database = new DatabaseOpenHelper(context).getWritableDatabase();
        }
        return _database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each table is created in its own try block. An error on any table is logged and rethrown,
        // so onCreate fails, the version is not recorded and creation is tried again on the next
        // open.
        try {

            // No column has a key or constraint, so saving the same EnquiryNo twice stores two
            // rows. Readers must decide which row applies.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + CHRQCDetails.TABLE_NAME + " ( "
                    + CHRQCDetails.EnquiryNo + " TEXT,"
                    + CHRQCDetails.BusunessType + " TEXT,"
                    + CHRQCDetails.Purpose_Sampling + " TEXT,"
                    + CHRQCDetails.Warehouse + " TEXT,"
                    + CHRQCDetails.WarehouseCode + " TEXT,"
                    + CHRQCDetails.Client + " TEXT,"
                    + CHRQCDetails.NewCommodityName + " TEXT,"
                    + CHRQCDetails.NewCommodityId + " TEXT, "
                    + CHRQCDetails.VarietyName + " TEXT, "
                    + CHRQCDetails.VarietyId + " TEXT, "
                    + CHRQCDetails.ProcessingName + " TEXT, "
                    + CHRQCDetails.ProcessingId + " TEXT,"
                    + CHRQCDetails.GradName + " TEXT,"
                    + CHRQCDetails.GradeId + " TEXT,"
                    + CHRQCDetails.CommodityCode + " TEXT,"
                    + CHRQCDetails.CommodityName + " TEXT,"
                    + CHRQCDetails.CommodityPhoto + " TEXT, "
                    + CHRQCDetails.CommodityPhotoName + " TEXT, "
                    + CHRQCDetails.radio_qc + " TEXT, "
                    + CHRQCDetails.qcid + " TEXT, "
                    + CHRQCDetails.ClientCode + " TEXT,"
                    + CHRQCDetails.Chamber + " TEXT, "
                    + CHRQCDetails.StackNo + " TEXT, "
                    + CHRQCDetails.QCStatus + " TEXT,"
                    + CHRQCDetails.CreatedDate + " TEXT,"
                    + CHRQCDetails.ModifiedDate + " TEXT,"
                    + CHRQCDetails.CadNo + " TEXT,"
                    + CHRQCDetails.NoOfBagsSelectdForSampling + " TEXT,"
                    + CHRQCDetails.LotNo + " TEXT,"
                    + CHRQCDetails.SealNo + " TEXT, "
                    + CHRQCDetails.SampleQunatityInEach + " TEXT, "
                    + CHRQCDetails.QtyType + " TEXT, "
                    + CHRQCDetails.NoOfSamples + " TEXT, "
                    + CHRQCDetails.SampleDistribution + " TEXT,"
                    + CHRQCDetails.SealState + " TEXT, "
                    + CHRQCDetails.BagState + " TEXT, "
                    + CHRQCDetails.IdenticalControl + " TEXT,"
                    + CHRQCDetails.LabName + " TEXT,"
                    + CHRQCDetails.LabId + " TEXT,"
                    + CHRQCDetails.SamplePhoto + " TEXT,"
                    + CHRQCDetails.SamplePhotoName + " TEXT, "
                    + CHRQCDetails.SignaturePhoto + " TEXT, "
                    + CHRQCDetails.SignaturePhotoName + " TEXT,"
                    + CHRQCDetails.SamplerId + " TEXT  "
                    + ")");
        } catch (Exception e) {
            // The exception is rethrown after logging so getWritableDatabase fails rather than
            // returning a database without this table.
            Log.e("table>>>>>", e.toString());
            throw e;
        }

        try {
            // Column names come from the constants, so the SQL name can differ from the Java
            // field. For example, ClientRepresentativeName creates a column named
            // ClientRepresentati. Photo fields come in pairs: a value column and a matching name
            // column.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + QCDetails.TABLE_NAME + " ( "
                    + QCDetails.EnquiryNo + " TEXT,"
                    + QCDetails.QCid + " TEXT,"
                    + QCDetails.BusunessType + " TEXT,"
                    + QCDetails.Purpose_Sampling + " TEXT,"
                    + QCDetails.Warehouse + " TEXT,"
                    + QCDetails.WarehouseCode + " TEXT,"
                    + QCDetails.Client + " TEXT,"
                    + QCDetails.NewCommodityName + " TEXT,"
                    + QCDetails.NewCommodityId + " TEXT, "
                    + QCDetails.VarietyName + " TEXT, "
                    + QCDetails.VarietyId + " TEXT, "
                    + QCDetails.ProcessingName + " TEXT, "
                    + QCDetails.ProcessingId + " TEXT,"
                    + QCDetails.GradName + " TEXT,"
                    + QCDetails.GradeId + " TEXT,"
                    + QCDetails.CommodityCode + " TEXT,"
                    + QCDetails.CommodityName + " TEXT,"
                    + QCDetails.VehicleNo + " TEXT,"
                    + QCDetails.ClientRepresentativeName + " TEXT, "
                    + QCDetails.Remark + " TEXT, "
                    + QCDetails.CommodityPhoto + " TEXT, "
                    + QCDetails.frontPhoto + " TEXT, "
                    + QCDetails.topPhoto + " TEXT, "
                    + QCDetails.CommodityPhotoName + " TEXT, "
                    + QCDetails.frontPhotoName + " TEXT, "
                    + QCDetails.topPhotoName + " TEXT, "
                    + QCDetails.ClientCode + " TEXT,"
                    + QCDetails.BrokerName + " TEXT,"
                    + QCDetails.WeighbridgeName + " TEXT,"
                    + QCDetails.SupplierName + " TEXT,"
                    + QCDetails.WeighmentSlipNo + " TEXT,"
                    + QCDetails.GateNo + " TEXT, "
                    + QCDetails.Chamber + " TEXT, "
                    + QCDetails.StackNo + " TEXT, "
                    + QCDetails.NoOfBags + " TEXT, "
                    + QCDetails.NoOfBagsRejected + " TEXT,"
                    + QCDetails.RejectionRemark + " TEXT, "
                    + QCDetails.GrossWT + " TEXT, "
                    + QCDetails.GrossWTGunnyBags + " TEXT, "
                    + QCDetails.TareWT + " TEXT, "
                    + QCDetails.TareWTGunnyBags + " TEXT,"
                    + QCDetails.NetWT + " TEXT,"
                    + QCDetails.NetWTGunnyBags + " TEXT,"
                    + QCDetails.Avgbagize + " TEXT,"
                    + QCDetails.CODCADNo + " TEXT,"
                    + QCDetails.CADNo + " TEXT,"
                    + QCDetails.ChallanNo + " TEXT,"
                    + QCDetails.GRNNo + " TEXT,"
                    + QCDetails.QCStatus + " TEXT,"
                    + QCDetails.CreatedDate + " TEXT,"
                    + QCDetails.ModifiedDate + " TEXT,"
                    + QCDetails.SamplerId + " TEXT,"
                    + QCDetails.finalReamrk + " TEXT,"
                    + QCDetails.acceptDate + " TEXT,"
                    + QCDetails.weigh_slip_photo + " TEXT,"
                    + QCDetails.weigh_slip_photo_name + " TEXT,"
                    + QCDetails.challan_invoice_photo + " TEXT,"
                    + QCDetails.challan_invoice_photo_name + " TEXT,"
                    + QCDetails.lorry_reciept_photo + " TEXT,"
                    + QCDetails.lorry_reciept_photo_name + " TEXT,"
                    + QCDetails.gate_pass_photo + " TEXT,"
                    + QCDetails.gate_pass_photo_name + " TEXT,"
                    + QCDetails.cdd_photo + " TEXT,"
                    + QCDetails.cdd_photo_name + " TEXT,"
                    + QCDetails.BagType + " TEXT  "
                    + ")");
        } catch (Exception e) {
            Log.e("", e.toString());
            throw e;
        }


        try {
            // The table name is the constant's value, TestParmeter. Queries must use
            // TestParameter.TABLE_NAME rather than a typed name. Rows link to a QC only by equal
            // qc_id text, with no foreign key, so deleting a QC row leaves its parameters in
            // place.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + TestParameter.TABLE_NAME + " ( "
                    + TestParameter.qc_id + " TEXT,"
                    + TestParameter.testParameter + " TEXT,"
                    + TestParameter.specification + " TEXT,"
                    + TestParameter.testResult + " TEXT,"
                    + TestParameter.status + " TEXT,"
                    + TestParameter.type + " TEXT,"
                    + TestParameter.testParameterid + " TEXT  "
                    + ")");
        } catch (Exception e) {
            Log.e("", e.toString());
            throw e;
        }

        try {
            // Each stack row holds five view images (front, back, left, right, top), each paired
            // with a name column, plus a status. Rows link to their enquiry and QC only through
            // matching enquiry_no and qc_id values.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + StackImageDetails.TABLE_NAME + " ( "
                    + StackImageDetails.enquiry_no + " TEXT,"
                    + StackImageDetails.qc_id + " TEXT,"
                    + StackImageDetails.stackName + " TEXT,"
                    + StackImageDetails.stackId + " TEXT,"
                    + StackImageDetails.image_front + " TEXT,"
                    + StackImageDetails.image_front_Name + " TEXT,"
                    + StackImageDetails.image_back + " TEXT, "
                    + StackImageDetails.image_back_Name + " TEXT,"
                    + StackImageDetails.image_left + " TEXT,"
                    + StackImageDetails.image_left_Name + " TEXT,"
                    + StackImageDetails.image_right + " TEXT,"
                    + StackImageDetails.image_right_Name + " TEXT,"
                    + StackImageDetails.image_top + " TEXT,"
                    + StackImageDetails.image_top_Name + " TEXT,"
                    + StackImageDetails.status + " TEXT  "
                    + ")");
        } catch (Exception e) {
            Log.e("", e.toString());
            throw e;
        }

        try {
            // This definition must match the one in UpdateTableForVersion2. If they differ, a
            // fresh install and an upgraded install end up with different attendance schemas. The
            // sAttendanceDateTime constant creates a column named AttendanceDate.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + AttendanceDetails.TABLE_NAME + " ( "
                    + AttendanceDetails.Enquiry + " TEXT,"
                    + AttendanceDetails.QcID + " TEXT,"
                    + AttendanceDetails.nBussinessID + " TEXT,"
                    + AttendanceDetails.nLatitude + " TEXT,"
                    + AttendanceDetails.nLongitude + " TEXT,"
                    + AttendanceDetails.nSamplingID + " TEXT,"
                    + AttendanceDetails.sAddress + " TEXT,"
                    + AttendanceDetails.sAttendanceRefCode + " TEXT,"
                    + AttendanceDetails.sClientCode + " TEXT,"
                    + AttendanceDetails.sClientName + " TEXT,"
                    + AttendanceDetails.sExtraRemark + " TEXT,"
                    + AttendanceDetails.sIMEI + " TEXT,"
                    + AttendanceDetails.sMessage + " TEXT,"
                    + AttendanceDetails.sORemark + " TEXT,"
                    + AttendanceDetails.sRefCode + " TEXT,"
                    + AttendanceDetails.sRemarks + " TEXT,"
                    + AttendanceDetails.sType + " TEXT,"
                    + AttendanceDetails.sAttendanceDateTime + " TEXT,"
                    + AttendanceDetails.sAttendanceOutDateTime + " TEXT,"
                    + AttendanceDetails.sWarehouseCode + " TEXT,"
                    + AttendanceDetails.sWarehouseName + " TEXT  "
                    + ")");
        } catch (Exception e) {
            Log.e("", e.toString());
            throw e;
        }
    }

    /**
     * Only a target of exactly DATABASE_VERSION_2 reaches the update step; for any other
     * newVersion this method changes nothing. Example: a file at version 1 opened with version 2
     * gives newVersion 2, which matches, and oldVersion 1, which is below 2, so the attendance
     * table is created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion == DATABASE_VERSION_2) {
            UpdateTableForVersion2(db, oldVersion);
        }
    }

    private void UpdateTableForVersion2(SQLiteDatabase db, int oldVersion) {
        // The oldVersion check limits this step to files older than version 2. IF NOT EXISTS also
        // makes it harmless if the table is already there.
        if (oldVersion < DATABASE_VERSION_2) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS "
                        + AttendanceDetails.TABLE_NAME + " ( "
                        + AttendanceDetails.Enquiry + " TEXT,"
                        + AttendanceDetails.QcID + " TEXT,"
                        + AttendanceDetails.nBussinessID + " TEXT,"
                        + AttendanceDetails.nLatitude + " TEXT,"
                        + AttendanceDetails.nLongitude + " TEXT,"
                        + AttendanceDetails.nSamplingID + " TEXT,"
                        + AttendanceDetails.sAddress + " TEXT,"
                        + AttendanceDetails.sAttendanceRefCode + " TEXT,"
                        + AttendanceDetails.sClientCode + " TEXT,"
                        + AttendanceDetails.sClientName + " TEXT,"
                        + AttendanceDetails.sExtraRemark + " TEXT,"
                        + AttendanceDetails.sIMEI + " TEXT,"
                        + AttendanceDetails.sMessage + " TEXT,"
                        + AttendanceDetails.sORemark + " TEXT,"
                        + AttendanceDetails.sRefCode + " TEXT,"
                        + AttendanceDetails.sRemarks + " TEXT,"
                        + AttendanceDetails.sType + " TEXT,"
                        + AttendanceDetails.sAttendanceDateTime + " TEXT,"
                        + AttendanceDetails.sAttendanceOutDateTime + " TEXT,"
                        + AttendanceDetails.sWarehouseCode + " TEXT,"
                        + AttendanceDetails.sWarehouseName + " TEXT  "
                        + ")");
            } catch (Exception e) {
                Log.e("", e.toString());
                // Rethrowing makes the open fail, so the stored version stays at its old value and
                // the upgrade runs again on the next open.
                throw e;
            }
        }
    }


}
