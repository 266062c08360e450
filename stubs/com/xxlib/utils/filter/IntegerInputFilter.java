package com.xxlib.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Stand-in for the outside xxlib input filter: rejects input that would give more integer digits than allowed.
 */
public class IntegerInputFilter implements InputFilter {
    private int digits = 6;

    public IntegerInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        String integer = dot >= 0 ? result.substring(0, dot) : result;
        if (integer.length() > digits) {
            return "";
        }
        return null;
    }
}
