package com.Velvilix.nbhcsampler;

import android.os.Bundle;
import android.view.View;

import com.Velvilix.nbhcsampler.Dagger2.App;

/**
 * Result screen of an Outward QC: the inward QCTestResultActivity, injected through the
 * component's method for this type, with what outward changes: its own "OUT_" id (the inward
 * screen makes one only for Inward), no pre-QC list, and online parameters that may be absent.
 */
public class OutwardQCTestResultActivity extends QCTestResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        if (CommodityDetailsActivity.modelQcDetails.getQCId() == null)
            CommodityDetailsActivity.modelQcDetails.setQCId("OUT_" + System.currentTimeMillis());
        findViewById(R.id.testparameterView).setVisibility(View.GONE);
    }

    @Override
    protected boolean onlineOptional() {
        return true;
    }
}
