package com.Velvilix.nbhcsampler.MultiSpinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MultiSpinnerSearch used for the stacks; it adds nothing of its own.
 */
public class MultiSpinnerSearchStack extends MultiSpinnerSearch {

    public MultiSpinnerSearchStack(Context context) {
        super(context);
    }

    public MultiSpinnerSearchStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
