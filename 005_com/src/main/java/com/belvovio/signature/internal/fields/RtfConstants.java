/*
 * Converts between RTF keyword text and the integer codes used elsewhere in the fields package,
 * and between stored numeric units. Static initializers fill the name tables once. The
 * KeywordTable instances pair keywords with values and are read in both directions, while
 * knownAttributeNames is searched by position and switch statements turn those positions into
 * codes. A second group of helpers sets unset paragraph format flags to a default and reports
 * which keys it set, so removeFlags can take them out again.
 */
package com.belvovio.signature.internal.fields;

/**
 * Mapping tables and conversion functions for RTF keywords.
 */
final class RtfConstants {

    // Conversion functions

    static int toFixedPoint(double value) {
        // Scales by 10000 and truncates toward zero, so 1.23456 becomes 12345 and -0.00005 becomes
        // 0; fromFixedPoint divides back without recovering the dropped digits.
        return (int)(value * 10000);
    }

    static double fromFixedPoint(int value) {
        return (double)value / 10000;
    }

    static double toPoints(int value) {
        // Divides by 20 and multiplies by 4, so 100 gives 20.0 and 30 gives 6.0.
        return (value / 20.0 * 4.0);
    }

    static int toTwipsUnit(double value) {
        // Divides by 4 and rounds through Adapters.round, so 20.0 gives 5; the rounding of
        // fractional quotients is left to that helper.
        return (com.belvovio.signature.internal.pdf.Adapters.round(value / 4.0));
    }

    static int packDateTime(com.belvovio.signature.internal.pdf.DateValue dateTime) {
        // Packs the date into one int: minute from bit 0, hour from bit 6, day from bit 11, month
        // from bit 16, years since 1900 from bit 20 and day of week from bit 29. Years before 1900
        // leave the value at 0, which unpackDateTime reads as no date.
        int value = 0;
        if (dateTime.getYear() >= 1900) {
            value = dateTime.getMinute();
            // Each field is shifted into place and ORed in without masking; hour 3, for example,
            // adds 3 << 6 = 192.
            value |= (dateTime.getHour() << 6);
            value |= (dateTime.getDay() << 11);
            value |= (dateTime.getMonth() << 16);
            // Year 1901 contributes 1 << 20 = 1048576; unpackDateTime reads back nine bits, so
            // offsets 0 to 511 survive the round trip.
            value |= (dateTime.getYear() - 1900) << 20;
            value |= dateTime.getDayOfWeek() << 29;
        }
        return value;
    }

    static String getBorderName(int value) {
        // Looks the value up in tabLeaderNames, so 1 yields \ptablminus; a value with no entry
        // gives an empty string.
        return tabLeaderNames.getValueOrDefault(value, "");
    }

    static int getParagraphFlagValue(String name) {
        // Reverse lookup in the same table: \ptablmdot gives 2, and a name not in the table gives
        // 3, the code registered for \ptablnone.
        return tabLeaderNames.indexOrDefault(name, 3);
    }

    static String buildTabPropertyName(int tabLeaderType, int tabFlag) {
        // Builds \p, then ind when tabFlag is 0 or mar otherwise, then an alignment suffix; (1, 0)
        // gives \pindtabqc. getTabAlignmentValue and getTabLeaderValue parse this form back.
        StringBuilder sb = new StringBuilder();
        com.belvovio.signature.internal.pdf.Adapters.append(sb, "\\p");
        com.belvovio.signature.internal.pdf.Adapters.append(sb, tabFlag == 0 ? "ind" : "mar");
        switch (tabLeaderType) {
            case 1:
                com.belvovio.signature.internal.pdf.Adapters.append(sb, "tabqc");
                break;
            case 2:
                com.belvovio.signature.internal.pdf.Adapters.append(sb, "tabqr");
                break;
            // Any type other than 1 or 2, including 0 and negatives, gets the tabql suffix.
            default:
                com.belvovio.signature.internal.pdf.Adapters.append(sb, "tabql");
                break;
        }
        return sb.toString();
    }

    static int getTabAlignmentValue(String name) {
        // A name shorter than five characters has no suffix and gives 0.
        if (name.length() < 5) {
            return 0;
        }
        // Drops the five-character \pind or \pmar prefix; the end index equals the length, so the
        // rest of the string is kept.
        name = name.substring(5, 5 + (name.length() - 5));
        // Suffix positions map back to the types buildTabPropertyName takes: \pindtabqc leaves
        // tabqc at position 1 and returns 1, tabqr returns 2, and an unknown suffix returns 0.
        switch (knownAttributeNames.indexOf(name)) {
            case 0: return 2;
            case 1: return 1;
            case 2: return 0;
            default: return 0;
        }
    }

    static int getTabLeaderValue(String name) {
        if (name.length() < 5) {
            return 0;
        }
        // Only the first five characters count: \pmar at position 3 returns 1 and \pind at
        // position 4 returns 0, matching the tabFlag used by buildTabPropertyName; anything else
        // returns 0.
        name = name.substring(0, 5);
        switch (knownAttributeNames.indexOf(name)) {
            case 3: return 1;
            case 4: return 0;
            default: return 0;
        }
    }

    static com.belvovio.signature.internal.pdf.DateValue unpackDateTime(int dateTime) {
        // A packed 0 means no date and yields DateValue.EMPTY, which covers what packDateTime
        // produces for years before 1900.
        if (dateTime == 0) {
            return com.belvovio.signature.internal.pdf.DateValue.EMPTY;
        }
        // Reverses packDateTime with masks of matching width: 9 bits of year offset, 4 of month, 5
        // of day and of hour, 6 of minute. The day-of-week bits are not read, and the last two
        // arguments are 0.
        return com.belvovio.signature.internal.pdf.DateFactory.create(
            ((dateTime >> 20) & 511) + 1900,
            (dateTime >> 16) & 15,
            (dateTime >> 11) & 31,
            (dateTime >> 6) & 31,
            dateTime & 63, 0, 0);
    }

    static double toEighths(int value) {
        // Divides by a fixed factor; fromEighths multiplies by the same factor and truncates
        // toward zero, so fractions are dropped rather than rounded.
        return value / 2.5483870967741935;
    }

    static int fromEighths(double value) {
        return (int)(value * 2.5483870967741935);
    }

    static int addOffset(int value) {
        // addOffset and subtractOffset shift by 63 in opposite directions, so each undoes the
        // other: 10 becomes 73 and back.
        return value + 63;
    }

    static int subtractOffset(int value) {
        return value - 63;
    }

    // Utility functions

    static void clearDefaults(ParagraphFormat format) {
        // Key 1470 is set to false only when absent, so an existing entry keeps its value; the
        // unset paragraph flags are then set to false and the returned keys are discarded.
        if (!format.contains(1470)) {
            format.setValue(1470, false);
        }
        setFlagsAndGetIndexes(format, false);
    }

    static int[] applyDefaults(ParagraphFormat format) {
        // Sets each unset paragraph flag to true and returns the keys it set, in the shape
        // removeFlags takes.
        return setFlagsAndGetIndexes(format, true);
    }

    static boolean isSectionKeyword(int kwIndex) {
        // True when Adapters.hasBits(kwIndex, 13) holds, or for the single index 1085.
        return (com.belvovio.signature.internal.pdf.Adapters.hasBits(kwIndex, 13)
            || kwIndex == 1085);
    }

    static boolean isParagraphKeyword(int kwIndex) {
        // Every section keyword also counts as a paragraph keyword.
        return (isSectionKeyword(kwIndex) || com.belvovio.signature.internal.pdf.Adapters.hasBits(kwIndex, 1));
    }

    static boolean isFrameKeyword(int kwIndex) {
        // Only the low eight bits are compared, so 30 and 286 (256 + 30) both count as frame
        // keywords.
        switch (kwIndex & 0xff) {
            case 30: case 57: case 69: case 70: case 71: case 73: case 74: case 75:
            case 78: case 79: case 87: return true;
            default: return false;
        }
    }

    private static int[] setFlagsAndGetIndexes(ParagraphFormat format, boolean value) {
        // One slot per entry of paragraphFlags, three here; a slot holds the flag key when that
        // flag was set now and stays 0 when the flag was already set.
        int[] indices = new int[paragraphFlags.length];
        for (int i = 0; i < paragraphFlags.length; i++) {
            int index = paragraphFlags[i];
            if (!format.isSet(index)) {
                indices[i] = index;
                format.setValue(index, value);
            }
        }
        return indices;
    }

    static void removeFlags(ParagraphFormat format, int[] flagIndices) {
        for (int i = 0; i < flagIndices.length; i++) {
            format.remove(flagIndices[i]);
        }
    }

    // Enums conversion

    static int getWrapTypeValue(String name) {
        // No default is passed here, so the result for an unknown name is whatever
        // KeywordTable.indexOf returns.
        return wrapTypeNames.indexOf(name);
    }

    static String getWrapTypeName(int value) {
        return wrapTypeNames.getValue(value);
    }

    static int getMailMergeMainTypeValue(String name) {
        // Unknown names map to 0, which no registered main type uses, since those codes are powers
        // of two from 1 to 32.
        return mailMergeMainTypeNames.indexOrDefault(name, 0);
    }

    static String getMailMergeMainTypeName(int value) {
        return mailMergeMainTypeNames.getValue(value);
    }

    static int getMailMergeDataTypeValue(String name) {
        // Unknown data types give -1, kept apart from 0, the code of \mmdatatypefile.
        return mailMergeDataTypeNames.indexOrDefault(name, -1);
    }

    static String getMailMergeDataTypeName(int value) {
        return mailMergeDataTypeNames.getValue(value);
    }

    static int getMailMergeDestValue(String name) {
        // Unknown destinations give 0, the same code as \mmdestnewdoc.
        return mailMergeDestNames.indexOrDefault(name, 0);
    }

    static String getMailMergeDestName(int value) {
        return mailMergeDestNames.getValue(value);
    }

    static int getFieldTypeValue(String name) {
        // \mmfttypenull at position 5 gives 1 and \mmfttypedbcolumn at position 6 gives 0; any
        // other name also gives 1.
        switch (knownAttributeNames.indexOf(name)) {
            case 5: return 1;
            case 6: return 0;
            default: return 1;
        }
    }

    static String getFieldTypeName(int value) {
        // Inverse of getFieldTypeValue: only 0 names the database column type, and every other
        // value writes the null type.
        switch (value) {
            case 0: return "\\mmfttypedbcolumn";
            default: return "\\mmfttypenull";
        }
    }

    static int getMathPropertyValue(String name) {
        // Unknown names give 0, a code that none of the registered math properties uses.
        return mathPropertyNames.indexOrDefault(name, 0);
    }

    static String getVerticalAlignName(int align) {
        // Any nonzero alignment is written as bot.
        if (align == 0) {
            return "top";
        }
        return "bot";
    }

    static int getVerticalAlignValue(String name) {
        // Only the exact, case-sensitive text top gives 0; null or any other text gives 1.
        if ("top".equals(name)) {
            return 0;
        }
        return 1;
    }

    static int getTextboxTwoValue(String name) {
        return textboxTwoNames.indexOrDefault(name, 0);
    }

    static String getTextboxTwoName(int value) {
        return textboxTwoNames.getValue(value);
    }

    static int getSpecialCharValue(String name) {
        // The twelve table-style names at positions 11 to 22 map to 1 to 12 (position minus 10),
        // so \tscfirstcol at 15 gives 5; all other names fall through to 0.
        switch (knownAttributeNames.indexOf(name)) {
            case 11: return 1;
            case 12: return 2;
            case 13: return 3;
            case 14: return 4;
            case 15: return 5;
            case 16: return 6;
            case 17: return 7;
            case 18: return 8;
            case 19: return 9;
            case 20: return 10;
            case 21: return 11;
            case 22: return 12;
        }
        return 0;
    }

    static RuleValuePair makeIndentValue(int value) {
        // Splits a signed value into a rule code and a non-negative amount: -360 gives (1, 360),
        // 360 gives (0, 360) and 0 gives (2, 0).
        if (value < 0) {
            return new RuleValuePair(1, -value);
        }
        else if (value > 0) {
            return new RuleValuePair(0, value);
        }
        return new RuleValuePair(2, 0);
    }

    static int getTextDirectionValue(int value) {
        // Passes 1 and 2 through; any other value, negatives included, becomes 0.
        switch (value) {
            case 1: return 1;
            case 2: return 2;
            default: return 0;
        }
    }

    private static com.belvovio.signature.internal.pdf.KeywordTable tabLeaderNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable wrapTypeNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable mathPropertyNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable mailMergeMainTypeNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable mailMergeDataTypeNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable mailMergeDestNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();
    private static com.belvovio.signature.internal.pdf.KeywordTable textboxTwoNames
        = new com.belvovio.signature.internal.pdf.KeywordTable();

    static {
        tabLeaderNames.add("\\ptabldot", 0);
        tabLeaderNames.add("\\ptablminus", 1);
        tabLeaderNames.add("\\ptablmdot", 2);
        tabLeaderNames.add("\\ptablnone", 3);
        tabLeaderNames.add("\\ptabluscore", 4);

        // Registration order differs from the codes; lookups use the code given with each name, so
        // \overlay maps to 3.
        wrapTypeNames.add("\\nowrap", 1);
        wrapTypeNames.add("\\overlay", 3);
        wrapTypeNames.add("\\wrapdefault", 0);
        wrapTypeNames.add("\\wraparound", 2);
        wrapTypeNames.add("\\wraptight", 4);
        wrapTypeNames.add("\\wrapthrough", 5);

        mathPropertyNames.add("\\mdeg", 7);
        mathPropertyNames.add("\\mden", 11);
        mathPropertyNames.add("\\me", 8);
        mathPropertyNames.add("\\mlim", 16);
        mathPropertyNames.add("\\mfName", 14);
        mathPropertyNames.add("\\mnum", 12);
        mathPropertyNames.add("\\msub", 24);
        mathPropertyNames.add("\\msup", 25);

        mailMergeMainTypeNames.add("\\mmmaintypecatalog", 8);
        mailMergeMainTypeNames.add("\\mmmaintypeenvelopes", 4);
        mailMergeMainTypeNames.add("\\mmmaintypelabels", 2);
        mailMergeMainTypeNames.add("\\mmmaintypeletters", 1);
        mailMergeMainTypeNames.add("\\mmmaintypeemail", 16);
        mailMergeMainTypeNames.add("\\mmmaintypefax", 32);

        mailMergeDataTypeNames.add("\\mmdatatypeaccess", 1);
        mailMergeDataTypeNames.add("\\mmdatatypeexcel", 2);
        mailMergeDataTypeNames.add("\\mmdatatypeqt", 3);
        mailMergeDataTypeNames.add("\\mmdatatypeodbc", 4);
        mailMergeDataTypeNames.add("\\mmdatatypeodso", 5);
        mailMergeDataTypeNames.add("\\mmdatatypefile", 0);

        mailMergeDestNames.add("\\mmdestnewdoc", 0);
        mailMergeDestNames.add("\\mmdestprinter", 1);
        mailMergeDestNames.add("\\mmdestemail", 2);
        mailMergeDestNames.add("\\mmdestfax", 4);

        textboxTwoNames.add("\\txbxtwno", 0);
        textboxTwoNames.add("\\txbxtwalways", 1);
        textboxTwoNames.add("\\txbxtwfirstlast", 2);
        textboxTwoNames.add("\\txbxtwfirst", 3);
        textboxTwoNames.add("\\txbxtwlast", 4);
    }

    /**
     * Keys of the paragraph format entries that applyDefaults and clearDefaults fill in when they
     * are unset.
     */
    private static int[] paragraphFlags = new int[]{ 1240, 1250, 1270 };

    /**
     * Searched by position, not by value: the switch statements above depend on each name's index,
     * so inserting or reordering names changes their results.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownAttributeNames;

    static {
        knownAttributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable(
            "tabqr", "tabqc", "tabql", "\\pmar", "\\pind", "\\mmfttypenull",
            "\\mmfttypedbcolumn", "\\mmfttypeaddress", "\\mmfttypesalutation",
            "\\mmfttypemapped", "\\mmfttypebarcode", "\\tscbandhorzodd",
            "\\tscbandvertodd", "\\tscbandhorzeven", "\\tscbandverteven",
            "\\tscfirstcol", "\\tscfirstrow", "\\tsclastcol", "\\tsclastrow",
            "\\tscnecell", "\\tscnwcell", "\\tscsecell", "\\tscswcell");
    }

}
