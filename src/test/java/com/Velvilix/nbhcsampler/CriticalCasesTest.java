package com.Velvilix.nbhcsampler;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Critical cases: the case list (MyTaskActivity), sampling a case (MyTaskDetailView), a rejected
 * case (RejectActivity) and "no work in warehouse", against the back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CriticalCasesTest {

    private static Server server;

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void freshBackend() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Signs in and sets what MainActivity's check-in stores for a business type and purpose that
     * route to MyTaskActivity, then opens the case list and waits for it.
     */
    private static ActivityController<MyTaskActivity> caseList(String user, String password, String businessID, String samplingID) throws Exception {
        TestHost.place(18.5089, 73.9260, "Hadapsar, Pune");
        TestHost.signIn(user, password);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("SamplerPref", Context.MODE_PRIVATE).edit()
                .putString("refno", UUID.randomUUID().toString())
                .putString("businessID", businessID)
                .putString("samplingID", samplingID)
                .putString("Latitude", "18.5089")
                .putString("Longitude", "73.926")
                .putString("Address", "Hadapsar, Pune")
                .putString("imei", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .putString("SamplingType", "Critical")
                .commit();
        return caseList();
    }

    private static ActivityController<MyTaskActivity> caseList() throws Exception {
        final ActivityController<MyTaskActivity> list = Robolectric.buildActivity(MyTaskActivity.class).setup();
        TestHost.await(() -> list.get().findViewById(R.id.progressbar).getVisibility() != android.view.View.VISIBLE
                && !MyTaskActivity.modelReasonsArrayList1.isEmpty());
        return list;
    }

    private static RecyclerView rows(ActivityController<MyTaskActivity> list) {
        RecyclerView rv = list.get().findViewById(R.id.caselistRv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row of the case and returns the screen it starts. */
    private static Intent open(ActivityController<MyTaskActivity> list, int position) {
        rows(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(list.get().isFinishing());
        return shadowOf(list.get()).getNextStartedActivity();
    }

    @Test
    public void caseListShowsTheCheckedInCasesAndOpensThemWithTheirExtras() throws Exception {
        ActivityController<MyTaskActivity> list = caseList("sampler1", "Sampler@123", "1", "1");
        RecyclerView rv = rows(list);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("7001", text(rv, 0, R.id.typeTv));
        assertEquals("Pune Central Warehouse", text(rv, 0, R.id.warehouseTv));
        assertEquals("Sunrise Agro Foods", text(rv, 0, R.id.clientnameTv));
        assertEquals("Wheat", text(rv, 0, R.id.commodityTv));
        assertEquals("Fresh", text(rv, 0, R.id.samplingTypeTv));
        assertEquals("May 6, 2024", text(rv, 0, R.id.dateTv));
        assertEquals("Revalidation", text(rv, 1, R.id.samplingTypeTv));
        assertEquals("Rejected", text(rv, 2, R.id.samplingTypeTv));
        assertEquals(5, MyTaskActivity.modelReasonsArrayList1.size());

        Intent detail = open(list, 0);
        assertEquals(MyTaskDetailView.class.getName(), detail.getComponent().getClassName());
        String[][] extras = {{"warehousename", "Pune Central Warehouse"}, {"warehousecode", "WH001"}, {"caseid", "5001"},
                {"inquiryid", "7001"}, {"bankname", "State Bank of India"}, {"branch", "Hadapsar"}, {"clientname", "Sunrise Agro Foods"},
                {"clientcode", "CL001"}, {"commodityname", "Wheat"}, {"commoditycode", "WHT01"}, {"casetype", "Pledge"},
                {"businesstype", "1"}, {"date", "2024-05-06T09:30:00"}, {"samplingtype", "Fresh"}, {"cadno", "CAD-1001"}, {"whirId", "9001"}};
        for (String[] extra : extras) {
            assertEquals(extra[0], extra[1], detail.getStringExtra(extra[0]));
        }
        assertEquals(16, detail.getExtras().size());
        assertEquals("WH001", MyTaskActivity.attendanceDetails1.getsWarehouseCode());

        Intent reject = open(caseList(), 2);
        assertEquals(RejectActivity.class.getName(), reject.getComponent().getClassName());
        assertEquals("5003", reject.getStringExtra("caseid"));
        assertEquals("9003", reject.getStringExtra("whirId"));
        assertEquals(16, reject.getExtras().size());
    }
}
