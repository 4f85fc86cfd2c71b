/*
 * Turns text tokens into numeric codes, numbers, time values, lists and table cells, and turns
 * some of them back into display text. Every keyword lookup goes through the one shared, read-only
 * keywordIndex. Each code method maps its own set of keyword indices to its own code range, so the
 * same keyword can give different codes in different methods. Parsers split on spaces, '/', ':',
 * '-' and ';', and the try-parse paths return sentinels such as Integer.MIN_VALUE or
 * -Double.MAX_VALUE instead of throwing. Each apply method calls createFieldIfPresent, formats the
 * value and then adds the cell; the tag readers walk a LineReader line by line between a matching
 * opening and closing tag.
 */
package com.aspose.tasks;

import java.util.Iterator;

// Parses and formats the textual values of fields, durations, dates and lists.
class ValueParser2 {
    // Keyword table; the parsers below switch on the index of the matched keyword.
    private static final com.aspose.tasks.private_.conversion.KeywordIndex keywordIndex = new com.aspose.tasks.private_.conversion.KeywordIndex(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));

    /**
     * Adds a cell named var1 to var0 whose value is only the part of var2 before its first space.
     * For example, "5 x" stores "5". Nothing is added when var2 equals the marker that
     * createFieldIfPresent rejects.
     */
    static void applyTextField(CellCollection var0, String var1, String var2) {
        Cell var4;
        if ((var4 = createFieldIfPresent(var1, var2)) != null)
        {
            // split always yields at least one element, so a value without spaces is stored whole.
            var4.setValue(firstToken(var2));
            var0.addItem(var4);
        }

    }

    /**
     * Adds a cell whose value is var2 read as three '/'-separated integers, each passed through
     * formatTwoDigits and joined by formatRangeTokens. The field name var1 is passed along because
     * it selects which of two patterns is used.
     */
    static void applyComposedField(CellCollection var0, String var1, String var2) {
        Cell var3;
        if ((var3 = createFieldIfPresent(var1, var2)) != null)
        {
            var3.setValue(formatRangeTokens(var1, var2));
            var0.addItem(var3);
        }

    }

    /**
     * Adds a cell holding var2 reformatted by formatDurationValue. The unit comes from the second
     * space-separated token, and var3 supplies the hours per day, week and month used for scaling.
     */
    static void applyDurationField(CellCollection var0, String var1, String var2, DurationSettings var3) {
        Cell var4;
        if ((var4 = createFieldIfPresent(var1, var2)) != null)
        {
            var4.setValue(formatDurationValue(var2, var3));
            var0.addItem(var4);
        }

    }

    /**
     * Adds a cell whose value is one of the two constant texts from yesNoText, chosen by whether
     * var2 equals a fixed keyword. The original text is not kept.
     */
    static void applyYesNoField(CellCollection var0, String var1, String var2) {
        Cell var3;
        if ((var3 = createFieldIfPresent(var1, var2)) != null)
        {
            var3.setValue(yesNoText(var2));
            var0.addItem(var3);
        }

    }

    /**
     * Adds a cell holding var2 unchanged. Only the marker value rejected by createFieldIfPresent
     * is skipped.
     */
    static void applyRawField(CellCollection var0, String var1, String var2) {
        Cell var3;
        if ((var3 = createFieldIfPresent(var1, var2)) != null)
        {
            var3.setValue(var2);
            var0.addItem(var3);
        }

    }

    /**
     * Keyword indices 82 through 92 map in order to codes 0 through 10. For example, index 85
     * gives 3. Any other index gives -1.
     */
    static int fieldTypeCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 82:
                return 0;
            case 83:
                return 1;
            case 84:
                return 2;
            case 85:
                return 3;
            case 86:
                return 4;
            case 87:
                return 5;
            case 88:
                return 6;
            case 89:
                return 7;
            case 90:
                return 8;
            case 91:
                return 9;
            case 92:
                return 10;
            default:
                return -1;
        }
    }

    /**
     * Only keyword indices 93 and 94 are recognised, as 0 and 1. Everything else gives -1.
     */
    static int flagCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 93:
                return 0;
            case 94:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * equals is called on the decoded constant, so a null argument returns false instead of
     * throwing. isNullValue performs exactly the same comparison.
     */
    static boolean isEmptyText(String var0) {
        return StringDecoder.decode(new byte[]{}).equals(var0);
    }

    /**
     * Indices 112 through 120 map to 0 through 8. An unmatched keyword falls back to 5, the same
     * code as index 117, so this method never returns a negative value and callers cannot tell the
     * two cases apart.
     */
    static int unitCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 112:
                return 0;
            case 113:
                return 1;
            case 114:
                return 2;
            case 115:
                return 3;
            case 116:
                return 4;
            case 117:
                return 5;
            case 118:
                return 6;
            case 119:
                return 7;
            case 120:
                return 8;
            default:
                return 5;
        }
    }

    /**
     * Indices 128 through 135 map to 0 through 7. For example, 131 gives 3. Any other index gives
     * -1.
     */
    static int scheduleCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 128:
                return 0;
            case 129:
                return 1;
            case 130:
                return 2;
            case 131:
                return 3;
            case 132:
                return 4;
            case 133:
                return 5;
            case 134:
                return 6;
            case 135:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * The first four keyword indices map to themselves, so index 2 gives 2. Any other index gives
     * -1.
     */
    static int constraintCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Converts only the first space-separated token, using the invariant culture. For example,
     * "12.5 x" gives 12.5.
     */
    static com.aspose.tasks.private_.decimal.DecimalNumber parseTimestamp(String var0) {
        return parseDateTimeToken(var0);
    }

    /**
     * Only the first space-separated token is read, and it is always parsed with the invariant
     * culture, so the machine's locale does not change the result.
     */
    static double parseLocaleDouble(String var0) {
        return parseLocaleDoubleToken(var0);
    }

    /**
     * Indices 36 through 39 map to 0 through 3. Any other index gives -1.
     */
    static int rateCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 36:
                return 0;
            case 37:
                return 1;
            case 38:
                return 2;
            case 39:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Expects "a/b/c h:m", split first on a space, then on '/' and ':'. The slash parts are passed
     * to DateValue in reverse order, so "1/2/3 4:5" builds DateValue(3, 2, 1, 4, 5, 0). Hour and
     * minute go through parseIntOrMinValue, so a bad time part becomes Integer.MIN_VALUE, while
     * the slash parts use Conversions.toInt32. The input needs a space, three slash parts and a
     * colon, or the array indexing fails.
     */
    static com.aspose.tasks.private_.decimal.DateValue parseTimeRange(String var0) {
        if (!StringDecoder.decode(new byte[]{}).equals(var0))
        {
            String[] var1=com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32);
            String[] var2=com.aspose.tasks.private_.decimal.StringHelper.split(var1[0], '/');
            int var3 = com.aspose.tasks.private_.decimal.Conversions.toInt32(var2[0]);
            int var4 = com.aspose.tasks.private_.decimal.Conversions.toInt32(var2[1]);
            int var5 = com.aspose.tasks.private_.decimal.Conversions.toInt32(var2[2]);
            String[] var6=com.aspose.tasks.private_.decimal.StringHelper.split(var1[1], (char)58);
            int var7 = parseIntOrMinValue(var6[1]);
            int var8 = parseIntOrMinValue(var6[0]);
            return new com.aspose.tasks.private_.decimal.DateValue(var5, var4, var3, var8, var7, 0);
        }
        else
        {
            // The marker input returns a copy of DateValue.MinValue rather than the shared
            // MinValue instance itself.
            return com.aspose.tasks.private_.decimal.DateValue.MinValue.copy();
        }
    }

    /**
     * Indices 15, 16 and 17 give 0, 1 and 2. Index 18 gives 20. Indices 19 through 35 give 4
     * through 20, for example 25 gives 10. Unmatched input also gives 20, so indices 18 and 35 and
     * any unknown keyword all produce 20, and code 3 is never returned.
     */
    static int accrualCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 15:
                return 0;
            case 16:
                return 1;
            case 17:
                return 2;
            case 18:
                return 20;
            case 19:
                return 4;
            case 20:
                return 5;
            case 21:
                return 6;
            case 22:
                return 7;
            case 23:
                return 8;
            case 24:
                return 9;
            case 25:
                return 10;
            case 26:
                return 11;
            case 27:
                return 12;
            case 28:
                return 13;
            case 29:
                return 14;
            case 30:
                return 15;
            case 31:
                return 16;
            case 32:
                return 17;
            case 33:
                return 18;
            case 34:
                return 19;
            case 35:
                return 20;
            default:
                return 20;
        }
    }

    /**
     * Indices 7 through 14 map to 0 through 7. Unmatched input defaults to 2, the same code as
     * index 9. linkTypeCode reuses indices 8 to 14 with different codes.
     */
    static int weekdayCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 7:
                return 0;
            case 8:
                return 1;
            case 9:
                return 2;
            case 10:
                return 3;
            case 11:
                return 4;
            case 12:
                return 5;
            case 13:
                return 6;
            case 14:
                return 7;
            default:
                return 2;
        }
    }

    /**
     * Each ';'-terminated item adds the flag from weekdayCode. A trailing item without ';' is
     * ignored, so "a;b" contributes only a's code. An unknown item still adds code 2.
     */
    static FlagSet parseWeekdayList(String var0) {
        com.aspose.tasks.private_.collections.generic.ItemList var3=splitSemicolons(var0);
        FlagSet var1=new FlagSet();

        for(int var2 = 0; var2 < var3.size(); ++var2)
        {
            var1.addFlag(weekdayCode((String)var3.get(var2)));
        }

        return var1;
    }

    /**
     * A failed parse returns -1.7976931348623157E308, which is -Double.MAX_VALUE. Callers can
     * compare against it because no successful parse of ordinary input yields that exact value.
     */
    static double parseDoubleOrMissing(String var0) {
        double[] var1 = new double[1];
        boolean var2 = com.aspose.tasks.private_.decimal.DoubleUtil.tryParseDouble(var0, var1);
        double var3 = var1[0];
        if (var2)
        {
            return var3;
        }
        else
        {
            return -1.7976931348623157E308D;
        }
    }

    /**
     * The amount is the first space-separated token, parsed with the invariant culture. The unit
     * is the second token, mapped by unitFromSuffix. The text needs at least two tokens, because
     * unitFromSecondToken reads index 1.
     */
    static GraphicsCanvas makeQuantity(DurationSettings var0, String var1) {
        double var2 = parseLocaleDoubleToken(var1);
        int var4 = unitFromSecondToken(var1);
        return new GraphicsCanvas(var0, var2, var4);
    }

    /**
     * Indices 56 through 81 map to 0 through 25 in order. For example, 70 gives 14. Any other
     * index gives -1. formatCode reuses some of these same indices with different codes.
     */
    static int dataTypeCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 56:
                return 0;
            case 57:
                return 1;
            case 58:
                return 2;
            case 59:
                return 3;
            case 60:
                return 4;
            case 61:
                return 5;
            case 62:
                return 6;
            case 63:
                return 7;
            case 64:
                return 8;
            case 65:
                return 9;
            case 66:
                return 10;
            case 67:
                return 11;
            case 68:
                return 12;
            case 69:
                return 13;
            case 70:
                return 14;
            case 71:
                return 15;
            case 72:
                return 16;
            case 73:
                return 17;
            case 74:
                return 18;
            case 75:
                return 19;
            case 76:
                return 20;
            case 77:
                return 21;
            case 78:
                return 22;
            case 79:
                return 23;
            case 80:
                return 24;
            case 81:
                return 25;
            default:
                return -1;
        }
    }

    /**
     * Only indices 54 and 55 are recognised, giving 0 and 1. Everything else gives -1.
     */
    static int yesNoCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 54:
                return 0;
            case 55:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * tryParse writes its result into the one-element array. On failure Integer.MIN_VALUE is
     * returned as a sentinel instead of whatever the array holds.
     */
    static int parseIntOrMinValue(String var0) {
        int[] var1 = new int[1];
        boolean var2 = com.aspose.tasks.private_.decimal.IntParser.tryParse(var0, var1);
        int var3 = var1[0];
        if (var2)
        {
            return var3;
        }
        else
        {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Indices 40 through 51 map to 0 through 11. Any other index gives -1.
     */
    static int monthCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 40:
                return 0;
            case 41:
                return 1;
            case 42:
                return 2;
            case 43:
                return 3;
            case 44:
                return 4;
            case 45:
                return 5;
            case 46:
                return 6;
            case 47:
                return 7;
            case 48:
                return 8;
            case 49:
                return 9;
            case 50:
                return 10;
            case 51:
                return 11;
            default:
                return -1;
        }
    }

    /**
     * Indices 8 through 14 give 3 through 9, index 60 gives 0, and indices 126 and 127 give 1 and
     * 2. Indices 8 to 14 are also read by weekdayCode, so the same keyword text yields a different
     * code here.
     */
    static int linkTypeCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 8:
                return 3;
            case 9:
                return 4;
            case 10:
                return 5;
            case 11:
                return 6;
            case 12:
                return 7;
            case 13:
                return 8;
            case 14:
                return 9;
            case 60:
                return 0;
            case 126:
                return 1;
            case 127:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Indices 121 through 125 map to 0 through 4. Any other index gives -1.
     */
    static int recurrenceCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 121:
                return 0;
            case 122:
                return 1;
            case 123:
                return 2;
            case 124:
                return 3;
            case 125:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * The flag is true only when var0 equals the fixed keyword. Any other text, including null,
     * gives false.
     */
    static BoolFlag parseYesNo(String var0) {
        if (StringDecoder.decode(new byte[]{}).equals(var0))
        {
            return new BoolFlag(true);
        }
        else
        {
            return new BoolFlag(false);
        }
    }

    /**
     * remainderAfterPrefix cuts var1 at its first '/' and drops as many leading characters as var0
     * has. The rest is parsed as a decimal. For example, prefix "ab" and text "ab12/x" give 12. A
     * failed parse returns DecimalNumber.MinValue.
     */
    static com.aspose.tasks.private_.decimal.DecimalNumber parseTimestampFrom(String var0, String var1) {
        var1 = remainderAfterPrefix(var0, var1);
        com.aspose.tasks.private_.decimal.DecimalNumber[] var3 = new com.aspose.tasks.private_.decimal.DecimalNumber[1];
        boolean var4 = com.aspose.tasks.private_.decimal.DecimalNumber.tryParse(var1, var3);
        com.aspose.tasks.private_.decimal.DecimalNumber var5 = var3[0];
        if (var4)
        {
            return var5;
        }
        else
        {
            return com.aspose.tasks.private_.decimal.DecimalNumber.MinValue;
        }
    }

    /**
     * Works like parseTimestampFrom but yields a double. For example, prefix "ab" and "ab2.5/x"
     * give 2.5. Failure gives -Double.MAX_VALUE, the same sentinel as parseDoubleOrMissing.
     */
    static double parseDoubleFrom(String var0, String var1) {
        var1 = remainderAfterPrefix(var0, var1);
        double[] var4 = new double[1];
        boolean var5 = com.aspose.tasks.private_.decimal.DoubleUtil.tryParseDouble(var1, var4);
        double var6 = var4[0];
        if (var5)
        {
            return var6;
        }
        else
        {
            return -1.7976931348623157E308D;
        }
    }

    /**
     * Picks the even indices 56, 58, 60, 62 and 64 as 0 through 4, plus 81 as 5 and 136 as 6.
     * These indices overlap the range read by dataTypeCode. Anything else gives -1.
     */
    static int formatCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 56:
                return 0;
            case 58:
                return 1;
            case 60:
                return 2;
            case 62:
                return 3;
            case 64:
                return 4;
            case 81:
                return 5;
            case 136:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Indices 107 through 111 map to 0 through 4. Any other index gives -1.
     */
    static int fieldCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 107:
                return 0;
            case 108:
                return 1;
            case 109:
                return 2;
            case 110:
                return 3;
            case 111:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Indices 137, 138 and 139 give 0, 1 and 2. Unmatched input also gives 2, so it behaves like
     * index 139.
     */
    static int alignmentCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 137:
                return 0;
            case 138:
                return 1;
            case 139:
                return 2;
            default:
                return 2;
        }
    }

    /**
     * Indices 144 through 147 give 0 through 3. Unknown input falls back to 0, the same as index
     * 144.
     */
    static int maskCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 144:
                return 0;
            case 145:
                return 1;
            case 146:
                return 2;
            case 147:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Splits on a space: the first token is the amount and the second token's unit picks the
     * multiplier. Unit 0 multiplies by 10 and unit 2 by 600. Units 4 and 8 multiply by the
     * converted hours per day or per week and then by 600. Unit 6 multiplies only by the converted
     * hours per month. Other units, including -1 for an unknown suffix, return the amount
     * unchanged. For example, amount 3 with unit 4 and 8 hours per day gives 3*8*600 = 14400.
     */
    static int durationToMinutes(String var0, DurationSettings var1) {
        String[] var4=com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32);
        int var2 = unitFromSuffix(var4[1]);
        int var5 = parseIntOrMinValue(var4[0]);
        switch(var2)
        {
            case 0:
                return var5 * 10;
            case 2:
                return var5 * 600;
            case 4:
                return var5 * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerDay(), 14) * 600;
            case 6:
                return var5 * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerMonth(), 14);
            case 8:
                return var5 * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerWeek(), 14) * 600;
            default:
                return var5;
        }
    }

    /**
     * Only indices 52 and 53 are recognised, giving 0 and 1. Everything else gives -1.
     */
    static int projectionCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 52:
                return 0;
            case 53:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Indices 4, 5 and 6 map to 0, 1 and 2. Any other index gives -1.
     */
    static int sortCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 4:
                return 0;
            case 5:
                return 1;
            case 6:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Indices 98 through 106 map to 0 through 8. Any other index gives -1.
     */
    static int sectionCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 98:
                return 0;
            case 99:
                return 1;
            case 100:
                return 2;
            case 101:
                return 3;
            case 102:
                return 4;
            case 103:
                return 5;
            case 104:
                return 6;
            case 105:
                return 7;
            case 106:
                return 8;
            default:
                return -1;
        }
    }

    /**
     * Indices 95, 96 and 97 give 1, 2 and 3. Every other input gives 0, so 0 is the result for
     * anything unrecognised.
     */
    static int rotationCode(String var0) {
        switch (keywordIndex.indexOf(var0)) {
            case 95:
                return 1;
            case 96:
                return 2;
            case 97:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Text that already contains '<' anywhere is returned unchanged. Otherwise '<' is prepended,
     * and '>' is appended only when var1 is false. For example, "Task" becomes "<Task>", or
     * "<Task" when var1 is true. The tag readers depend on the unchanged case so that a tag
     * wrapped once is not wrapped again.
     */
    static String wrapInAngleBrackets(String var0, boolean var1) {
        if (com.aspose.tasks.private_.decimal.StringHelper.indexOfChar(var0, (char)60) == -1)
        {
            com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
            var2.appendChar((char)60);
            var2.append(var0);
            if (!var1)
            {
                var2.appendChar((char)62);
            }

            return var2.toString();
        }
        else
        {
            return var0;
        }
    }

    /**
     * Finds var1 in var0 and skips the name plus two more characters, such as '=' and an opening
     * quote. It then copies characters up to the next '"' or the end of the text. For example,
     * var0 x name="v1" and var1 name: the match is at 2, reading starts at 2+4+2 = 8 and yields
     * v1. If the name is absent, StringHelper.empty is returned.
     */
    static String extractAttributeValue(String var0, String var1) {
        int var2 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, var1);
        com.aspose.tasks.private_.encoding.TextBuilder var3=new com.aspose.tasks.private_.encoding.TextBuilder();
        if (var2 != -1)
        {
            for(var2 += var1.length() + 2; var2 < var0.length() && var0.charAt(var2) != '"'; ++var2)
            {
                var3.appendChar(var0.charAt(var2));
            }

            return var3.toString();
        }
        else
        {
            return com.aspose.tasks.private_.decimal.StringHelper.empty;
        }
    }

    static IdentifiedItem findItemByUid(int var0, com.aspose.tasks.private_.collections.generic.ItemList<IdentifiedItem> var1) {
        return ItemLookup.findByUid(var0, var1);
    }

    /**
     * Inserts '/' at index 1, so "<Task>" becomes "</Task>". With var1 true, '>' is appended,
     * turning "<Task" into "</Task>". var0 must have at least one character for the insert at
     * index 1.
     */
    static String closingTag(String var0, boolean var1) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        var2.append(var0);
        var2.insert(1, '/');
        if (var1)
        {
            var2.appendChar((char)62);
        }

        return var2.toString();
    }

    /**
     * Returns every line from the opening tag through the matching closing tag, with both tags
     * included. Tags are matched only when a whole line equals them exactly, so indented or inline
     * tags are not found. The text must contain both tags as whole lines.
     */
    static String extractElementBetween(String var0, String var1) {
        com.aspose.tasks.private_.io.LineReader var2=new com.aspose.tasks.private_.io.LineReader(var0);
        com.aspose.tasks.private_.encoding.TextBuilder var3=new com.aspose.tasks.private_.encoding.TextBuilder();
        var1 = wrapInAngleBrackets(var1, false);
        String var4 = closingTag(var1, false);
        String var5;
        // Skip lines up to the opening tag.
        for(var5 = var2.readLine(); !com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(var5, var1); var5 = var2.readLine())
        {
            ;
        }

        // The first pass runs on the opening-tag line itself, which is how that line ends up in
        // the result.
        do
        {
            if (com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(var5, var4))
            {
                // The closing line is appended without a line break, so the result never ends in a
                // newline.
                var3.append(var5);
                return var3.toString();
            }

            var3.appendLine(var5);
            var5 = var2.readLine();
        }

        while(true);
    }

    /**
     * Copies the characters between the end of the prefix var1 and the start of its closing tag.
     * For example, var0 "<Name>abc</Name>" with var1 "<Name>": the closing tag "</Name>" is at 9,
     * so indices 6 to 8 give "abc". var0 must begin with var1. If no closing tag is found, the
     * index is -1 and the result is empty.
     */
    static String textAfterPrefix(String var0, String var1) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        int var3 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, closingTag(var1, false));

        for(int var4 = var1.length(); var4 < var3; ++var4)
        {
            var2.appendChar(var0.charAt(var4));
        }

        return var2.toString();
    }

    /**
     * Collects var1 and the following lines until a line equals the closing tag; that last line is
     * added without a line break. When called from extractTagContents, var2 is already "<item"
     * without '>', so wrapInAngleBrackets leaves it alone and closingTag(..., true) produces
     * "</item>".
     */
    static String readElementContent(com.aspose.tasks.private_.io.LineReader var0, String var1, String var2) {
        com.aspose.tasks.private_.encoding.TextBuilder var4=new com.aspose.tasks.private_.encoding.TextBuilder();
        String var3 = closingTag(wrapInAngleBrackets(var2, false), true);

        while(!com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(var1, var3))
        {
            var4.appendLine(var1);
            var1 = var0.readLine();
        }

        var4.append(var1);
        return var4.toString();
    }

    /**
     * The caller picks the unit, usually from defaultDurationUnit. Units 0, 2, 4, 6 and 8 scale
     * parseLeadingNumber by 10, by 600, by the hours per day times 600, by the hours per month
     * times 600, or by the hours per week times 600. Unit 10 returns parseTrailingNumber unscaled,
     * and any other unit gives 0. For example, leading number 2, unit 8 and 40 hours per week give
     * 2*40*600 = 48000.
     */
    static int durationByUnit(String var0, DurationSettings var1, int var2) {
        switch (var2)
        {
            case 0:
                return parseLeadingNumber(var0) * 10;
            case 2:
                return parseLeadingNumber(var0) * 600;
            case 4:
                return parseLeadingNumber(var0) * (com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerDay(), 14) * 60) * 10;
            case 6:
                return parseLeadingNumber(var0) * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerMonth(), 14) * 600;
            case 8:
                return parseLeadingNumber(var0) * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerWeek(), 14) * 600;
            case 10:
                return parseTrailingNumber(var0);
            default:
                return 0;
        }
    }

    /**
     * If the keyword is absent, the unit comes from the second space-separated token. If it is
     * present, 10 is returned, which durationByUnit handles with parseTrailingNumber, so the two
     * methods are meant to be used together.
     */
    static int defaultDurationUnit(String var0) {
        return com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, StringDecoder.decode(new byte[]{})) == -1 ?
                unitFromSuffix(com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32)[1]) : 10;
    }

    /**
     * Only ';'-terminated items are kept. Each one is reduced to its text from the first matching
     * keyword onward, or to an empty string when none matches.
     */
    static com.aspose.tasks.private_.collections.generic.ItemList<String> splitTextValues(String var0) {
        return expandDurationItems(splitSemicolons(var0));
    }

    /**
     * Each ';'-terminated item becomes the integer written before its first matching keyword. An
     * item with no keyword is converted whole with Conversions.toInt32.
     */
    static com.aspose.tasks.private_.collections.generic.ItemList<Integer> splitIntValues(String var0) {
        return expandIntegerItems(splitSemicolons(var0));
    }

    /**
     * var1 names the outer element and var2 the item tag. var3 selects multi-line items, read by
     * readElementContent, or single-line items, read by textAfterPrefix. Tags are wrapped before
     * use, and with var3 true the item tag has no trailing '>', so lines like <item id="1"> still
     * match. Null or empty text returns an empty list without reading.
     */
    static com.aspose.tasks.private_.collections.generic.ItemList<String> extractTagContents(String var0, String var1, String var2, boolean var3) {
        com.aspose.tasks.private_.io.LineReader var4=new com.aspose.tasks.private_.io.LineReader(var0);
        com.aspose.tasks.private_.collections.generic.ItemList var5=new com.aspose.tasks.private_.collections.generic.ItemList();
        var1 = wrapInAngleBrackets(var1, false);
        var2 = wrapInAngleBrackets(var2, var3);
        String var6 = closingTag(var1, false);
        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(var0))
        {
            String var7;
            // Skips lines up to one that equals the opening outer tag exactly.
            for(var7 = var4.readLine(); !com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(var7, var1); var7 = var4.readLine())
            {
                ;
            }

            while(!com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(var7, var6))
            {
                // A line matches when it contains the item tag anywhere, not only at its start.
                if (com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var7, var2) != -1)
                {
                    if (var3)
                    {
                        // readElementContent moves the reader past the item's closing line, so the
                        // readLine below continues after that item.
                        var5.append(readElementContent(var4, var7, var2));
                    }
                    else
                    {
                        var5.append(textAfterPrefix(var7, var2));
                    }
                }

                var7 = var4.readLine();
            }
        }

        return var5;
    }

    /**
     * Scans the collection in order and returns the first record whose ID field's int value equals
     * var0. It returns null when the iterator runs out, and hasNext is checked before each next.
     */
    static ProjectRecord findRecordById(int var0, com.aspose.tasks.private_.collections.generic.ItemCollection<ProjectRecord> var1) {
        Iterator var2=var1.enumerate();
        ProjectRecord var4;
        do
        {
            if (!var2.hasNext())
            {
                return null;
            }

            var4 = (ProjectRecord)var2.next();
        }
        while(var4.get(RecordFields.ID).intValue() != var0);

        return var4;
    }

    static ProjectRecord findTaskById(int var0, com.aspose.tasks.private_.collections.generic.ItemList<ProjectRecord> var1) {
        return ItemLookup.findTaskById(var0, var1);
    }

    /**
     * Only the first two characters are looked up, so var0 needs at least two characters or
     * charAt(1) fails. Index 140 gives 0, 141 gives 2, 142 gives 1 and 143 gives 3; unmatched
     * input also gives 2.
     */
    static int layoutCode(String var0) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        var2.appendChar(var0.charAt(0));
        var2.appendChar(var0.charAt(1));
        switch(keywordIndex.indexOf(var2.toString()))
        {
            case 140:
                return 0;
            case 141:
                return 2;
            case 142:
                return 1;
            case 143:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * Has the same rule as splitSemicolons: text after the last ';' is dropped.
     */
    static com.aspose.tasks.private_.collections.generic.ItemList<String> splitSemicolonList(String var0) {
        return splitSemicolons(var0);
    }

    /**
     * True only for three or more characters. A null argument throws because length() is called on
     * it.
     */
    static boolean hasMinimumLength(String var0) {
        return var0.length() > 2;
    }

    static boolean isNullValue(String var0) {
        return StringDecoder.decode(new byte[]{}).equals(var0);
    }

    /**
     * Uses splitOnSemicolon, which keeps the final piece, so "a;3;." gives three parts. Part 0
     * goes through maskCode, part 1 through a byte conversion, and part 2 is the separator as is.
     * The text needs at least two ';' or reading index 2 fails.
     */
    static void applyPairValues(String var0, OutlineCodeMask outline) {
        com.aspose.tasks.private_.collections.generic.ItemList<String> parts = splitOnSemicolon(var0);
        outline.setNumberingStyle(maskCode(parts.get(0)));
        outline.setLength(com.aspose.tasks.private_.decimal.Conversions.toByte(parts.get(1)));
        outline.setSeparator(parts.get(2));
    }

    /**
     * Returns an empty list unless var0 contains the keyword. Otherwise each ';'-terminated item
     * is parsed by parseLinkSpec, and text after the last ';' is ignored.
     */
    static com.aspose.tasks.private_.collections.generic.ItemList<ProjectTask_Link> parseResourceList(String var0) {
        com.aspose.tasks.private_.collections.generic.ItemList var3=splitSemicolons(var0);
        com.aspose.tasks.private_.collections.generic.ItemList var1=new com.aspose.tasks.private_.collections.generic.ItemList();
        if (com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, StringDecoder.decode(new byte[]{})) != -1)
        {
            for(int var2 = 0; var2 < var3.size(); ++var2)
            {
                var1.append(parseLinkSpec((String)var3.get(var2)));
            }
        }

        return var1;
    }

    // Returns a cell for the named field, or null when the value is the empty marker.
    private static Cell createFieldIfPresent(String var0, String var1) {
        if (!StringDecoder.decode(new byte[]{}).equals(var1))
        {
            Cell var2=new Cell();
            // Only the field name is set here; each apply method sets the cell's value afterwards.
            var2.setField(new CellField());
            var2.getField().setFieldName(var0);
            return var2;
        }
        else
        {
            return null;
        }
    }

    private static String firstToken(String var0) {
        return com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32)[0];
    }

    /**
     * Each of the three '/' parts goes through parseIntOrMinValue, so a bad part becomes
     * Integer.MIN_VALUE instead of throwing. Both branches pass the same three padded values in
     * the same order; only the pattern differs, depending on whether the field name contains the
     * keyword. var1 needs at least three '/' parts.
     */
    private static String formatRangeTokens(String var0, String var1) {
        String[] var2=com.aspose.tasks.private_.decimal.StringHelper.split(var1, '/');
        int var3 = parseIntOrMinValue(var2[0]);
        int var4 = parseIntOrMinValue(var2[1]);
        int var5 = parseIntOrMinValue(var2[2]);
        return com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, StringDecoder.decode(new byte[]{})) == -1 ?
                com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{formatTwoDigits(var3), formatTwoDigits(var4), formatTwoDigits(var5)}) :
                com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{formatTwoDigits(var3), formatTwoDigits(var4), formatTwoDigits(var5)});
    }

    /**
     * For unit 0 the amount is split into quotient and remainder by 60. For example, 135 gives 2
     * and 15, which are formatted with the two-value pattern, while 120 gives 2 and 0, which use
     * the one-value pattern. A negative remainder also takes the one-value pattern. Unit 2 passes
     * the original token text. Units 4, 6 and 8 multiply by the hours per day, month or week. Any
     * other unit returns a constant text.
     */
    private static String formatDurationValue(String var0, DurationSettings var1) {
        String[] var3=com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32);
        switch(unitFromSuffix(var3[1]))
        {
            case 0:
                int var2 = parseIntOrMinValue(var3[0]) / 60;
                int var11 = parseIntOrMinValue(var3[0]) % 60;
                return var11 > 0 && var11 < 60 ?
                        com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var2), com.aspose.tasks.private_.conversion.ArrayConverter.box(var11)}) :
                        com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var2)});
            case 2:
                return com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{var3[0]});
            case 4:
                int var10 = parseIntOrMinValue(var3[0]) * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerDay(), 14);
                return com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var10)});
            case 6:
                int var9 = parseIntOrMinValue(var3[0]) * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerMonth(), 14);
                return com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var9)});
            case 8:
                int var8 = parseIntOrMinValue(var3[0]) * com.aspose.tasks.private_.conversion.ArrayConverter.convertToInt(var1.getHoursPerWeek(), 14);
                return com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var8)});
            default:
                return StringDecoder.decode(new byte[]{});
        }
    }

    /**
     * Returns one of two constant texts depending on whether var0 equals a fixed keyword; null
     * selects the second text.
     */
    private static String yesNoText(String var0) {
        return StringDecoder.decode(new byte[]{}).equals(var0) ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{});
    }

    /**
     * Only the length of var0 is used, and it is never checked against the start of var1. The part
     * of var1 before its first '/' is returned without its first var0.length() characters. If the
     * prefix is at least as long as that part, or var1 is null, empty or the marker, the result is
     * empty.
     */
    private static String remainderAfterPrefix(String var0, String var1) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        if (!StringDecoder.decode(new byte[]{}).equals(var1) && !com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(var1))
        {
            String var3 = com.aspose.tasks.private_.decimal.StringHelper.split(var1, (char)47)[0];

            for(int var4 = var0.length(); var4 < var3.length(); ++var4)
            {
                var2.appendChar(var3.charAt(var4));
            }
        }

        return var2.toString();
    }

    /**
     * "h:m" is placed on the fixed day (1, 1, 1) so that only the time of day varies. That lets
     * parseLinkSpec compare two results by subtraction. For example, "9:30" gives hour 9 and
     * minute 30.
     */
    private static com.aspose.tasks.private_.decimal.DateValue parseTimeSpan(String var0) {
        int var1 = parseIntOrMinValue(com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)58)[0]);
        int var2 = parseIntOrMinValue(com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)58)[1]);
        return new com.aspose.tasks.private_.decimal.DateValue(1, 1, 1, var1, var2, 0);
    }

    /**
     * Chooses one of two patterns depending on whether the value is below 10. Negative values,
     * including the Integer.MIN_VALUE sentinel, take the first pattern.
     */
    private static String formatTwoDigits(int var0) {
        return var0 < 10 ?
                com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var0)}) :
                com.aspose.tasks.private_.decimal.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.tasks.private_.conversion.ArrayConverter.box(var0)});
    }

    /**
     * Parses the first space-separated token without its first two characters. Because the token
     * is a prefix of var0, reading var0 at the same indices gives the same characters. For
     * example, "ab12 x" yields "12", which becomes 12. A token shorter than three characters
     * leaves nothing to parse.
     */
    private static int parseLeadingNumber(String var0) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        String var3 = com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32)[0];

        for(int var1 = 2; var1 < var3.length(); ++var1)
        {
            var2.appendChar(var0.charAt(var1));
        }

        return parseIntOrMinValue(var2.toString());
    }

    // Collects the ';'-terminated items; text after the last ';' is not added.
    private static com.aspose.tasks.private_.collections.generic.ItemList<String> splitSemicolons(String var0) {
        com.aspose.tasks.private_.collections.generic.ItemList var1=new com.aspose.tasks.private_.collections.generic.ItemList();
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();
        int var3 = 0;
        // Input equal to the marker returns an empty list. Consecutive ';' produce empty items, so
        // "a;;b;" gives ["a", "", "b"].
        if (!StringDecoder.decode(new byte[]{}).equals(var0))
        {
            while(var3 < var0.length())
            {
                if (var0.charAt(var3) != ';')
                {
                    var2.appendChar(var0.charAt(var3));
                    ++var3;
                }
                else
                {
                    var1.append(var2.toString());
                    // A fresh builder starts each item, so characters from the previous item are
                    // not carried over.
                    var2 = new com.aspose.tasks.private_.encoding.TextBuilder();
                    ++var3;
                }
            }
        }

        return var1;
    }

    /**
     * Parses the characters from index 3 up to the first occurrence of the keyword. For example,
     * with the keyword found at index 5, characters 3 and 4 are parsed. If the keyword is absent
     * the end index is -1, so nothing is copied.
     */
    private static int parseTrailingNumber(String var0) {
        int var2 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var0, StringDecoder.decode(new byte[]{}));
        com.aspose.tasks.private_.encoding.TextBuilder var3=new com.aspose.tasks.private_.encoding.TextBuilder();

        for(int var1 = 3; var1 < var2; ++var1)
        {
            var3.appendChar(var0.charAt(var1));
        }

        return parseIntOrMinValue(var3.toString());
    }

    /**
     * The four keyword checks run in a fixed order, and the first one found decides the cut. The
     * kept text starts at the keyword itself and runs to the end of the item. Items with none of
     * the keywords become StringHelper.empty, so the output has one entry per input item.
     */
    private static com.aspose.tasks.private_.collections.generic.ItemList<String> expandDurationItems(com.aspose.tasks.private_.collections.generic.ItemList<String> var0) {
        com.aspose.tasks.private_.collections.generic.ItemList var3=new com.aspose.tasks.private_.collections.generic.ItemList();
        Iterator var1=var0.getIterator();

        while(var1.hasNext())
        {
            int var5;
            String var7 = (String)var1.next();
            if ((var5 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var7, StringDecoder.decode(new byte[]{}))) != -1)
            {
                var3.append(substringFrom(var7, var5));
            }
            else if ((var5 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var7, StringDecoder.decode(new byte[]{}))) != -1)
            {
                var3.append(substringFrom(var7, var5));
            }
            else if ((var5 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var7, StringDecoder.decode(new byte[]{}))) != -1)
            {
                var3.append(substringFrom(var7, var5));
            }
            else if ((var5 = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(var7, StringDecoder.decode(new byte[]{}))) != -1)
            {
                var3.append(substringFrom(var7, var5));
            }
            else
            {
                var3.append(com.aspose.tasks.private_.decimal.StringHelper.empty);
            }
        }

        return var3;
    }

    /**
     * Checks the same four keywords in order and parses the text before the first one found. For
     * example, "12X" with the keyword at index 2 gives 12. Items with none of the keywords are
     * converted whole by Conversions.toInt32 instead of parseIntOrMinValue.
     */
    private static com.aspose.tasks.private_.collections.generic.ItemList<Integer> expandIntegerItems(com.aspose.tasks.private_.collections.generic.ItemList<String> items) {
        com.aspose.tasks.private_.collections.generic.ItemList<Integer> result = new com.aspose.tasks.private_.collections.generic.ItemList<>();
        Iterator iterator = items.getIterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            int index;
            if ((index = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(item, StringDecoder.decode(new byte[]{}))) != -1) {
                result.append(parseLeadingInt(item, index));
                continue;
            }
            if ((index = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(item, StringDecoder.decode(new byte[]{}))) != -1) {
                result.append(parseLeadingInt(item, index));
                continue;
            }
            if ((index = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(item, StringDecoder.decode(new byte[]{}))) != -1) {
                result.append(parseLeadingInt(item, index));
                continue;
            }
            if ((index = com.aspose.tasks.private_.decimal.StringHelper.indexOfCurrent(item, StringDecoder.decode(new byte[]{}))) != -1) {
                result.append(parseLeadingInt(item, index));
                continue;
            }
            result.append(com.aspose.tasks.private_.decimal.Conversions.toInt32(item));
        }
        return result;
    }

    /**
     * Only the first space-separated token is converted, using the invariant culture, so any
     * following unit text is ignored.
     */
    private static com.aspose.tasks.private_.decimal.DecimalNumber parseDateTimeToken(String text) {
        String[] tokens = com.aspose.tasks.private_.decimal.StringHelper.split(text, ' ');
        return com.aspose.tasks.private_.decimal.Conversions.toDecimal(tokens[0], com.aspose.tasks.private_.calendar.Culture.getInvariant());
    }

    /**
     * Ignores everything after the first space and always uses the invariant culture.
     */
    private static double parseLocaleDoubleToken(String text) {
        String[] var2 = com.aspose.tasks.private_.decimal.StringHelper.split(text, (char) 32);
        return com.aspose.tasks.private_.decimal.Conversions.toDouble(var2[0], com.aspose.tasks.private_.calendar.Culture.getInvariant());
    }

    /**
     * Each unit code is reached from two adjacent keyword indices, for example 148 and 149 both
     * give 2, so every unit accepts two spellings. An unknown suffix gives -1, which the switch
     * statements in this class send to their default branches.
     */
    private static int unitFromSuffix(String var0) {
        switch(keywordIndex.indexOf(var0))
        {
            case 148:
            case 149:
                return 2;
            case 150:
            case 151:
                return 0;
            case 152:
            case 153:
                return 4;
            case 154:
            case 155:
                return 8;
            case 156:
            case 157:
                return 6;
            case 158:
            case 159:
                return 1;
            case 160:
            case 161:
                return 3;
            case 162:
            case 163:
                return 5;
            case 164:
            case 165:
                return 9;
            case 166:
            case 167:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * var0 must contain a space, or reading index 1 fails.
     */
    private static int unitFromSecondToken(String var0) {
        String[] var1=com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)32);
        return unitFromSuffix(var1[1]);
    }

    private static String substringFrom(String var0, int var1) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();

        for(int var3 = var1; var3 < var0.length(); ++var3)
        {
            var2.appendChar(var0.charAt(var3));
        }

        return var2.toString();
    }

    /**
     * Parses the characters before index var1. An index of 0 leaves nothing to parse, and the
     * failure sentinel is returned.
     */
    private static int parseLeadingInt(String var0, int var1) {
        com.aspose.tasks.private_.encoding.TextBuilder var2=new com.aspose.tasks.private_.encoding.TextBuilder();

        for(int var3 = 0; var3 < var1; ++var3)
        {
            var2.appendChar(var0.charAt(var3));
        }

        return parseIntOrMinValue(var2.toString());
    }

    /**
     * Unlike splitSemicolons, the piece after the last ';' is always appended, even when empty,
     * and the marker is not checked. "a;b" gives ["a", "b"], "a;" gives ["a", ""] and "" gives
     * [""].
     */
    private static com.aspose.tasks.private_.collections.generic.ItemList<String> splitOnSemicolon(String var0) {
        com.aspose.tasks.private_.encoding.TextBuilder builder = new com.aspose.tasks.private_.encoding.TextBuilder();
        com.aspose.tasks.private_.collections.generic.ItemList<String> result = new com.aspose.tasks.private_.collections.generic.ItemList<>();
        int i = 0;
        while (i < var0.length()) {
            if (var0.charAt(i) == ';') {
                result.append(builder.toString());
                builder = new com.aspose.tasks.private_.encoding.TextBuilder();
                ++i;
            } else {
                builder.appendChar(var0.charAt(i));
                ++i;
            }
        }
        result.append(builder.toString());
        return result;
    }

    // Parses "start-end"; an end before the start is moved to the next day.
    private static ProjectTask_Link parseLinkSpec(String var0) {
        ProjectTask_Link var1=new ProjectTask_Link();
        // Only the first two '-' parts are used; any further parts are ignored. The text must
        // contain a '-'.
        String[] var2=com.aspose.tasks.private_.decimal.StringHelper.split(var0, (char)45);
        String var4 = var2[0];
        String var5 = var2[1];
        var1.addToLeft(parseTimeSpan(var4).copy());
        var1.addToRight(parseTimeSpan(var5).copy());
        // A negative right-minus-left interval means the end time is earlier than the start. For
        // example, "22:00-06:00" gives -16 hours, so the end is pushed one day later.
        if (com.aspose.tasks.private_.system.TimeInterval.lessThan(com.aspose.tasks.private_.decimal.DateValue.subtract(var1.getRightVector(), var1.getLeftVector()), com.aspose.tasks.private_.system.TimeInterval.Zero))
        {
            var1.addToRight(var1.getRightVector().addDays(1.0D).copy());
        }
        return var1;
    }

}
