package com.Velvilix.nbhcsampler;

import android.os.Bundle;

import com.Velvilix.nbhcsampler.Dagger2.App;

/**
 * Result screen of an Outward QC: for now the inward QCTestResultActivity, injected through the
 * component's method for this type.
 */
public class OutwardQCTestResultActivity extends QCTestResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
    }
}
