package com.Velvilix.nbhcsampler.MultiSpinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MultiSpinnerSearch used for the CAD numbers; it adds nothing of its own.
 */
public class MultiSpinnerSearchCAD extends MultiSpinnerSearch {

    public MultiSpinnerSearchCAD(Context context) {
        super(context);
    }

    public MultiSpinnerSearchCAD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
