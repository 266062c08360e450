package com.xxlib.utils;

import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

/**
 * Stand-in for the outside xxlib string utility: formatting, HTML text and phone-number masking.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(Locale.getDefault(), fmt, args);
    }

    /** HTML markup (colour, bold, line breaks) from string resources as styled text. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Resource text with HTML markup (colours, bold) as styled text for a TextView. */
    public static CharSequence filter(String html) { return fromHtml(html); }
    public static CharSequence toStyledText(String html) { return fromHtml(html); }
    public static CharSequence formatText(String html) { return fromHtml(html); }
    public static CharSequence toCharSequence(String html) { return fromHtml(html); }
    public static CharSequence toDisplayString(String html) { return fromHtml(html); }

    /** 13800001234 becomes 138****1234; shorter text is returned as it is. */
    public static String maskPhoneNum(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhoneNum(String phone) { return maskPhoneNum(phone); }
    public static String formatPhoneNumber(String phone) { return maskPhoneNum(phone); }
}
