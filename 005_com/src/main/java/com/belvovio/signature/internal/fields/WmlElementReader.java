/*
 * Reads WordprocessingML-style XML on top of XmlReader and turns attribute values into model
 * values. These include on/off flags, symbol characters, borders, shading, widths and measures
 * with unit suffixes. Attribute parsers loop with moveToNextAttribute and dispatch on the position
 * of the local name in one shared name table, so the table order and the case labels must stay in
 * step. Measures are split into a number and a suffix and converted with
 * ValueConverter.convertUnits, and a ReportMode, when given, is raised for percent or suffixed
 * values. Unsupported or unexpected items are skipped and reported to an optional ErrorHandler,
 * and without one they are dropped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.common.ObjectStack;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.SymbolFontHelper;
import com.belvovio.signature.internal.common.XmlReader;

import java.util.HashMap;

class WmlElementReader extends XmlReader
{
    private StringBuilder textBuffer = new StringBuilder();
    private ObjectStack elementStack = new ObjectStack();
    private int depth;
    private Paragraph2 currentContainer;
    private ErrorHandler errorHandler;
    private int errorCode;
    private ObjectStack shapeStack = new ObjectStack();
    byte[] rawBytes;

    /**
     * Compiled on first use by isUnitString and then shared by every instance.
     */
    private static RegexReplacer unitPattern;
    /**
     * Switches below match on indexes into this table: 0-3 on/off words, 4-5 symbol, 6-15 border,
     * 16-19 fill, 20-21 width, and 22-28 unit suffixes ending with the empty string. Several
     * switches reuse entries such as 9 (color), and inserting a name shifts every later case.
     */
    private static final ElementNameTable attributeNames = new ElementNameTable(
            "true", "t",
            "false", "f",
            "font", "char", "val", "sz", "space", "color", "shadow", "frame",
            "themeColor", "themeShade", "themeTint",
            "bdrwidth", "fill",
            "themeFill", "themeFillShade", "themeFillTint",
            "w", "type",
            "in", "pt", "mm", "cm", "pc", "pi", "");

    /**
     * Builds a reader with no error handler, so warnings are dropped; 14 becomes the errorCode.
     */
    WmlElementReader(PageSource inputStream)
        throws Exception
    {
        this(inputStream, null, 14);
    }

    WmlElementReader(PageSource inputStream, ErrorHandler warningCollector, int errorSource)
        throws Exception
    {
        super(inputStream);
        errorHandler = warningCollector;
        errorCode = errorSource;
    }

    WmlElementReader(String value, HashMap attributes)
    {
        this(value, attributes, null, 14);
    }

    /**
     * The string-based reader always ends with no handler and errorCode 14, so emitError records
     * nothing for it.
     */
    private WmlElementReader(String value, HashMap attributes, ErrorHandler warningCollector, int errorSource)
    {
        super(value, attributes);
        errorHandler = null;
        errorCode = 14;
    }

    /**
     * Skips the current element and reports it as unsupported with source 65536. The local name is
     * read before reportError moves past the element, and the message is built only when a handler
     * exists to take it.
     */
    @Override
    public final void skip()
    {
        String description = null;
        if (errorHandler != null)
            description = StringHelper.format("Import of element '{0}' is not supported in {1} format by Aspose.Words.",
                    getLocalName(), WarningSources.getWarningSourceName(errorCode));

        reportError(65536, errorCode, description);
    }

    /**
     * Skips first, then reports; finishElement is the variant that skips without a warning.
     */
    final void reportError(int warningSource, int acceptVersion, String description)
    {
        super.skip();
        emitError(warningSource, acceptVersion, description);
    }

    /**
     * isSevereError picks 9 or 13 as the second warning argument; the first is always 16777216.
     */
    final void reportUnexpectedElement(boolean isSevereError)
    {
        super.skip();
        String description = null;
        if (errorHandler != null)
            description = StringHelper.format("Unexpected element '{0}' is occurred while reading document, ignored.", getLocalName());

        emitError(16777216, (isSevereError ? 9 : 13), description);
    }

    /**
     * Skips the rest of the current element without any warning.
     */
    final void finishElement()
    {
        super.skip();
    }

    /**
     * Reports but does not skip, so the calling attribute loop simply moves to the next attribute.
     */
    private void reportUnexpectedAttribute()
    {
        String description = StringHelper.format("Unexpected attribute '{0}' is occurred while reading document, ignored.", getLocalName());
        emitError(16777216, 14, description);
    }

    /**
     * Every warning path ends here; with a null handler nothing is recorded.
     */
    final void emitError(int warningSource, int acceptVersion, String description)
    {
        if (errorHandler != null)
            errorHandler.report(new WarningSources(warningSource, acceptVersion, description));
    }

    /**
     * Calling this on WmlElementReader itself throws, so only an overriding subclass can supply
     * it.
     */
    boolean readBoolean() { throw new IllegalStateException("Abstract implementation is called."); }

    /**
     * A missing or empty val gives 0; any other text goes to NumberFormatter.parseInt.
     */
    final int readIntAttribute()
    {
        WmlElementReader _this = this;
        String val;
        if (StringHelper2.hasText(val = getAttribute("val", null)))
            return NumberFormatter.parseInt(val);

        return 0;
    }

    /**
     * An element with no val counts as on. Otherwise parseOnOff decides, and it throws on unknown
     * words.
     */
    final boolean readBoolAttribute()
    {
        WmlElementReader _this = this;
        String val;
        if (StringHelper2.hasText(val = getAttribute("val", null)))
            return parseOnOff(val);

        return true;
    }

    /**
     * Same rule as readBoolAttribute, but the result is wrapped as a BoolExpr.
     */
    final BoolExpr readEnumAttribute()
    {
        WmlElementReader _this = this;
        String val;
        if (StringHelper2.hasText(val = getAttribute("val", null)))
            return BoolExpr.fromBoolean(parseOnOff(val));

        return BoolExpr.TRUE;
    }

    /**
     * Matches readString() against table entries 0 to 3, so "true" or "t" give true and "false" or
     * "f" give false. Any other text, even "1" or "on", returns defVal.
     */
    final boolean readToggle(boolean defVal)
    {
        boolean res;
        switch (attributeNames.indexOf(readString()))
        {
            case 0: //true
            case 1: //t
                res = true;
                break;
            case 2: //false
            case 3: //f
                res = false;
                break;
            default:
                res = defVal;
                break;
        }

        return res;
    }

    final char readSymbol(RunProperties2 runProps)
    {
        String fontName = "Symbol";
        char ch = '\uF0FF';

        while (moveToNextAttribute())
        {
            switch (attributeNames.indexOf(getLocalName()))
            {
                case 4: //font
                    fontName = getValue();
                    break;
                case 5: //char
                    ch = (char)ValueConverter.parseHexInt(getValue());
                    break;
                default:
                    reportUnexpectedAttribute();
                    break;
            }
        }

        runProps.setFontNameIfValid(fontName);
        if (SymbolFontHelper.isSymbolFont(fontName))
            ch = SymbolFontHelper.mapSymbolChar(ch);

        return ch;
    }

    final Border readBorder()
    {
        Border dest = new Border();

        // Stays true unless a color other than "auto" is read; it is checked after the loop.
        boolean isColorAuto = true;

        while (moveToNextAttribute())
        {
            switch (attributeNames.indexOf(getLocalName()))
            {
                // Border line style, or "nil"
                case 6: //val
                    // A nil border is returned at once, so attributes after val are not visited.
                    if ("nil".equals(getValue()))
                        return Border.createNilInstance();
                    // The style comes from readDefaultValue, which is 0 in this class, not from
                    // the attribute text.
                    dest.setLineStyleValue(readDefaultValue());
                    break;

                case 7: //sz
                    dest.setLineWidthRaw(getValueAsInt());
                    break;

                case 8: //space
                    dest.setDistanceRaw(getValueAsInt());
                    break;

                case 9: //color
                    isColorAuto = "auto".equals(getValue());
                    dest.setColorValue(ValueConverter.parseColor(getValue()));
                    break;

                case 10: //shadow
                    dest.setShadow(parseOnOff(getValue()));
                    break;

                case 11: //frame
                    dest.setArtFlag(parseOnOff(getValue()));
                    break;

                case 12: //themeColor
                    dest.setArtName(getValue());
                    break;

                case 13: //themeShade
                    dest.setArtDescription(getValue());
                    break;

                case 14: //themeTint
                    dest.setArtTag(getValue());
                    break;

                case 15: //bdrwidth
                    // Reported as unsupported and otherwise ignored; parsing goes on.
                    emitError(65536, 14, StringHelper.format("Attribute with name '{0}' is not supported.", getLocalName()));
                    break;

                default:
                    reportUnexpectedAttribute();
                    break;
            }
        }

        // Line style 0 together with an explicit non-auto color marks the border nil.
        if (dest.getLineStyle() == 0 && !isColorAuto)
            dest.setNil(true);

        return dest;
    }

    /**
     * color becomes the background and fill the foreground, val is parsed as a texture, and the
     * theme attributes are stored as raw strings through the RunAttributes setters.
     */
    final RunAttributes readFill()
    {
        RunAttributes result = new RunAttributes();

        while (moveToNextAttribute())
        {
            switch (attributeNames.indexOf(getLocalName()))
            {
                case 9: //color
                    result.setBackgroundColor(ValueConverter.parseColor(getValue()));
                    break;

                case 16: //fill
                    result.setForegroundColor(ValueConverter.parseColor(getValue()));
                    break;

                case 19: //themeFillTint
                    result.setFontSymbol(getValue());
                    break;

                case 6: //val
                    result.setTexture(EnumParser.parseTexture(getValue()));
                    break;

                case 12: //themeColor
                    result.setFontAscii(getValue());
                    break;

                case 13: //themeShade
                    result.setFontEastAsia(getValue());
                    break;

                case 14: //themeTint
                    result.setFontHAnsi(getValue());
                    break;

                case 17: //themeFill
                    result.setFontComplex(getValue());
                    break;

                case 18: //themeFillShade
                    result.setFontHint(getValue());
                    break;

                default:
                    reportUnexpectedAttribute();
                    break;
            }
        }

        return result;
    }

    /**
     * Returns only the number from readMeasure; the width type is discarded.
     */
    final int readLineWidth(ReportMode mode)
    {
        PreferredWidth measure = readMeasure(mode);
        return measure.getIntValue();
    }

    /**
     * Reads w and type into a PreferredWidth. Type defaults to 1, and the values are adjusted
     * after the loop.
     */
    final PreferredWidth readMeasure(ReportMode mode)
    {
        int preferredWidthType = 1;
        int val = 0;
        boolean isPercent = false;
        boolean isUniversal = false;
        boolean isTypeSet = false;

        while (moveToNextAttribute())
        {
            switch (attributeNames.indexOf(getLocalName()))
            {

                case 21: //type
                    isTypeSet = true;
                    preferredWidthType = EnumParser.parseWidthType(getValue());
                    break;

                case 20: //w
                    // A trailing % is checked first; a unit suffix is tested only when there is no
                    // %.
                    isPercent = endsWithPercent(getValue());
                    isUniversal = !isPercent && isUnitString(getValue());

                    if (isUniversal)
                    {
                        // Unit values are converted to unit 7 by readIntValue, so "1in" gives 72 ×
                        // 20 = 1440.
                        val = readIntValue(mode);
                        if (mode != null)
                            mode.ensureLevelAtLeastOne();
                    }
                    else if (isPercent)
                    {
                        // Strips the % and scales by 50, so "50%" gives 2500 and "12.5%" gives
                        // 625.
                        val = MathHelper.roundToInt(50 * NumberFormatter.parseDouble(getValue().substring(0, 0 + (getValue().length() - 1))));
                        if (mode != null)
                            mode.ensureLevelAtLeastOne();
                    }
                    else
                    {
                        // Bare numbers are taken as integers with no conversion.
                        val = NumberFormatter.parseInt(getValue());
                    }
                    break;

                default:
                    reportUnexpectedAttribute();
                    break;
            }
        }

        // Runs after all attributes, so the order of w and type doesn't matter. A percent always
        // forces type 2. A unit value becomes type 3 unless type named something other than 0 or
        // 2.
        if (isPercent)
            preferredWidthType = 2;
        else if (isUniversal && (preferredWidthType == 2 || preferredWidthType == 0 || !isTypeSet))
            preferredWidthType = 3;

        return PreferredWidth.create(preferredWidthType, val);
    }

    //Read single val attribute as a measure in half-points.
    final int readSizeValue(ReportMode outputMode)
    {
        WmlElementReader _this = this;
        String measureVal = getAttribute("val", null);
        // Unit 6: "12pt" gives 24, a bare "24" stays 24, and a missing val gives 0.
        double valuePt = parseMeasure(measureVal, 6, outputMode);
        return MathHelper.roundToInt(valuePt);
    }

    //Read single val attribute as a measure in twips.
    final int readSpacingValue(ReportMode outputMode)
    {
        WmlElementReader _this = this;
        String measureVal = getAttribute("val", null);
        // Unit 7: "1in" gives 1440 and "0.5pt" gives 10.
        double valuePt = parseMeasure(measureVal, 7, outputMode);
        return MathHelper.roundToInt(valuePt);
    }

    //Read the named attribute as a measure in EMUs; 0 if it is missing or invalid.
    public final double readDoubleValue(String attrName, double defaultVal, ReportMode outputMode)
    {
        String measureVal = getAttribute(attrName, null);
        // Unit 9: "1pt" gives 12700 and "1in" gives 914400.
        double valuePt = parseMeasureValue(measureVal, 9, outputMode);
        if (!Double.isNaN(valuePt))
            return valuePt;

        return 0;
    }

    //Returns 0 when the value can't be parsed.
    static double parseMeasure(String input, int defaultUnits, ReportMode reportMode)
    {
        // NaN becomes 0; parseMeasureValue returns it for empty text, text with no digit or an
        // unparsable number. An unknown unit suffix still throws IllegalArgumentException.
        double valuePt = parseMeasureValue(input, defaultUnits, reportMode);
        if (!Double.isNaN(valuePt))
            return valuePt;

        return 0;
    }

    /**
     * Splits input at its last digit into a number and a suffix, then converts from the suffix's
     * unit to defaultUnits. Example: "2.5mm" with default unit 2 gives 2.5 / 0.35277… ≈ 7.09.
     */
    private static double parseMeasureValue(String input, int defaultUnits, ReportMode reportMode)
    {
        double result = Double.NaN;
        if (StringHelper2.hasText(input))
        {
            //Find the last digit; whatever follows it is the unit suffix.
            int i;
            // The loop body is empty: i ends on the last digit, or on -1 when there is none.
            for (i = input.length() - 1; i >= 0 && (input.charAt(i) < '0' || input.charAt(i) > '9'); i--) ;
            String s = input.substring(0, 0 + (i + 1));
            // With no digit, s is empty and the result is NaN.
            boolean isInt = !StringHelper2.hasText(s);
            if (isInt)
                return Double.NaN;

            // True when a unit suffix follows the last digit.
            boolean hasFraction = i < input.length() - 1;
            double value = NumberFormatter.tryParseDouble(s);
            if (Double.isNaN(value))
                return Double.NaN;

            // Values without a suffix go through MathHelper.truncate; suffixed values keep the
            // parsed double.
            if (!hasFraction)
                value = MathHelper.truncate(value);

            // Extract unit string from the ending of the input.
            String units = input.substring(i + 1, (i + 1) + (input.length() - i - 1));
            int sourceUnits;
            // "pc" and "pi" both map to unit 1. An empty suffix means defaultUnits, which makes
            // the conversion a no-op. Any other suffix, such as "px", throws.
            switch (attributeNames.indexOf(units))
            {
                case 22: //in
                    sourceUnits = 3;
                    break;
                case 23: //pt
                    sourceUnits = 2;
                    break;
                case 24: //mm
                    sourceUnits = 4;
                    break;
                case 25: //cm
                    sourceUnits = 5;
                    break;
                case 26: //pc
                case 27: //pi
                    sourceUnits = 1;
                    break;
                case 28: //""
                    sourceUnits = defaultUnits;
                    break;
                default:
                    throw new IllegalArgumentException("Parameter name: " + StringHelper.format("Unknown universal measure {0}", units));
            }

            result = ValueConverter.convertUnits(value, sourceUnits, defaultUnits);
            // ReportMode is raised only for values that carried a unit suffix.
            if (hasFraction && reportMode != null)
                reportMode.ensureLevelAtLeastOne();

        }

        return result;
    }

    /**
     * Unlike parseMeasure, bad input returns NaN here instead of 0; the target unit is 9.
     */
    static double parseDoubleMeasure(String measureVal, ReportMode outputMode)
    {
            return parseMeasureValue(measureVal, 9, outputMode);
    }

    /**
     * A percent is rounded without scaling, so "50%" gives 50 where readMeasure would give 2500.
     * Other text must be a plain integer without a suffix.
     */
    static int parseIntMeasure(String measureVal, ReportMode outputMode)
    {
        boolean isPercent = endsWithPercent(measureVal);
        if (isPercent)
        {
            if (outputMode != null)
                outputMode.ensureLevelAtLeastOne();

            return MathHelper.roundToInt(NumberFormatter.parseDouble(measureVal.substring(0, 0 + (measureVal.length() - 1))));
        }

        return NumberFormatter.parseInt(measureVal);
    }

    /**
     * A missing type defaults to "nil", so both an absent type and type="nil" give null and leave
     * w unread.
     */
    final PreferredWidth readOptionalMeasure(ReportMode outputMode)
    {
        String typeVal = getAttribute("type", "nil");
        if (!"nil".equals(typeVal))
            return readMeasure(outputMode);

        return null;
    }

    /**
     * Hook that readBorder uses for the line style; subclasses can override it.
     */
    protected int readDefaultValue() { return 0; }

    /**
     * An empty string is not a percent.
     */
    private static boolean endsWithPercent(String input)
    { return input.length() > 0 && input.charAt(input.length() - 1) == '%'; }

    /**
     * The last-character check keeps plain numbers away from the regex: "12pt" and "-1.5in" pass,
     * while "12" and "auto" do not.
     */
    static boolean isUnitString(String value)
    {
        if (StringHelper2.hasText(value) && !StringHelper2.isDigit(value.charAt(value.length() - 1)))
        {
            if (unitPattern == null)
                unitPattern = new RegexReplacer("-?[0-9]+(\\.[0-9]+)?(mm|cm|in|pt|pc|pi)", 0);

            return unitPattern.isMatch(value);
        }

        return false;
    }

    final StringBuilder getTextBuffer()
    { return textBuffer; }

    final ObjectStack getElementStack()
    { return elementStack; }

    final int getDepth()
    { return depth; }

    final void setDepth(int value)
    { depth = value; }

    /**
     * Null when no shape has been pushed; callers must pair pushShape with popShape.
     */
    final FormFieldSettings getCurrentShape()
    {
        if (shapeStack.size() > 0)
            return (FormFieldSettings)shapeStack.peek();

        return null;
    }

    final void pushShape(FormFieldSettings value)
    { shapeStack.push(value); }

    final void popShape()
    { shapeStack.pop(); }

    /**
     * Measures the current attribute value in unit 7 and rounds it; a bare number is taken as
     * already being in that unit.
     */
    final int readIntValue(ReportMode mode)
    { return MathHelper.roundToInt(parseMeasure(getValue(), 7, mode)); }

    /**
     * The same parse in unit 9, without rounding.
     */
    final double readDoubleMeasure(ReportMode outputMode)
    { return parseMeasure(getValue(), 9, outputMode); }

    /**
     * Unknown words throw, as in parseOnOff.
     */
    @Override
    public final boolean getValueAsBoolean()
    { return parseOnOff(getValue()); }

    final Paragraph2 getCurrentContainer()
    { return currentContainer; }

    final void setCurrentContainer(Paragraph2 value)
    { currentContainer = value; }

    /**
     * Case-sensitive: "True", "ON" and null all throw. ValueConverter.isOnOffValue tests a value
     * without throwing.
     */
    static boolean parseOnOff(String value)
    {
        if ("on".equals(value) || "1".equals(value) || "true".equals(value) || "t".equals(value))
            return true;
        else if ("off".equals(value) || "0".equals(value) || "false".equals(value) || "f".equals(value))
            return false;
        else
            throw new IllegalStateException("Unknown value for an 'onOffType' attribute.");
    }

    /**
     * Null for readers built without a handler.
     */
    final ErrorHandler getErrorHandler() { return errorHandler; }
}
