/*
 * Evaluates the operator tokens of an expression. Each instance's Token type code picks the
 * operation, and its precedence orders it against other operators. evalUnary handles one operand.
 * evalBinary and evalDateAware take two operands of mixed runtime types (Double, Boolean, String,
 * DateValue), try conversions in a fixed order, and return at the first case that matches.
 * Booleans are carried as -1 for true and 0 for false, and the logical operators treat any
 * negative value as true. Dates are shifted by day counts, subtracted to give days, or, in
 * evalDateAware with leftType 6, turned into serial numbers counted from baseDate plus dateOffset.
 */
package com.aspose.tasks;

/**
 * Operator token whose inherited type code selects the branch in every eval and compute method
 * below. This class adds only the precedence field, which is set once in the constructor.
 */
class TextReader extends Token {
    /**
     * Anchor date for serial numbers: the compute* methods take the total days from this date to
     * an operand and add dateOffset.
     */
    private static final com.aspose.tasks.private_.decimal.DateValue baseDate = new com.aspose.tasks.private_.decimal.DateValue(1984, 1, 1, 8, 0, 0);
    // serial date value of baseDate
    private static double dateOffset = 30682.33;

    /**
     * Read only by hasHigherPrecedence and copied by duplicate; it takes no part in evaluation.
     */
    private int precedence;

    public TextReader(int type, String text, int precedence) {
        super(type, text);
        this.precedence = precedence;
    }

    /**
     * Types 22, 23 and 24 count as unary. evalUnary acts only on 22 and 24, so an operand under
     * type 23 comes back unchanged.
     */
    public boolean isUnary() {
        return getType() == 23 || getType() == 24 || getType() == 22;
    }

    /**
     * Uppercases the value with invariant rules, then compares it ordinally with four fixed
     * strings decoded by ByteUtil, so the match ignores letter case.
     */
    public static boolean isDateString(String value) {
        String upper = com.aspose.tasks.private_.decimal.StringHelper.toUpperInvariant(value);
        return com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}))
                || com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}))
                || com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}))
                || com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}));
    }

    /**
     * Nothing is uppercased here, so both substring tests are case-sensitive. The value needs the
     * first fixed substring and at least one of the other two.
     */
    public static boolean isTimeString(String value) {
        return com.aspose.tasks.private_.decimal.StringHelper.contains(value, ByteUtil.decode(new byte[]{}))
                && (com.aspose.tasks.private_.decimal.StringHelper.contains(value, ByteUtil.decode(new byte[]{}))
                        || com.aspose.tasks.private_.decimal.StringHelper.contains(value, ByteUtil.decode(new byte[]{})));
    }

    /**
     * True only when the invariant-uppercased value equals one of the two fixed strings.
     */
    public static boolean isDurationString(String value) {
        String upper = com.aspose.tasks.private_.decimal.StringHelper.toUpperInvariant(value);
        if (!com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}))
                && !com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(upper, ByteUtil.decode(new byte[]{}))) {
            return false;
        }
        return true;
    }

    /**
     * Encodes true as -1 and false as 0, which matches the "less than zero" test that applyOp uses
     * for types 20 and 21.
     */
    public static double boolToDouble(boolean flag) {
        return flag ? -1 : 0;
    }

    /**
     * Returns one of two fixed strings decoded by ByteUtil, chosen by the flag.
     */
    public static String boolToString(boolean flag) {
        return flag ? ByteUtil.decode(new byte[]{}) : ByteUtil.decode(new byte[]{});
    }

    @Override
    public Token duplicate() {
        // Rebuilds the token from its type, text and precedence, so the new token evaluates
        // exactly like this one.
        return new TextReader(getType(), getText(), precedence);
    }

    /**
     * Type 24 negates a Double, and type 22 performs logical not. Every other type, and every
     * operand type not matched below, returns the operand unchanged.
     */
    public Object evalUnary(Object token) {
        if (getType() == 24 && token instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(-(double)token);
        }
        if (getType() == 22) {
            if (token instanceof Double) {
                // Logical not on a number: 0.0 (or any value almostEqual to it) gives -1.0,
                // meaning true. Any other value, such as 5.0, gives -0.0, which is not below zero
                // and so reads as false.
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(CommonUtil.almostEqual(0, (double)token) ? -1.0 : -0.0);
            }
            if (token instanceof Boolean) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box( ! (boolean)token);
            }
        }

        return token;
    }

    /**
     * Same fallback chain as evalBinary, with extra date-string and duration cases. leftType
     * decides whether the serial-number arithmetic (6) or the string-date shift (2 or 8) is tried
     * before the generic cases.
     */
    public Object evalDateAware(Object leftToken, Object rightToken, int leftType) {
        if (getType() == 10) {
            // Concatenation uses CommonUtil.toPlainString for both sides, unlike evalBinary, which
            // calls toString directly.
            return com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{CommonUtil.toPlainString(leftToken), CommonUtil.toPlainString(rightToken)});
        }
        if (leftToken instanceof Double && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyOp((double)leftToken, (double)rightToken));
        }

        // Both parses run on token.toString(), so a String such as "2.5" converts as well as a
        // Double. A null operand would throw NullPointerException here.
        Double leftAsDouble = toDouble(leftToken);
        Double rightAsDouble = toDouble(rightToken);

        if (leftAsDouble != null && rightAsDouble != null) {
            // The boxed Doubles re-enter evalBinary(Object, Object) and take its Double/Double
            // path. From here on leftType plays no part.
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(evalBinary(leftAsDouble, rightAsDouble));
        }

        // tryCast yields null when the operand is not a DateValue, which is what the null checks
        // below rely on.
        com.aspose.tasks.private_.decimal.DateValue leftAsDate = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(leftToken, com.aspose.tasks.private_.decimal.DateValue.class);
        com.aspose.tasks.private_.decimal.DateValue rightAsDate = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(rightToken, com.aspose.tasks.private_.decimal.DateValue.class);
        // These dates are parsed from each operand's text under the current culture, so a string's
        // date meaning depends on that culture. A string that parsed as a number has already
        // returned above.
        com.aspose.tasks.private_.decimal.DateValue leftAsDateString = toDate(leftToken);
        com.aspose.tasks.private_.decimal.DateValue rightAsDateString = toDate(rightToken);
        boolean isLeftDuration = isDurationValue(leftToken);
        boolean isRightDuration = isDurationValue(rightToken);

        // With leftType 6, two date strings become serial numbers before the operator is applied.
        // For example, a date one day after baseDate has serial 1 + 30682.33 = 30683.33.
        if (leftType == 6) {
            if (leftAsDateString != null && rightAsDateString != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeDateSerials(leftAsDateString.copy(), rightAsDateString.copy()));
            }

            if (leftAsDateString != null && rightAsDouble != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeDateScalar(leftAsDateString.copy(), (double)rightAsDouble));
            }

            if (leftAsDouble != null && rightAsDateString != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeScalarDate((double)leftAsDouble, rightAsDateString.copy()));
            }

            // These branches mix a real Double with a real DateValue, and likewise produce a
            // serial-number result rather than a shifted date.
            if (leftToken instanceof Double && rightAsDate != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeScalarDate((double)leftToken, rightAsDate.copy()));
            }

            if (leftAsDate != null && rightToken instanceof Double) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeDateScalar(leftAsDate.copy(), (double)rightToken));
            }

            if (leftAsDate != null && rightAsDate != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(dateDifference(leftAsDate.copy(), rightAsDate.copy()));
            }

            // Duration operands are only Strings that pass isDurationValue, so the (String) casts
            // in this block hold.
            if (isLeftDuration && isRightDuration) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeArithmetic(parseDurationSeconds((String)leftToken), parseDurationSeconds((String)rightToken)));
            }

            if (isLeftDuration && rightAsDouble != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeArithmeticSimple(parseDurationSeconds((String)leftToken), (double)rightAsDouble));
            }

            if (leftAsDouble != null && isRightDuration) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeArithmetic((double)leftAsDouble, parseDurationSeconds((String)rightToken)));
            }

            if (isLeftDuration && rightAsDateString != null) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeScalarDateAlt(parseDurationSeconds((String)leftToken), rightAsDateString.copy()));
            }

            if (leftAsDateString != null && isRightDuration) {
                return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(computeDateScalarAlt(leftAsDateString.copy(), parseDurationSeconds((String)rightToken)));
            }
        }

        // For leftType 2 or 8, a date string and a number go to shiftDate. It changes the date
        // only for types 6 and 7; any other type yields DateValue.MIN_VALUE.
        if ((leftType == 2 || leftType == 8) &&
               (leftAsDateString != null && rightAsDouble != null)) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(shiftDate(leftAsDateString.copy(), (double)rightAsDouble));
        }

        // From here the generic cases mirror evalBinary: DateValue pairs, Booleans encoded as -1
        // or 0, and strings.
        if (leftAsDate != null && rightAsDate != null) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(dateDifference(leftAsDate.copy(), rightAsDate.copy()));
        }
        if (leftToken instanceof Double && rightAsDate != null) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(shiftDateFromOperand((double)leftToken, rightAsDate.copy()));
        }
        if (leftAsDate != null && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(shiftDate(leftAsDate.copy(), (double)rightToken));
        }

        if (leftToken instanceof Boolean && rightToken instanceof Boolean) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyOp(boolToDouble((boolean)leftToken), boolToDouble((boolean)rightToken)));
        }
        if (leftToken instanceof Boolean && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithBool((double)rightToken, (boolean)leftToken));
        }
        if (leftToken instanceof Double && rightToken instanceof Boolean) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithBool((double)leftToken, (boolean)rightToken));
        }
        String aToken = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(leftToken, String.class);
        String bToken = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(rightToken, String.class);
        if (aToken != null && bToken != null) {
            return com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{aToken, bToken});
        }

        if (aToken != null && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithString((double)rightToken, aToken));
        }
        if (bToken != null && leftToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithString((double)leftToken, bToken));
        }
        // No pairing matched, so the result is the boxed literal 0.
        return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(0);
    }

    /**
     * Tries numeric, DateValue, Boolean and String pairings in that order and returns at the first
     * match. Unlike evalDateAware, it does not look for date or duration text inside strings.
     */
    public Object evalBinary(Object leftToken, Object rightToken) {
        int leftType = 0;
        if (getType() == 10) {
            // Concatenation calls toString on both operands, so a null operand throws
            // NullPointerException.
            return com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{leftToken.toString(), rightToken.toString()});
        }
        if (leftToken instanceof Double && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyOp((double)leftToken, (double)rightToken));
        }

        Double leftAsDouble = toDouble(leftToken);
        Double rightAsDouble = toDouble(rightToken);

        if (leftAsDouble != null && rightAsDouble != null) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(evalBinary(leftAsDouble, rightAsDouble));
        }

        com.aspose.tasks.private_.decimal.DateValue leftAsDate = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(leftToken, com.aspose.tasks.private_.decimal.DateValue.class);
        com.aspose.tasks.private_.decimal.DateValue rightAsDate = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(rightToken, com.aspose.tasks.private_.decimal.DateValue.class);
        // Two DateValues give a day count only for subtraction. For example, a later date minus an
        // earlier one 36 hours before gives 1.5, and every other operator gives 0.0.
        if (leftAsDate != null && rightAsDate != null) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(dateDifference(leftAsDate.copy(), rightAsDate.copy()));
        }
        if (leftToken instanceof Double && rightAsDate != null) {
            // A number on the left is routed through shiftDateFromOperand, so 3 minus a date D
            // gives D moved back three days, the same as D minus 3.
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(shiftDateFromOperand((double)leftToken, rightAsDate.copy()));
        }
        if (leftAsDate != null && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(shiftDate(leftAsDate.copy(), (double)rightToken));
        }

        if (leftToken instanceof Boolean && rightToken instanceof Boolean) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyOp(boolToDouble((boolean)leftToken), boolToDouble((boolean)rightToken)));
        }
        if (leftToken instanceof Boolean && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithBool((double)rightToken, (boolean)leftToken));
        }
        if (leftToken instanceof Double && rightToken instanceof Boolean) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithBool((double)leftToken, (boolean)rightToken));
        }
        String aToken = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(leftToken, String.class);
        String bToken = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(rightToken, String.class);
        if (aToken != null && bToken != null) {
            return com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{aToken, bToken});
        }
        if (aToken != null && rightToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithString((double)rightToken, aToken));
        }
        if (bToken != null && leftToken instanceof Double) {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(applyWithString((double)leftToken, bToken));
        }
        return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(0);
    }

    /**
     * Strictly greater, so two tokens of equal precedence both return false.
     */
    public boolean hasHigherPrecedence(TextReader token) {
        return this.precedence > token.precedence;
    }

    private double applyWithBool(double leftValue, boolean rightValue) {
        return applyOp(leftValue, boolToDouble(rightValue));
    }

    /**
     * The checks run in order: date strings first, then time strings, then plain numeric parsing.
     * A date string contributes -1 or 0 according to isDurationString on the same text.
     */
    private double applyWithString(double leftValue, String rightValue) {
        if (isDateString(rightValue)) {
            return applyWithBool(leftValue, isDurationString(rightValue));
        }
        if (isTimeString(rightValue)) {
            // For a time string, the number comes from the getValue of the object that
            // GraphicsCanvas.parseValue returns.
            return applyOp(leftValue, GraphicsCanvas.parseValue(rightValue).getValue());
        }
        else {
            return applyOp(leftValue, com.aspose.tasks.private_.decimal.DoubleUtil.parseDouble(rightValue));
        }
    }

    /**
     * Applies the token's operator to two doubles, and any unlisted type gives 0.0. Type 9 is
     * plain double division, so dividing by zero gives Infinity or NaN rather than an exception.
     */
    private double applyOp(double a, double b) {
        double d = 0.0;
        switch (getType()) {
            case 6:
                d = a + b;
                break;
            case 7:
                d = a - b;
                break;
            case 8:
                d = a * b;
                break;
            case 9:
                d = a / b;
                break;
            case 11:
                // Types 11 and 13 pass both operands through ArrayConverter.unbox with kind 14
                // before taking the remainder or the quotient.
                d = com.aspose.tasks.private_.NumericConverter.ArrayConverter.unbox(a, 14) % com.aspose.tasks.private_.NumericConverter.ArrayConverter.unbox(b, 14);
                break;
            case 12:
                d = com.aspose.tasks.private_.decimal.MathHelper.pow(a, b);
                break;
            case 13:
                d = com.aspose.tasks.private_.NumericConverter.ArrayConverter.unbox(a, 14) / com.aspose.tasks.private_.NumericConverter.ArrayConverter.unbox(b, 14);
                break;
            case 20:
                // Logical and and or on the -1/0 encoding: and(-1, 0) gives 0, or(-1, 0) gives -1.
                // Any negative operand counts as true.
                d = a < 0 && b < 0 ? -1 : 0;
                break;
            case 21:
                d = a < 0 || b < 0 ? -1 : 0;
                break;
        }
        return d;
    }

    /**
     * Only subtraction (type 7) has a meaning for two dates: the total days of a minus b. Every
     * other operator returns 0.0.
     */
    private double dateDifference(com.aspose.tasks.private_.decimal.DateValue a, com.aspose.tasks.private_.decimal.DateValue b) {
        double d = 0.0;
        switch (getType()) {
            case 7:
                d = com.aspose.tasks.private_.decimal.DateValue.subtract(a, b).getTotalDays();
                break;
        }
        return d;
    }

    private com.aspose.tasks.private_.decimal.DateValue shiftDate(com.aspose.tasks.private_.decimal.DateValue date, double value) {
        // Starts from MIN_VALUE, so operators other than 6 and 7 return that value instead of a
        // shifted date.
        com.aspose.tasks.private_.decimal.DateValue res = com.aspose.tasks.private_.decimal.DateValue.MIN_VALUE.copy();
        switch (getType()) {
            case 6:
                date.addDays(value).copyTo(res);
                break;
            case 7:
                // Subtraction moves the date back. With value 2.5, the result lies 2.5 days before
                // the given date.
                date.addDays(-value).copyTo(res);
                break;
        }
        return res;
    }

    private com.aspose.tasks.private_.decimal.DateValue shiftDateFromOperand(double value, com.aspose.tasks.private_.decimal.DateValue date) {
        // Swaps the argument order into shiftDate, so number-op-date is computed as
        // date-op-number.
        return shiftDate(date.copy(), value);
    }

    /**
     * Four basic operators on two plain doubles. Any other type gives 0.0.
     */
    private double computeArithmetic(double a, double b) {
        switch (getType()) {
            case 6:
                return a + b;
            case 7:
                return a - b;
            case 8:
                return a * b;
            case 9:
                return a / b;
            default:
                return 0.0;
        }
    }

    private double computeArithmeticSimple(double a, double b) {
        switch (getType()) {
            case 6:
                return a + b;
            case 7:
                return a - b;
            case 8:
                return a * b;
            case 9:
                return a / b;
            default:
                return 0.0;
        }
    }

    /**
     * Both dates become serial numbers, namely days since baseDate plus dateOffset, before the
     * operator is applied. Any type outside 6 to 9 gives 0.0.
     */
    private double computeDateSerials(com.aspose.tasks.private_.decimal.DateValue a, com.aspose.tasks.private_.decimal.DateValue b) {
        double left = (com.aspose.tasks.private_.decimal.DateValue.subtract(a, baseDate).getTotalDays() + dateOffset);
        double right = (com.aspose.tasks.private_.decimal.DateValue.subtract(b, baseDate).getTotalDays() + dateOffset);
        switch (getType()) {
            case 6:
                return left + right;
            case 7:
                return left - right;
            case 8:
                return left * right;
            case 9:
                return left / right;
        }
        return 0.0;
    }

    /**
     * Only the date becomes a serial number; b is used as given. For example, with type 7, a date
     * two days after baseDate minus 1 gives 30682.33 + 2 - 1 = 30683.33.
     */
    private double computeDateScalar(com.aspose.tasks.private_.decimal.DateValue a, double b) {
        double left = (com.aspose.tasks.private_.decimal.DateValue.subtract(a, baseDate).getTotalDays() + dateOffset);
        switch (getType()) {
            case 6:
                return left + b;
            case 7:
                return left - b;
            case 8:
                return left * b;
            case 9:
                return left / b;
        }
        return 0.0;
    }

    /**
     * Behaves the same as computeDateScalar. Here b is the parsed duration from evalDateAware.
     */
    private double computeDateScalarAlt(com.aspose.tasks.private_.decimal.DateValue a, double b) {
        double left = (com.aspose.tasks.private_.decimal.DateValue.subtract(a, baseDate).getTotalDays() + dateOffset);
        switch (getType()) {
            case 6:
                return left + b;
            case 7:
                return left - b;
            case 8:
                return left * b;
            case 9:
                return left / b;
        }
        return 0.0;
    }

    /**
     * Mirror of computeDateScalar, with the date on the right converted to a serial number. With
     * type 7, the result is a minus the serial.
     */
    private double computeScalarDate(double a, com.aspose.tasks.private_.decimal.DateValue b) {
        double right = (com.aspose.tasks.private_.decimal.DateValue.subtract(b, baseDate).getTotalDays() + dateOffset);
        switch (getType()) {
            case 6:
                return a + right;
            case 7:
                return a - right;
            case 8:
                return right * a;
            case 9:
                return a / right;
        }
        return 0.0;
    }

    /**
     * Same results as computeScalarDate. evalDateAware uses it when the left operand is a parsed
     * duration.
     */
    private double computeScalarDateAlt(double a, com.aspose.tasks.private_.decimal.DateValue b) {
        double right = (com.aspose.tasks.private_.decimal.DateValue.subtract(b, baseDate).getTotalDays() + dateOffset);
        switch (getType()) {
            case 6:
                return a + right;
            case 7:
                return a - right;
            case 8:
                return a * right;
            case 9:
                return a / right;
        }
        return 0.0;
    }

    // Parses the integer between the first fromChar and the first toChar
    private int parseTimePart(String s, char fromChar, char toChar) {
        // Expects toChar to occur after the first fromChar with at least one character between
        // them. For example, "PT8H30M0S" with 'H' and 'M' gathers "30" and returns 30.
        int result = 0;
        com.aspose.tasks.private_.encoding.TextBuilder sb = new com.aspose.tasks.private_.encoding.TextBuilder();
        int index = com.aspose.tasks.private_.decimal.StringHelper.indexOfChar(s, fromChar) + 1;
        int end = com.aspose.tasks.private_.decimal.StringHelper.indexOfChar(s, toChar);
        do {
            sb.appendChar(s.charAt(index));
        } while (++index != end);
        // A one-element array acts as the out parameter of tryParseInt. If the text between the
        // markers is not an integer, the method returns 0.
        int[] parsed = new int[]{result};
        boolean success = com.aspose.tasks.private_.decimal.IntParser.tryParseInt(sb.toString(), parsed);
        result = parsed[0];
        if (success) {
            return result;
        }
        return 0;
    }

    private double parseDurationSeconds(String value) {
        // Reads the three integers between T and H, H and M, and M and S, then combines them with
        // nested multiplications by 60 in the order written.
        return (parseTimePart(value, 'T', 'H') + (parseTimePart(value, 'H', 'M') + parseTimePart(value, 'M', 'S') * 60) * 60) * 60;
    }

    /**
     * Returns null when the text does not parse as a date under the current culture, so callers
     * test for null instead of catching an exception.
     */
    private com.aspose.tasks.private_.decimal.DateValue toDate(Object token) {
        com.aspose.tasks.private_.decimal.DateValue result = new com.aspose.tasks.private_.decimal.DateValue();
        com.aspose.tasks.private_.decimal.DateValue[] parsed = new com.aspose.tasks.private_.decimal.DateValue[]{result};
        boolean success = com.aspose.tasks.private_.decimal.DateValue.tryParse(token.toString(), com.aspose.tasks.private_.calendar.Culture.getCurrentCulture(), 0, parsed);
        parsed[0].copyTo(result);
        if (success) {
            return result;
        }

        return null;
    }

    /**
     * Parses token.toString() and returns a boxed Double, or null when parsing fails. This is why
     * evalBinary and evalDateAware check for null.
     */
    private Double toDouble(Object token) {
        double result = 0;
        double[] parsed = new double[]{result};
        boolean success = com.aspose.tasks.private_.decimal.DoubleUtil.tryParseDouble(token.toString(), parsed);
        result = parsed[0];
        if (success) {
            return result;
        }

        return null;
    }

    /**
     * Accepts only non-empty Strings of at least eight characters that start with "PT". For
     * example, "PT8H0M0S" qualifies, while "PT8H" or a Double does not.
     */
    private boolean isDurationValue(Object token) {
        String s = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(token, String.class);
        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(s)) {
            if (s.length() >= 8 && s.charAt(0) == 'P' && s.charAt(1) == 'T') {
                return true;
            }
        }
        return false;
    }
}
