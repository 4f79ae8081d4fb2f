/*
 * Drives the CHR screens under Robolectric the way a user would. Each test builds an activity from
 * an intent, fills its views, presses a button and passes the intent the app started on to the
 * next screen. The helpers at the bottom stand in for the device: they lay windows out at 1080 by
 * 1920, advance the main looper and drain the list of started activities. Results are checked in
 * the intents' extras, in the local database through DatabaseUtils, and in what the server object
 * recorded (uploads, QC saves and closed enquiries). The screens keep the current QC in static
 * fields, so these fields are reset before every test.
 */
package com.Velvilix.nbhcsampler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvilix.nbhcsampler.Database.DatabaseUtils;
import com.Velvilix.nbhcsampler.MultiSpinner.KeyPairBoolData;
import com.Velvilix.nbhcsampler.PojoClasses.ModelCHRDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelStackPhotoDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kinda.alert.KAlertDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CHR QC of enquiry ENQ-C-1003 (sampler1, Corporate): commodity details, QC on site, QC in lab, the
 * result's save and submit, and the CHR QC list with its final submit, against the back-end
 * replacement. Each test starts from a sign-in, a check-in and the enquiry list that it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.GeocoderShadow.class)
public class CHRQCTest {

    /**
     * The enquiry that the sampler1 check-in list offers among its two rows; it is also expected
     * as EnquiryNo in every QC sent.
     */
    private static final String ENQUIRY = "ENQ-C-1003";
    /**
     * Static because backend() assigns it in a static method. freshProcess reassigns it before
     * each test, so assertions read the instance from that test's start.
     */
    private static Server server;
    /**
     * Check-in intent that opens the enquiry list. JUnit makes a new instance for each test, so it
     * starts null and openEnquiry fills it on first use.
     */
    private Intent checkIn;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void freshProcess() throws Exception {
        server = TestBackend.start();
        // As in a new process: no QC left in the screens' shared fields either.
        TestHost.newProcess();
        CHRCommodityDetailsActivity.modelCHRDetails = new ModelCHRDetails();
        CHRCommodityDetailsActivity.modelStackPhotoDetailsList = new ArrayList<>();
        // The parameter tests count this list and tick Moisture only while it is empty, so it must
        // start empty.
        CommodityDetailsActivity.online_test_parameter_list = new ArrayList<>();
    }

    /**
     * Two stacks are added with their photos, and then S2's row is removed. Next then refuses
     * until S2's photos are added again. After that, the intent to the on-site screen must carry
     * every choice and a commodity photo file that exists.
     */
    @Test
    public void commodityDetailsTakeStacksAndTheirPhotosThenOpenQcOnSite() throws Exception {
        ActivityController<CHRCommodityDetailsActivity> c = Robolectric.buildActivity(CHRCommodityDetailsActivity.class,
                openEnquiry(CHRCommodityDetailsActivity.class)).setup();
        Activity a = c.get();
        commodity(c);
        tick(a, R.id.searchMultiSpinnerChamber, "Chamber 1");
        tick(a, R.id.searchMultiSpinnerStackNo, "S1", "S2");
        tick(a, R.id.searchMultiSpinnerCAD, "CAD-1001");
        stackPhotos(c, "S1");
        stackPhotos(c, "S2");
        RecyclerView stacks = a.findViewById(R.id.recylerviewstack);
        // layout makes the RecyclerView create its rows; without it getChildCount would be 0.
        // There are two rows, one for each Add stack press.
        assertEquals(2, layout(a, stacks).getChildCount());

        // Rows follow the order in which stacks were added, so child 1 is S2.
        stacks.getChildAt(1).findViewById(R.id.txt_Stack_info).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        assertEquals("Stack Number : S2", ((TextView) photos.findViewById(R.id.txt_stackno)).getText().toString());
        photos.findViewById(R.id.buttonclose).performClick();
        assertFalse(photos.isShowing());

        // Removing a row first asks for confirmation, and confirm presses OK.
        stacks.getChildAt(1).findViewById(R.id.txt_close).performClick();
        confirm();
        assertEquals(1, layout(a, stacks).getChildCount());
        a.findViewById(R.id.radio_qc_on_site).performClick();
        a.findViewById(R.id.btn_next).performClick();
        // S2 is still ticked but its photo row is gone, so Next is refused until stackPhotos adds
        // S2 again.
        assertEquals("Please Add images for all Godowns and Stacks", ShadowToast.getTextOfLatestToast());
        stackPhotos(c, "S2");

        ModelCHRDetails qc = (ModelCHRDetails) next(a, CHROnlineQCActivity.class).getSerializableExtra("qc_testing_analysis_details");
        assertEquals(ENQUIRY, qc.getEnquiryNo());
        // The ids of the cascade choices, joined with slashes: commodity 11 for Wheat, variety 112
        // for Sharbati, processing 2 for Cleaned and grade 2 for Grade A.
        assertEquals("11/112/2/2", qc.getNewCommodityId() + "/" + qc.getVarietyId() + "/" + qc.getProcessingId() + "/" + qc.getGradeId());
        assertEquals("Chamber 1", qc.getChamber());
        // The stack order in the string is not fixed, so the names pass through a TreeSet: S2,S1
        // and S1,S2 both become S1,S2.
        assertEquals("S1,S2", String.join(",", new TreeSet<>(Arrays.asList(qc.getStackNo().split(",")))));
        assertEquals("CAD-1001", qc.getCadNo());
        assertEquals("QC on site", qc.getRadio_qc());
        // Photo paths carry a file: prefix; stripping it gives the path, which must name a real
        // file.
        assertTrue(new File(qc.getCommodityPhoto().substring("file:".length())).isFile());
        List<ModelStackPhotoDetails> sets = CHRCommodityDetailsActivity.modelStackPhotoDetailsList;
        // S2 was removed and added again, and it still sits after S1 in the shared list.
        assertEquals("S1", sets.get(0).getStackName());
        assertEquals("S2", sets.get(1).getStackName());
        for (String photo : new String[]{sets.get(1).getImage_front(), sets.get(1).getImage_left(), sets.get(1).getImage_back(),
                sets.get(1).getImage_right(), sets.get(1).getImage_top()}) {
            assertTrue(photo, new File(photo.substring("file:".length())).isFile());
        }

        // Back with no QC kept: the enquiry list of the business type checked in for.
        a.onBackPressed();
        assertEquals(checkIn.getStringExtra("BusinessType"), started(MyCorporateTaskActivity.class).getStringExtra("BusinessType"));
    }

    /**
     * Two parameters with specification 12 and result 11.5 go to the result screen. Its submit
     * uploads the commodity photo and saves the QC. With no draft left, the list's final submit
     * then closes the enquiry on the server.
     */
    @Test
    public void qcOnSiteIsSubmittedWithItsParametersAndFinalSubmitClosesTheEnquiry() throws Exception {
        Activity online = Robolectric.buildActivity(CHROnlineQCActivity.class, details(R.id.radio_qc_on_site)).setup().get();
        parameters(online, "Moisture", "Foreign Matter");

        Intent toResult = next(online, CHRQCResultActivity.class);
        ModelCHRDetails qc = (ModelCHRDetails) toResult.getSerializableExtra("online_qc_details");
        assertEquals("Wheat", qc.getNewCommodityName());
        List<ModelTestParameter> list = CommodityDetailsActivity.online_test_parameter_list;
        assertEquals(2, list.size());
        // line() joins name, specification, result, type and id; Moisture has id 1 and Foreign
        // Matter has id 2.
        assertEquals("Moisture 12 11.5 chr_qc 1", line(list.get(0)));
        assertEquals("Foreign Matter 12 11.5 chr_qc 2", line(list.get(1)));

        // submit() returns only after the result screen has started this list, so the upload and
        // the save checked below are already recorded.
        Activity qcList = Robolectric.buildActivity(NewCHRQCActivity.class, submit(toResult)).setup().get();
        // The first recorded upload went to the path of Constant.imageurl.
        assertEquals("/cepro/UploadQCImage", server.uploads().get(0).path);
        JsonObject sent = server.qcSaves().get(0);
        // The name sent in the QC record is the file name of the multipart part called image,
        // which ties the record to the uploaded photo.
        assertEquals(sent.get("CommodityPhotoName").getAsString(), server.uploads().get(0).fileNames.get("image"));
        // Worked values: the stack sent is just S1, and the line ends with Status 0 and
        // FinalStatus 1 after QC on site.
        assertEquals(ENQUIRY + " 11 112 2 2 WHT01 Chamber 1 S1 QC on site 0 1", fields(sent, "EnquiryNo", "CommodityId", "VarietyId",
                "ProcessingId", "GradeId", "CommodityCode", "ChamberNo", "StackNo", "radio_qc", "Status", "FinalStatus"));
        assertTrue(sent.get("QCNo").getAsString().startsWith("CHR_"));
        // An on-site QC sends no LabName key at all, rather than an empty one.
        assertFalse(sent.has("LabName"));
        JsonArray parameters = sent.getAsJsonArray("lstApp_Online_Corporate_QC");
        assertEquals(2, parameters.size());
        // The key names are the ones Utils.testParameters writes; Status is not compared.
        assertEquals("Moisture 1 12 11.5", fields(parameters.get(0).getAsJsonObject(), "TestParameterName", "TestParameterId", "Specification", "TestResult"));
        RecyclerView rows = layout(qcList, (RecyclerView) qcList.findViewById(R.id.recylerviewQc));
        assertEquals("Completed", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_qc_status)).getText().toString());

        qcList.findViewById(R.id.txt_final_submit).performClick();
        // The close is recorded some time after the click, so await polls the server until it
        // appears.
        TestHost.await(() -> server.closedEnquiries().contains(ENQUIRY));
    }

    /**
     * Covers the lab path. The sample form, the sample photo and a drawn signature travel in the
     * intent's QC and then in the saved record, which carries no test parameters.
     */
    @Test
    public void qcInLabTakesTheSampleItsPhotoAndTheSignatureAndIsSubmitted() throws Exception {
        ActivityController<CHRSampleActivity> c = Robolectric.buildActivity(CHRSampleActivity.class, details(R.id.radio_qc_on_lab)).setup();
        sample(c);
        Intent toResult = next(c.get(), CHRQCResultActivity.class);
        ModelCHRDetails qc = (ModelCHRDetails) toResult.getSerializableExtra("online_qc_details");
        assertEquals("QC in lab", qc.getRadio_qc());
        // Joined with spaces in this order: 4 bags, lot L-7, seal SEAL-9, 250 in each, Gms, 2
        // samples.
        assertEquals("4 L-7 SEAL-9 250 Gms 2", qc.getNoOfBagsSelectdForSampling() + " " + qc.getLotNo() + " " + qc.getSealNo() + " "
                + qc.getSampleQunatityInEach() + " " + qc.getQtyType() + " " + qc.getNoOfSamples());
        assertEquals("Laboratory Sealed Stapled Not Received", qc.getSampleDistribution() + " " + qc.getSealState() + " "
                + qc.getBagState() + " " + qc.getIdenticalControl());
        // The lab name and lab id come from the lab spinner: Nashik Testing Centre has id 2.
        assertEquals("Nashik Testing Centre 2", qc.getLabName() + " " + qc.getLabId());
        // SamplePhoto is a full path, and SamplePhotoName is its last segment.
        assertTrue(qc.getSamplePhoto().endsWith("/" + qc.getSamplePhotoName()));
        assertTrue(new File(qc.getSamplePhoto().substring("file:".length())).isFile());
        assertTrue(qc.getSignaturePhotoName().startsWith("SignaturePad_"));
        // A length above 0 means the signature file was actually written.
        assertTrue(new File(qc.getSignaturePhoto().substring("file:".length())).length() > 0);

        submit(toResult);
        JsonObject sent = server.qcSaves().get(0);
        assertEquals("QC in lab 4 L-7 SEAL-9 250 Gms 2 Laboratory Sealed Stapled Not Received Nashik Testing Centre 2",
                fields(sent, "radio_qc", "NoOfBagsSelectdForSampling", "LotNo", "SealNo", "SampleQunatityInEach", "QtyType", "NoOfSamples",
                        "SampleDistribution", "SealState", "BagState", "IdenticalControl", "LabName", "LabId"));
        assertEquals(qc.getSamplePhotoName() + " " + qc.getSignaturePhotoName(), fields(sent, "SamplePhotoName", "SignaturePhotoName"));
        // The lab QC sends the parameter key with an empty array.
        assertEquals(0, sent.getAsJsonArray("lstApp_Online_Corporate_QC").size());
        // After submit, the local record is kept with status Completed.
        assertEquals(1, DatabaseUtils.getCHRQCDetailsList(c.get(), ENQUIRY, "Completed").size());
    }

    /**
     * Save keeps a draft in the database under a CHR_ id, with its photo name and its parameter
     * and stack rows stored under the same id. The QC list then opens on that draft.
     */
    @Test
    public void resultSaveKeepsTheDraftWithItsParametersAndStacks() throws Exception {
        Activity online = Robolectric.buildActivity(CHROnlineQCActivity.class, details(R.id.radio_qc_on_site)).setup().get();
        parameters(online, "Moisture");
        Activity result = Robolectric.buildActivity(CHRQCResultActivity.class, next(online, CHRQCResultActivity.class)).setup().get();
        assertEquals(ENQUIRY, text(result, R.id.txt_enquiry_no));
        assertEquals("Chamber 1", text(result, R.id.txt_chamber_no));
        assertEquals("QC on site", text(result, R.id.txt_qc));
        assertEquals(View.VISIBLE, result.findViewById(R.id.linear_Qc_On_Site).getVisibility());
        assertEquals(1, layout(result, (RecyclerView) result.findViewById(R.id.onlinetestparameterView)).getChildCount());

        // Read before Save, so the saved record can be compared with the photo the screen held.
        String photo = CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhotoName();
        result.findViewById(R.id.btn_save).performClick();
        // The draft is written before the confirm dialog is answered, so it is read here, ahead of
        // confirm.
        List<ModelCHRDetails> saved = DatabaseUtils.getCHRQCDetailsList(result, ENQUIRY, "Saved");
        assertEquals(1, saved.size());
        String qcid = saved.get(0).getQcid();
        assertTrue(qcid.startsWith("CHR_"));
        assertEquals(photo, saved.get(0).getCommodityPhotoName());
        // Parameters are stored under the QC id with type chr_qc.
        assertEquals("Moisture 12 11.5 chr_qc 1", line(DatabaseUtils.getTestParamaterDetails(result, qcid, "chr_qc").get(0)));
        assertEquals("S1", DatabaseUtils.getStackImageDetails(result, qcid).get(0).getStackName());
        confirm();
        // The extra named task carries the saved QC, matched here by its id.
        ModelCHRDetails task = (ModelCHRDetails) next(result, NewCHRQCActivity.class).getSerializableExtra("task");
        assertEquals(qcid, task.getQcid());
    }

    /**
     * A lab draft is saved, and opening the enquiry again lands on the QC list. Reopening the
     * draft refills the commodity and sample screens, and New QC starts a blank one.
     */
    @Test
    public void qcListReopensASavedDraftAndStartsANewQc() throws Exception {
        ActivityController<CHRSampleActivity> lab = Robolectric.buildActivity(CHRSampleActivity.class, details(R.id.radio_qc_on_lab)).setup();
        sample(lab);
        save(next(lab.get(), CHRQCResultActivity.class));
        String photoName = CHRCommodityDetailsActivity.modelCHRDetails.getSamplePhotoName();
        String commodityPhotoName = CHRCommodityDetailsActivity.modelCHRDetails.getCommodityPhotoName();
        // Checked as non-empty so that the later equality cannot pass on two empty names.
        assertFalse(commodityPhotoName.isEmpty());

        // With a draft saved, picking the enquiry opens the QC list instead of the commodity
        // screen.
        Activity list = Robolectric.buildActivity(NewCHRQCActivity.class, openEnquiry(NewCHRQCActivity.class)).setup().get();
        assertEquals(ENQUIRY, text(list, R.id.txt_enq));
        RecyclerView rows = layout(list, (RecyclerView) list.findViewById(R.id.recylerviewQc));
        assertEquals(1, rows.getChildCount());
        assertEquals("Saved", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_qc_status)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.txt_Commodity_Name).performClick();
        Intent reopen = next(list, CHRCommodityDetailsActivity.class);
        ActivityController<CHRCommodityDetailsActivity> c = Robolectric.buildActivity(CHRCommodityDetailsActivity.class, reopen).setup();
        Activity a = c.get();
        // Grade is the fourth spinner of the cascade; four layout-and-idle passes let each level
        // settle before the grade is read.
        for (int i = 0; i < 4; i++) layout(a, a.findViewById(R.id.spn_grade));
        assertEquals("Grade A", ((Spinner) a.findViewById(R.id.spn_grade)).getSelectedItem().toString());
        assertEquals(1, layout(a, (RecyclerView) a.findViewById(R.id.recylerviewstack)).getChildCount());
        // Changing the CAD on the reopened draft must carry through to the next screen.
        tick(a, R.id.searchMultiSpinnerCAD, "CAD-1003");
        Intent toSample = next(a, CHRSampleActivity.class);
        assertEquals("CAD-1003", ((ModelCHRDetails) toSample.getSerializableExtra("qc_testing_analysis_details")).getCadNo());

        Activity sample = Robolectric.buildActivity(CHRSampleActivity.class, toSample).setup().get();
        // The sample form is refilled from the draft: 4 bags.
        assertEquals("4", ((EditText) sample.findViewById(R.id.edt_no_of_sample_bag)).getText().toString());
        ModelCHRDetails again = (ModelCHRDetails) next(sample, CHRQCResultActivity.class).getSerializableExtra("online_qc_details");
        assertEquals(photoName, again.getSamplePhotoName());
        assertEquals(commodityPhotoName, again.getCommodityPhotoName());

        // New QC starts with no tasksaved extra; the enquiry number is still shown and the
        // commodity spinner sits on its first item.
        list.findViewById(R.id.txt_new_qc).performClick();
        Intent fresh = next(list, CHRCommodityDetailsActivity.class);
        assertNull(fresh.getSerializableExtra("tasksaved"));
        Activity blank = Robolectric.buildActivity(CHRCommodityDetailsActivity.class, fresh).setup().get();
        assertEquals(ENQUIRY, text(blank, R.id.txt_enquiry_no));
        assertEquals(0, ((Spinner) blank.findViewById(R.id.spn_commodity)).getSelectedItemPosition());
    }

    /**
     * Each step gives a specification, a result and the toast expected. A null pair leaves the
     * screen with no parameter ticked, and Moisture is ticked once, at the first step that has
     * values.
     */
    @Test
    public void qcOnSiteRefusesMissingParametersAndValues() throws Exception {
        Activity online = Robolectric.buildActivity(CHROnlineQCActivity.class, details(R.id.radio_qc_on_site)).setup().get();
        String[][] steps = {
                {null, null, "Please Add Test Parameter"},
                {"", "", "Please Enter Specification and Test Result for Moisture"},
                {"12", "", "Please Enter Test Result for Moisture"},
                {"", "11.5", "Please Enter Specification for Moisture"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                if (CommodityDetailsActivity.online_test_parameter_list.isEmpty()) tick(online, R.id.searchMultiSpinner, "Moisture");
                View row = layout(online, (RecyclerView) online.findViewById(R.id.testparameterView)).getChildAt(0);
                ((EditText) row.findViewById(R.id.edt_specification)).setText(step[0]);
                ((EditText) row.findViewById(R.id.edt_test_result)).setText(step[1]);
            }
            // Every step must be refused: the toast matches and no result screen has been started.
            online.findViewById(R.id.btn_next).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            assertNull(started(CHRQCResultActivity.class));
        }
    }

    /**
     * Each step presses Next before filling its field, so the toast names the first empty field.
     * Filling that field then lets the next step reach the following check, so the table order is
     * the order in which the screen checks its fields.
     */
    @Test
    public void qcInLabRefusesEachMissingSampleValue() throws Exception {
        ActivityController<CHRSampleActivity> c = Robolectric.buildActivity(CHRSampleActivity.class, details(R.id.radio_qc_on_lab)).setup();
        Activity a = c.get();
        Object[][] steps = {
                {R.id.edt_no_of_sample_bag, "4", "Please Enter No of bags selected for Sampling"},
                {R.id.edt_sample_quantity_in_each, "250", "Please Enter Sampling Quantity in each"},
                {R.id.spn_sampleqtyin, "Gms", "Please Select Sampling Qty Type"},
                {R.id.edt_no_of_samples, "2", "Please Enter No of Samples"},
                {R.id.spn_sample_distirbution, "Laboratory", "Please Select Sample Distribution"},
                {R.id.spn_seal_type, "Sealed", "Please Select Seal State"},
                {R.id.spn_sample_bag_state, "Stapled", "Please Select Sample Bag State"},
                {R.id.spn_identical_control_sample, "Not Received", "Please Select Identical Contol Sample"},
                {R.id.img_Sample, null, "Please Capture Sample Photo"},
                {R.id.add_sign, null, "Please Add Signature Photo"}};
        for (Object[] step : steps) {
            a.findViewById(R.id.btn_next).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            assertNull(started(CHRQCResultActivity.class));
            View v = a.findViewById((Integer) step[0]);
            // Fills each field by the kind of view: text for an EditText, a selection for a
            // Spinner, a capture after tapping the sample image, and a drawn signature for the
            // last step.
            if (v instanceof EditText) ((EditText) v).setText((String) step[1]);
            else if (v instanceof Spinner) select(a, (Integer) step[0], (String) step[1]);
            else if (v.getId() == R.id.img_Sample) {
                v.performClick();
                TestHost.capture(a);
            } else sign(a);
        }
        // Lot, seal and lab are not asked for.
        next(a, CHRQCResultActivity.class);
    }

    /**
     * Final submit is refused while a saved draft exists. Cancel keeps the draft and OK deletes
     * it; after that, final submit closes the enquiry and returns to the main screen.
     */
    @Test
    public void aSavedDraftBlocksFinalSubmitUntilItIsDeleted() throws Exception {
        // A QC in the lab: it has no test parameters to delete with it.
        ActivityController<CHRSampleActivity> lab = Robolectric.buildActivity(CHRSampleActivity.class, details(R.id.radio_qc_on_lab)).setup();
        sample(lab);
        Activity list = Robolectric.buildActivity(NewCHRQCActivity.class, save(next(lab.get(), CHRQCResultActivity.class))).setup().get();

        list.findViewById(R.id.txt_final_submit).performClick();
        assertEquals("Please Submit/Cancel the QC Enquiry before final submit", ShadowToast.getTextOfLatestToast());
        // Waits 300 ms of real time and runs the looper, so a close request sent despite the
        // refusal would reach the server before the check.
        Thread.sleep(300);
        idle();
        assertTrue(server.closedEnquiries().isEmpty());

        RecyclerView rows = layout(list, (RecyclerView) list.findViewById(R.id.recylerviewQc));
        rows.getChildAt(0).findViewById(R.id.txt_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, DatabaseUtils.getCHRQCDetails(list, ENQUIRY).size());
        rows.getChildAt(0).findViewById(R.id.txt_close).performClick();
        confirm();
        assertEquals(0, layout(list, rows).getChildCount());
        assertTrue(DatabaseUtils.getCHRQCDetails(list, ENQUIRY).isEmpty());

        // a new QC started and left keeps the enquiry that the final submit closes
        list.findViewById(R.id.txt_new_qc).performClick();
        next(list, CHRCommodityDetailsActivity.class);
        list.findViewById(R.id.txt_final_submit).performClick();
        // The close is awaited through its dialog showing. confirm then presses that dialog's OK,
        // which starts MainActivity and finishes the list.
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof KAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.closedEnquiries().contains(ENQUIRY));
        confirm();
        assertNotNull(started(MainActivity.class));
        assertTrue(list.isFinishing());
    }

    /**
     * A draft saved by sampler1 must not carry over into sampler2's enquiry: the static QC has no
     * id and the stack list is empty.
     */
    @Test
    public void aSecondChrEnquiryAfterASavedQcStartsAQcOfItsOwn() throws Exception {
        Activity online = Robolectric.buildActivity(CHROnlineQCActivity.class, details(R.id.radio_qc_on_site)).setup().get();
        parameters(online, "Moisture");
        save(next(online, CHRQCResultActivity.class));

        // sampler1 logs out, and sampler2 opens its CHR enquiry, in the same run of the app.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.logout).performClick();
        confirm();
        checkIn = TestHost.checkIn("sampler2", "Sampler@456", "TF", "Inward");
        // ENQ-T-3101 is the only row in sampler2's list.
        Activity a = Robolectric.buildActivity(CHRCommodityDetailsActivity.class,
                openEnquiry("ENQ-T-3101", 1, CHRCommodityDetailsActivity.class)).setup().get();
        assertEquals("ENQ-T-3101", text(a, R.id.txt_enquiry_no));
        assertNull(CHRCommodityDetailsActivity.modelCHRDetails.getQcid());
        assertEquals(0, layout(a, (RecyclerView) a.findViewById(R.id.recylerviewstack)).getChildCount());
    }

    // ---- the steps a user takes ----

    /**
     * Signs sampler1 in and checks in for PWH-Corporate / Inward (once a test), picks ENQ-C-1003 in
     * the enquiry list that the check-in opens and returns the intent of the CHR screen that it opens.
     */
    private Intent openEnquiry(Class<? extends Activity> expected) throws Exception {
        // Checks in once per test and reuses the intent on later calls; the sampler1 list has two
        // rows.
        if (checkIn == null) checkIn = TestHost.checkIn("sampler1", "Sampler@123", "PWH-Corporate", "Inward");
        return openEnquiry(ENQUIRY, 2, expected);
    }

    /**
     * Once the enquiry list that the check-in opens shows its rows, picks the enquiry and returns
     * the intent of the CHR screen that it opens.
     */
    private Intent openEnquiry(String enquiry, int rows, Class<? extends Activity> expected) throws Exception {
        MyCorporateTaskActivity tasks = Robolectric.buildActivity(MyCorporateTaskActivity.class, checkIn).setup().get();
        RecyclerView rv = tasks.findViewById(R.id.caselistRv);
        // The list loads after setup, so await polls until the adapter holds the expected number
        // of rows.
        TestHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        int row = 0;
        while (!enquiry.equals(tasks.modelCorporateDetailsArrayList.get(row).getEnquiryNo())) row++;
        // layout creates the row views, and the child at the data index is tapped; this holds
        // while every row is on screen.
        layout(tasks, rv).getChildAt(row).performClick();
        // A one-slot array lets the lambda, which needs an effectively final variable, hand back
        // the intent.
        Intent[] found = new Intent[1];
        TestHost.await(() -> (found[0] = started(expected)) != null);
        return found[0];
    }

    /** Commodity, variety, processing and grade from the cascade, and the commodity photo. */
    private void commodity(ActivityController<CHRCommodityDetailsActivity> c) throws Exception {
        Activity a = c.get();
        // Chosen top down, since each level is picked from the cascade after the one before it.
        select(a, R.id.spn_commodity, "Wheat");
        select(a, R.id.spn_veriety, "Sharbati");
        select(a, R.id.spn_processing, "Cleaned");
        select(a, R.id.spn_grade, "Grade A");
        a.findViewById(R.id.img_commodity_photo_insert).performClick();
        TestHost.capture(a);
    }

    /** The five photos of one ticked stack, then "Add stack". */
    private void stackPhotos(ActivityController<CHRCommodityDetailsActivity> c, String stack) throws Exception {
        Activity a = c.get();
        // Selects the stack that the next five photos belong to.
        select(a, R.id.spn_stack_no, stack);
        for (int id : new int[]{R.id.img_stack_photo_front, R.id.img_stack_photo_left, R.id.img_stack_photo_back,
                R.id.img_stack_photo_right, R.id.img_stack_photo_top}) {
            a.findViewById(id).performClick();
            TestHost.capture(a);
        }
        a.findViewById(R.id.btn_addstack).performClick();
    }

    /** The whole commodity screen for one stack and the QC choice; returns the intent of the next screen. */
    private Intent details(int qcChoice) throws Exception {
        ActivityController<CHRCommodityDetailsActivity> c = Robolectric.buildActivity(CHRCommodityDetailsActivity.class,
                openEnquiry(CHRCommodityDetailsActivity.class)).setup();
        commodity(c);
        tick(c.get(), R.id.searchMultiSpinnerChamber, "Chamber 1");
        tick(c.get(), R.id.searchMultiSpinnerStackNo, "S1");
        stackPhotos(c, "S1");
        c.get().findViewById(qcChoice).performClick();
        // QC on site leads to CHROnlineQCActivity, and QC in lab leads to CHRSampleActivity.
        return next(c.get(), qcChoice == R.id.radio_qc_on_site ? CHROnlineQCActivity.class : CHRSampleActivity.class);
    }

    /** Ticks the parameters and gives each specification 12 and result 11.5. */
    private void parameters(Activity online, String... names) {
        tick(online, R.id.searchMultiSpinner, names);
        // Every row gets the same values, so the row order does not matter.
        RecyclerView rows = layout(online, (RecyclerView) online.findViewById(R.id.testparameterView));
        for (int i = 0; i < names.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.edt_specification)).setText("12");
            ((EditText) rows.getChildAt(i).findViewById(R.id.edt_test_result)).setText("11.5");
        }
    }

    /** Fills the lab sample form, its photo and the signature. */
    private void sample(ActivityController<CHRSampleActivity> c) throws Exception {
        Activity a = c.get();
        ((EditText) a.findViewById(R.id.edt_no_of_sample_bag)).setText("4");
        ((EditText) a.findViewById(R.id.edt_lot_no)).setText("L-7");
        ((EditText) a.findViewById(R.id.edt_seal_no)).setText("SEAL-9");
        ((EditText) a.findViewById(R.id.edt_sample_quantity_in_each)).setText("250");
        ((EditText) a.findViewById(R.id.edt_no_of_samples)).setText("2");
        select(a, R.id.spn_sampleqtyin, "Gms");
        select(a, R.id.spn_sample_distirbution, "Laboratory");
        select(a, R.id.spn_seal_type, "Sealed");
        select(a, R.id.spn_sample_bag_state, "Stapled");
        select(a, R.id.spn_identical_control_sample, "Not Received");
        select(a, R.id.spn_lab, "Nashik Testing Centre");
        a.findViewById(R.id.img_Sample).performClick();
        TestHost.capture(a);
        sign(a);
    }

    /** Opens the signature dialog, draws a stroke on the pad and saves it. */
    private void sign(Activity a) {
        a.findViewById(R.id.add_sign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's window is laid out so that the pad has a size and receives touch events.
        layout(a, dialog.getWindow().getDecorView());
        SignaturePad pad = dialog.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // Draws one stroke: down at (20,20), then ten moves of (15,8) every 10 ms reaching
        // (170,100) at 100 ms, then up there at 120 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 100, 0));
        View save = dialog.findViewById(R.id.saveButton);
        // Save must be enabled after the stroke.
        assertTrue(save.isEnabled());
        save.performClick();
        assertFalse(dialog.isShowing());
    }

    /** Saves the result screen opened with this intent and returns the intent of the CHR QC list it opens. */
    private Intent save(Intent resultIntent) {
        Activity result = Robolectric.buildActivity(CHRQCResultActivity.class, resultIntent).setup().get();
        result.findViewById(R.id.btn_save).performClick();
        // Save asks for confirmation before the list opens.
        confirm();
        return next(result, NewCHRQCActivity.class);
    }

    /** Submits the result screen opened with this intent and returns the intent of the CHR QC list it opens. */
    private Intent submit(Intent resultIntent) throws Exception {
        Activity result = Robolectric.buildActivity(CHRQCResultActivity.class, resultIntent).setup().get();
        result.findViewById(R.id.btn_submit).performClick();
        Intent[] found = new Intent[1];
        // Submit uploads before it starts the list, so await polls until the list has been
        // started.
        TestHost.await(() -> (found[0] = started(NewCHRQCActivity.class)) != null);
        return found[0];
    }

    /** The values of the keys, separated by spaces. */
    private static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        // No space goes before the first value; a missing key makes get(k).getAsString() throw
        // NullPointerException.
        for (String k : keys) b.append(b.length() == 0 ? "" : " ").append(o.get(k).getAsString());
        return b.toString();
    }

    // ---- the device ----

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 50 ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lays the view's window out (as a frame would) and returns the view. */
    private static <V extends View> V layout(Activity a, V view) {
        View root = view.getRootView();
        // Measures the whole window at exactly 1080 by 1920, like a phone screen, so RecyclerViews
        // create their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        return view;
    }

    private static void select(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            // Matches with equals against each adapter item, so only an item equal to the given
            // String is found; setSelection followed by layout delivers the selection.
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                layout(a, s);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Opens the multi-select, taps the named items and confirms with OK. */
    private static void tick(Activity a, int spinner, String... names) {
        a.findViewById(spinner).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (String name : names) {
            int found = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // If several items share the name, the last one wins.
                if (name.equals(((KeyPairBoolData) list.getAdapter().getItem(i)).getName())) found = i;
            }
            assertTrue(name + " not offered", found >= 0);
            list.performItemClick(null, found, found);
        }
        // OK commits the ticks, and idle lets the screen react to them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses OK on the alert that the app shows last. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses the screen's Next button (if it has not yet started anything) and returns the intent it started. */
    private static Intent next(Activity a, Class<? extends Activity> expected) {
        // Some screens start the next one on their own, for example after a confirm, so an
        // activity start already queued is taken first.
        Intent intent = started(expected);
        if (intent == null) {
            a.findViewById(R.id.btn_next).performClick();
            intent = started(expected);
        }
        // On failure the message is the latest toast, which says why the screen refused.
        assertNotNull(ShadowToast.getTextOfLatestToast(), intent);
        return intent;
    }

    /** The last activity of this class that the app has started since the last look, or null. */
    private static Intent started(Class<? extends Activity> expected) {
        Intent found = null;
        // Drains the whole queue of started activities and keeps the last one of the wanted class;
        // starts of other classes are dropped, so later calls cannot see them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) found = i;
        }
        return found;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String line(ModelTestParameter p) {
        // Joins name, specification, result, type and id with spaces, for example Moisture 12 11.5
        // chr_qc 1.
        return p.getTestParameter() + " " + p.getSpecification() + " " + p.getTestResult() + " " + p.getType() + " " + p.getTestParameterid();
    }
}
