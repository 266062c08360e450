package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib input filters, under the nested names some callers use.
 */
public final class InputFilterUtils {
    private InputFilterUtils() {
    }

    public static class DecimalInputFilter extends com.xxlib.utils.filter.DecimalInputFilter {
        public DecimalInputFilter setDecimalDigits(int digits) {
            setDigits(digits);
            return this;
        }
    }

    public static class IntegerInputFilter extends com.xxlib.utils.filter.IntegerInputFilter {
        public IntegerInputFilter setIntegerDigits(int digits) {
            setDigits(digits);
            return this;
        }
    }
}
