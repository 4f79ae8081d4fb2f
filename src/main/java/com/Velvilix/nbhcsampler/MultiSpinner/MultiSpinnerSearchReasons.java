package com.Velvilix.nbhcsampler.MultiSpinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MultiSpinnerSearch used for the "no work" reasons; it adds nothing of its own.
 */
public class MultiSpinnerSearchReasons extends MultiSpinnerSearch {

    public MultiSpinnerSearchReasons(Context context) {
        super(context);
    }

    public MultiSpinnerSearchReasons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
