package com.dordador.appmain.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text for the passcode screens; server times are epoch seconds as decimal strings.
 */
public class DateUtil {

    /**
     * Hour precision, e.g. "2020年09月13日20时"; AddPswActivity parses it back with this pattern.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日HH时").format(date);
    }

    /**
     * Parses time with pattern and returns epoch seconds as a decimal string, or "0" when the
     * text does not match the pattern.
     */
    public static String getStampTime(String time, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }

    /**
     * Formats epoch seconds (a decimal string) with pattern.
     */
    public static String times(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
