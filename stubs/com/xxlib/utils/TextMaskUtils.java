package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib text masking utility: hides the middle digits of a phone number.
 */
public final class TextMaskUtils {
    private TextMaskUtils() {
    }

    public static String maskPhone(String phone) {
        return StringUtils2.maskPhoneNum(phone);
    }
}
