package com.Velvilix.nbhcsampler.MvpInterfaces;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for decimal fields: accepts an edit only when the resulting text is empty or a number
 * (as new BigDecimal reads it, optional minus sign) with at most the given digits after the point.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsAfterPoint) {
        pattern = Pattern.compile("(-?(\\d+(\\.\\d{0," + digitsAfterPoint + "})?|\\.\\d{1," + digitsAfterPoint + "}))?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit; giving back the replaced text of dest cancels it.
        return pattern.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
