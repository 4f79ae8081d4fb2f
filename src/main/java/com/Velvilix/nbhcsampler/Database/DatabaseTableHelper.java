/*
 * Holds the database file name, the schema version numbers, and the table and column names that
 * DatabaseOpenHelper joins into its CREATE TABLE statements. Each nested interface stands for one
 * table: TABLE_NAME is the SQL table name and every other constant is a column name. A Java
 * constant's name and its string value do not always match, so SQL must be built from the
 * constants rather than typed by hand.
 */
package com.Velvilix.nbhcsampler.Database;

public class DatabaseTableHelper {

    /**
     * Interface fields are implicitly public static final. That is what lets DatabaseOpenHelper
     * implement this interface and use the values unqualified.
     */
    public static interface DatabaseConfig {
        /**
         * SQLiteOpenHelper opens the file by this name, so changing it opens a new, empty database
         * and leaves the existing file untouched.
         */
        String DATABASE_NAME = "Sampler.db3";
        /**
         * Files at version 1 are treated as lacking the attendance table, which the upgrade step
         * adds.
         */
        int DATABASE_VERSION_1 = 1;
        /**
         * The version handed to SQLiteOpenHelper. Raising it makes onUpgrade run with the new
         * number, and onUpgrade currently acts only on 2.
         */
        int DATABASE_VERSION_2 = 2;
    }

    public interface QCDetails {
        String TABLE_NAME = "QCDetails";
        String EnquiryNo = "EnquiryNo";
        String QCid = "QCId";
        String BusunessType = "BusunessType";
        String Purpose_Sampling = "Purpose_Sampling";
        String Warehouse = "Warehouse";
        String WarehouseCode = "WarehouseCode";
        String Client = "Client";
        String NewCommodityName = "NewCommodityName";
        String NewCommodityId = "NewCommodityId";
        String VarietyName = "VarietyName";
        String VarietyId = "VarietyId";
        String ProcessingName = "ProcessingName";
        String ProcessingId = "ProcessingId";
        String GradName = "GradName";
        String GradeId = "GradeId";
        String CommodityCode = "CommodityCode";
        String CommodityName = "CommodityName";
        String VehicleNo = "VehicleNo";
        /**
         * The value is shorter than the constant's name, so the stored column is
         * ClientRepresentati.
         */
        String ClientRepresentativeName = "ClientRepresentati";
        String CommodityPhoto = "CommodityPhoto";
        String frontPhoto = "frontPhoto";
        String topPhoto = "topPhoto";
        String CommodityPhotoName = "CommodityPhotoName";
        String frontPhotoName = "frontPhotoName";
        String topPhotoName = "topPhotoName";
        String ClientCode = "ClientCode";
        String BrokerName = "BrokerName";
        String WeighbridgeName = "WeighbridgeName";
        String SupplierName = "SupplierName";
        String WeighmentSlipNo = "WeighmentSlipNo";
        String GateNo = "GateNo";
        String Chamber = "Chamber";
        String StackNo = "StackNo";
        String NoOfBags = "NoOfBags";
        String NoOfBagsRejected = "NoOfBagsRejected";
        String RejectionRemark = "RejectionRemark";
        String GrossWT = "GrossWT";
        String GrossWTGunnyBags = "GrossWTGunnyBags";
        String TareWT = "TareWT";
        String TareWTGunnyBags = "TareWTGunnyBags";
        String NetWT = "NetWT";
        String NetWTGunnyBags = "NetWTGunnyBags";
        String Avgbagize = "Avgbagize";
        String CODCADNo = "CODCADNo";
        String CADNo = "CADNo";
        String ChallanNo = "ChallanNo";
        String GRNNo = "GRNNo";
        String QCStatus = "QCStatus";
        String CreatedDate = "CreatedDate";
        String ModifiedDate = "ModifiedDate";
        String SamplerId = "SamplerId";
        String Remark = "Remark";

        String finalReamrk = "finalReamrk";
        String acceptDate = "acceptDate";

        String weigh_slip_photo = "weigh_slip_photo";

        String weigh_slip_photo_name = "weigh_slip_photo_name";
        String challan_invoice_photo = "challan_invoice_photo";
        String challan_invoice_photo_name = "challan_invoice_photo_name";
        String lorry_reciept_photo = "lorry_reciept_photo";
        String lorry_reciept_photo_name = "lorry_reciept_photo_name";
        String gate_pass_photo = "gate_pass_photo";
        String gate_pass_photo_name = "gate_pass_photo_name";
        String cdd_photo = "cdd_photo";
        String cdd_photo_name = "cdd_photo_name";

        String BagType = "BagType";

    }


    public interface TestParameter {
        /**
         * The table name is spelled differently from the interface name. This value is the name
         * the database actually holds.
         */
        String TABLE_NAME = "TestParmeter";
        /**
         * StackImageDetails also has a qc_id column, so rows of both tables can be matched on
         * equal values.
         */
        String qc_id = "qc_id";
        String testParameter = "testParameter";
        String specification = "specification";
        String testResult = "testResult";
        String status = "status";
        String type = "type";
        String testParameterid = "testParameterid";

    }

    public interface StackImageDetails {
        String TABLE_NAME = "StackImageDetails";
        String enquiry_no = "enquiry_no";
        String qc_id = "qc_id";
        String stackName = "stackName";
        String stackId = "stackId";
        String image_front = "image_front";
        String image_back = "image_back";
        String image_left = "image_left";
        String image_right = "image_right";
        String image_top = "image_top";
        String image_front_Name = "image_front_Name";
        String image_back_Name = "image_back_Name";
        String image_left_Name = "image_left_Name";
        String image_right_Name = "image_right_Name";
        String image_top_Name = "image_top_Name";
        String status = "status";
    }

    public interface AttendanceDetails {
        String TABLE_NAME = "AttendanceDetails";

        String Enquiry = "Enquiry";
        /**
         * The value differs from QCDetails.QCid only in letter case. SQLite treats column names
         * case-insensitively, but the two names belong to different tables.
         */
        String QcID = "QcId";
        String nBussinessID = "nBussinessID";

        String nLatitude = "nLatitude";
        String nLongitude = "nLongitude";
        String nSamplingID = "nSamplingID";
        String sAddress = "sAddress";
        String sAttendanceRefCode = "sAttendanceRefCode";

        String sClientCode = "sClientCode";
        String sClientName = "sClientName";
        String sExtraRemark = "sExtraRemark";
        String sIMEI = "sIMEI";
        String sMessage = "sMessage";

        String sORemark = "sORemark";
        String sRefCode = "sRefCode";
        String sRemarks = "sRemarks";
        String sType = "sType";
        /**
         * Unlike the other s-prefixed constants, whose values repeat their names, this one maps to
         * a column named AttendanceDate.
         */
        String sAttendanceDateTime = "AttendanceDate";

        String sAttendanceOutDateTime = "sAttendanceOutDateTime";
        String sWarehouseCode = "sWarehouseCode";
        String sWarehouseName = "sWarehouseName";
    }

    /**
     * Shares many column names with QCDetails. It uses lowercase qcid instead of QCId, has no
     * vehicle or weighment columns, and adds sampling, seal, lab and signature columns.
     */
    public interface CHRQCDetails {
        String TABLE_NAME = "CHRQCDetails";
        String EnquiryNo = "EnquiryNo";
        String BusunessType = "BusunessType";
        String Purpose_Sampling = "Purpose_Sampling";
        String Warehouse = "Warehouse";
        String WarehouseCode = "WarehouseCode";
        String Client = "Client";
        String NewCommodityName = "NewCommodityName";
        String NewCommodityId = "NewCommodityId";
        String VarietyName = "VarietyName";
        String VarietyId = "VarietyId";
        String ProcessingName = "ProcessingName";
        String ProcessingId = "ProcessingId";
        String GradName = "GradName";
        String GradeId = "GradeId";
        String CommodityCode = "CommodityCode";
        String CommodityName = "CommodityName";
        String CommodityPhoto = "CommodityPhoto";
        String CommodityPhotoName = "CommodityPhotoName";
        String radio_qc = "radio_qc";
        String qcid = "qcid";
        String ClientCode = "ClientCode";
        String Chamber = "Chamber";
        String StackNo = "StackNo";
        String QCStatus = "QCStatus";
        String CreatedDate = "CreatedDate";
        String ModifiedDate = "ModifiedDate";
        String CadNo = "CadNo";
        String NoOfBagsSelectdForSampling = "NoOfBagsSelectdForSampling";
        String LotNo = "LotNo";
        String SealNo = "SealNo";
        String SampleQunatityInEach = "SampleQunatityInEach";
        String QtyType = "QtyType";
        String NoOfSamples = "NoOfSamples";
        String SampleDistribution = "SampleDistribution";
        String SealState = "SealState";
        String BagState = "BagState";
        String IdenticalControl = "IdenticalControl";
        String LabName = "LabName";
        String LabId = "LabId";
        String SamplePhoto = "SamplePhoto";
        String SamplePhotoName = "SamplePhotoName";
        String SignaturePhoto = "SignaturePhoto";
        String SignaturePhotoName = "SignaturePhotoName";
        String SamplerId = "SamplerId";
    }

}
