/*
 * Checks an 18-character ID number in three steps and returns the first failure message, or VALID.
 * The steps are the pattern, a strict birth date taken from characters 6 to 13, and the weighted
 * check character.
 */
package com.vellarex.ibd.lib.face.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位身份证号校验：格式、出生日期、校验码（GB 11643，ISO 7064 MOD 11-2）。
 */
public class IDCardUtil {
    public static final String VALID = "该身份证有效";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns VALID for a valid number, otherwise the reason it is not.
     */
    public static String iDCardValidate(String id) throws ParseException {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // Non-lenient parsing makes an impossible date such as February 30 throw ParseException to
        // the caller instead of rolling over into March.
        Date birthday = format.parse(id.substring(6, 14));
        if (birthday.after(new Date()) || birthday.before(format.parse("19000101"))) {
            return "身份证生日不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits mod 11 indexes CHECK_CODES, so remainder 0
        // expects '1' and remainder 2 expects 'X'. A lowercase x is uppercased before the compare.
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return "身份证校验码无效，不是合法的身份证号码";
        }
        return VALID;
    }
}
