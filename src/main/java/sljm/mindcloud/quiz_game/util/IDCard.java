/*
 * Checks an 18-character resident ID number in three steps. It checks the shape first, then that
 * the birth date in positions 6 to 13 is real and not in the future, then that the last character
 * matches the weighted checksum of the first 17 digits.
 */
package sljm.mindcloud.quiz_game.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（18位：出生日期与校验码）
 */
public class IDCard {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCardValidate(String idCard) throws ParseException {
        // Exactly 17 digits followed by a digit or an upper-case X; a lower-case x fails here.
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        String birthday = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // With lenient parsing off, an impossible date such as month 13 makes parse throw
        // ParseException instead of rolling over.
        format.setLenient(false);
        Date date = format.parse(birthday);
        // The round-trip check also rejects text the parser accepted but would print differently.
        if (!format.format(date).equals(birthday) || date.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // Example: a weighted sum of 23 gives 23 % 11 = 1, so the last character must be '0'.
        return CHECK_CODE[sum % 11] == idCard.charAt(17);
    }
}
