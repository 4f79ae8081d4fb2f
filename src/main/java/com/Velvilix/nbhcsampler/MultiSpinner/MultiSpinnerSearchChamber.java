package com.Velvilix.nbhcsampler.MultiSpinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MultiSpinnerSearch used for the chambers (sheds); it adds nothing of its own.
 */
public class MultiSpinnerSearchChamber extends MultiSpinnerSearch {

    public MultiSpinnerSearchChamber(Context context) {
        super(context);
    }

    public MultiSpinnerSearchChamber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
