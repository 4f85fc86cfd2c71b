package com.belvovio.signature.internal.fields;

public class ControlChars {
    static String START_OF_HEADING = Character.toString('\u0001');
    static String START_OF_TEXT = Character.toString('\u0002');
    static String ENQUIRY = Character.toString('\u0005');
    public static String CELL = Character.toString('\u0007');
    public static String TAB = Character.toString('\t');
    public static String LF = Character.toString('\n');
    public static String LINE_FEED = LF;
    public static String LINE_BREAK = Character.toString('\u000b');
    public static String PAGE_BREAK = Character.toString('\f');
    public static String SECTION_BREAK = PAGE_BREAK;
    public static String CR = Character.toString('\r');
    public static String PARAGRAPH_BREAK = CR;
    public static String COLUMN_BREAK = Character.toString('\u000e');
    public static String CR_LF = CR + LF;
    static String DEVICE_CONTROL_1 = Character.toString('\u0013');
    static String DEVICE_CONTROL_2 = Character.toString('\u0014');
    static String DEVICE_CONTROL_3 = Character.toString('\u0015');
    static String SPACE = Character.toString('\u0020');
    public static String NON_BREAKING_SPACE = Character.toString('\u00a0');
    static String RECORD_SEPARATOR = Character.toString('\u001e');
    static String UNIT_SEPARATOR = Character.toString('\u001f');
    static String NON_BREAKING_HYPHEN = Character.toString('\u2011');
    static String SOFT_HYPHEN = Character.toString('\u00ad');
    static String EN_SPACE = Character.toString('\u2002');

    static {
        Character.toString('<');
        Character.toString('>');
    }
}
