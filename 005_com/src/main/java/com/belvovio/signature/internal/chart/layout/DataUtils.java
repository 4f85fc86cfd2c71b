/*
 * Converts attribute strings to typed values and back: lengths with cm, mm, in or pt suffixes,
 * percentages, hex colors, integer lists and baseline shifts. It also formats numbers as cm, pt
 * and percent strings. Other helpers find elements by name in NamedChoice arrays, collect matches
 * into a list or dictionary, and map a package part name to an entry of a presentation. Every
 * method is static and keeps no state. Most number parsing and formatting goes through
 * Culture.getCurrent(), so the decimal mark in input and output follows the current culture.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SystemColors;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeElementBase;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.chart.layout.impl.regex.Regex;
import com.belvovio.signature.internal.chart.layout.ms.System.CharClass;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;

/**
 * Holds only static helpers; its constructor has package access.
 */
class DataUtils {
    DataUtils() {
    }

    /**
     * Each part goes through parseLength, so an empty string gives NaN. Afterwards x and y are
     * reset to 0, while an empty width or height stays NaN. Example: ("1cm", "", "2in", "") gives
     * x ≈ 28.35, y 0, width ≈ 144.06 and height NaN.
     */
    public static FloatRectangle parseRectangle(String x, String y, String width, String height) {
        FloatRectangle floatRectangle = new FloatRectangle((float) parseLength(x), (float) parseLength(y), (float) parseLength(width), (float) parseLength(height));
        if (DoubleUtils.isNaN(floatRectangle.getX())) {
            floatRectangle.setX(0.0f);
        }
        if (DoubleUtils.isNaN(floatRectangle.getY())) {
            floatRectangle.setY(0.0f);
        }
        return floatRectangle;
    }

    /**
     * Throws when name is null or empty or when the array is null. The first choice whose name
     * equals name wins, and with no match the result is TypeHelper.createDefault for the element
     * type.
     */
    public static <T extends ShapeElementBase> T getNamedObject(Class<T> elementType, String name, NamedChoice[] namedObjects) {
        if (StringUtils.isNullOrEmpty(name)) {
            throw new ArgumentNullException2("name");
        }
        if (namedObjects == null) {
            throw new ArgumentNullException2("namedObjects");
        }
        for (NamedChoice namedChoice : namedObjects) {
            if (StringUtils.equalsNullSafe(namedChoice.getName(), name)) {
                T tryGetSelection = (T) namedChoice.asElement();
                return tryGetSelection;
            }
        }
        return (T) TypeHelper.createDefault(elementType);
    }

    /**
     * The creator is called with the name only when getNamedObject returns null. Its result is
     * unwrapped through asElement the same way as a found choice.
     */
    public static <T extends ShapeElementBase> T getNamedObjectOrCreate(Class<T> elementType, String name, NamedChoice[] namedObjects, NamedChoice.CreatorDelegate creator) {
        T namedObject = getNamedObject(elementType, name, namedObjects);
        if (namedObject == null) {
            namedObject = (T) creator.createPosition(name).asElement();
        }
        return namedObject;
    }

    /**
     * Each out array carries its result in slot 0, and all four are zeroed first so that an empty
     * value leaves zeros. The value is expected to hold at least four space-separated tokens, so
     * "5 10 20 30" gives 5, 10, 20 and 30; extra tokens are ignored.
     */
    public static void parseIntQuad(String value, int[] acolor, int[] aband1, int[] aband2, int[] aband3) {
        aband3[0] = 0;
        aband2[0] = 0;
        aband1[0] = 0;
        acolor[0] = 0;
        if (StringUtils.isNullOrEmpty(value)) {
            return;
        }
        String[] splits = StringUtils.split(value, ' ');
        acolor[0] = Convert.toInt32FromStringDefault(splits[0]);
        aband1[0] = Convert.toInt32FromStringDefault(splits[1]);
        aband2[0] = Convert.toInt32FromStringDefault(splits[2]);
        aband3[0] = Convert.toInt32FromStringDefault(splits[3]);
    }

    /**
     * Splits on spaces and commas alike, so "1,2 3,4" and "1 2 3 4" both give [1,2] and [3,4]. The
     * token count must be even. An empty value gives an empty list.
     */
    public static GenericList<int[]> parseIntPairs(String value) {
        GenericList<int[]> vertices = new GenericList<>();
        if (StringUtils.isNullOrEmpty(value)) {
            return vertices;
        }
        // Values alternate between the first and second component of each pair
        String[] coords = StringUtils.splitChars(value, ' ', ',');
        for (int i = 0; i < coords.length; i += 2) {
            int[] vertex = new int[2];
            vertex[0] = Convert.toInt32FromStringDefault(coords[i]);
            vertex[1] = Convert.toInt32FromStringDefault(coords[i + 1]);
            vertices.addItem(vertex);
        }
        return vertices;
    }

    /**
     * Unlike getNamedObject, this returns every matching element in array order, and an empty
     * array when none match. The same null and empty checks apply.
     */
    public static <T extends ShapeElementBase> Object[] getNamedObjects(String name, NamedChoice[] namedObjects) {
        if (StringUtils.isNullOrEmpty(name)) {
            throw new ArgumentNullException2("name");
        }
        if (namedObjects == null) {
            throw new ArgumentNullException2("namedObjects");
        }
        GenericList<Object> result = new GenericList<>();
        for (NamedChoice namedChoice : namedObjects) {
            if (StringUtils.equalsNullSafe(namedChoice.getName(), name)) {
                result.addItem(namedChoice.asElement());
            }
        }
        return result.toArray(new Object[0]);
    }

    /**
     * True when a '%' appears anywhere in the value, not only at the end.
     */
    public static boolean isPercentage(String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return false;
        }
        return StringUtils.indexOfString(value, "%") > -1;
    }

    public static boolean hasText(String value) {
        return !StringUtils.isNullOrEmpty(value);
    }

    /**
     * Compares by reference, so only the exact instance from ParagraphSpacing.getDefault() counts
     * as default.
     */
    public static boolean isNotDefault(ParagraphSpacing spacing) {
        return spacing != ParagraphSpacing.getDefault();
    }

    public static int parseIntPercent(String value) {
        return parsePercent(value, 100);
    }

    /**
     * Returns defaultValue unless the value contains '%' and the text left after removing every
     * '%' parses as an int. For example, "40%" gives 40, while "abc%" and "40" both give
     * defaultValue.
     */
    public static int parsePercent(String value, int defaultValue) {
        if (hasText(value) && isPercentage(value)) {
            String intValue = StringUtils.replaceString(value, "%", "");
            int[] alphaPercent = {0};
            boolean parsed = Int32Helper.tryParseInt(intValue, alphaPercent);
            if (parsed) {
                return alphaPercent[0];
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * NaN serves as the no-value marker here; parseRectangle relies on it to spot missing
     * coordinates.
     */
    public static double parseLength(String value) {
        return parseLengthOrDefault(value, Double.NaN);
    }

    /**
     * Only an "in" at index 1 or later selects inches; any other text, including a bare number, is
     * read as centimeters. Example: "2.5" gives 2.5 × 28.348… ≈ 70.87.
     */
    public static double parseLengthOrDefault(String value, double defaultValue) {
        if (!hasText(value)) {
            return defaultValue;
        }
        if (StringUtils.indexOfString(value, "in") > 0) {
            return parseInches(value);
        }
        return parseCentimeters(value);
    }

    /**
     * The suffix is removed only when present, then the number is scaled. Example: "1.5in" becomes
     * "1.5" and gives 1.5 × 72.028… ≈ 108.04.
     */
    public static double parseInches(String value) {
        if (StringUtils.indexOfString(value, "in") > 0) {
            value = StringUtils.replaceString(value, "in", "");
        }
        return 72.02813067150636d * DoubleUtil.parseDoubleWithProvider(value, Culture.getCurrent());
    }

    /**
     * The "cm" suffix is optional: "3cm" and "3" both give 3 × 28.348… ≈ 85.04.
     */
    public static double parseCentimeters(String value) {
        if (StringUtils.indexOfString(value, "cm") > 0) {
            value = StringUtils.replaceString(value, "cm", "");
        }
        return 28.348214285714285d * DoubleUtil.parseDoubleWithProvider(value, Culture.getCurrent());
    }

    /**
     * Maps a 0–100 percent onto 0–255 with half-to-even rounding before setting it as the alpha.
     * Example: 50 gives 127.5, which rounds to 128.
     */
    public static ArgbColor withAlpha(ArgbColor color, int alphaPercent) {
        return ArgbColor.withAlpha(TypeHelper.convertToInt(MathUtils.roundToEven((alphaPercent / 100.0f) * 255.0f), 14) & 255, color.copyOf());
    }

    public static ArgbColor parseColor(String color) {
        return parseColorOrDefault(color, SystemColors.getSystemColor(255).copyOf());
    }

    /**
     * Every '#' is removed first. A six-character value is then read as three two-character
     * pieces, and a three-character value as three doubled characters. Any other length leaves r,
     * g and b at 0 and yields fromRgb(0, 0, 0).
     */
    public static ArgbColor parseColorOrDefault(String value, ArgbColor defaultColor) {
        if (!hasText(value)) {
            return defaultColor;
        }
        if (StringUtils.indexOfChar(value, '#') != -1) {
            value = StringUtils.replaceString(value, "#", "");
        }
        int r = 0;
        int g = 0;
        int b = 0;
        if (value.length() == 6) {
            r = Int32Helper.parseIntWithRadix(StringUtils.substring(value, 0, 2), 512);
            g = Int32Helper.parseIntWithRadix(StringUtils.substring(value, 2, 2), 512);
            b = Int32Helper.parseIntWithRadix(StringUtils.substring(value, 4, 2), 512);
        } else if (value.length() == 3) {
            // Short form: each hex digit is doubled
            r = Int32Helper.parseIntWithRadix(StringUtils.concatObjects(value.charAt(0), CharClass.toStringChar(value.charAt(0))), 512);
            g = Int32Helper.parseIntWithRadix(StringUtils.concatObjects(value.charAt(1), CharClass.toStringChar(value.charAt(1))), 512);
            b = Int32Helper.parseIntWithRadix(StringUtils.concatObjects(value.charAt(2), CharClass.toStringChar(value.charAt(2))), 512);
        }
        return ArgbColor.fromRgb(r, g, b);
    }

    /**
     * Masks each channel to 0–255 and pads single-digit output with a leading zero. As a result,
     * each channel takes exactly two characters after the '#'.
     */
    public static String toHexString(ArgbColor color) {
        int r = color.getRed() & 255;
        int g = color.getGreen() & 255;
        int b = color.getBlue() & 255;
        String rstr = Convert.toBaseString(r, 16);
        String gstr = Convert.toBaseString(g, 16);
        String bstr = Convert.toBaseString(b, 16);
        if (rstr.length() == 1) {
            rstr = StringUtils.concatAll("0", rstr);
        }
        if (gstr.length() == 1) {
            gstr = StringUtils.concatAll("0", gstr);
        }
        if (bstr.length() == 1) {
            bstr = StringUtils.concatAll("0", bstr);
        }
        return StringUtils.concatAll("#", rstr, gstr, bstr);
    }

    /**
     * Unlike parseLength, the factor here is exactly 72 for inches and 1 otherwise. "pt", "in" and
     * every '%' are stripped before parsing, so "2in" gives 144, "12pt" gives 12 and "50%" gives
     * 50.
     */
    public static double parseUnitsToPoints(String value) {
        double coef = 1.0d;
        if (StringUtils.indexOfString(value, "in") > 0) {
            coef = 72.0d;
        }
        return DoubleUtil.parseDoubleWithProvider(StringUtils.replaceString(StringUtils.replaceString(StringUtils.replaceString(value, "pt", ""), "in", ""), "%", ""), Culture.getCurrent()) * coef;
    }

    /**
     * Delegate that maps an element to the string key under which collectNamedObjectToMap stores
     * it.
     */
    public static abstract class KeySelector<T> extends Delegate {
        public abstract String invoke(T t);
    }

    /**
     * Adds the choice only when its name matches, and a null cast result throws
     * InvalidOperationException2. When the key is already present, the earlier entry is kept and
     * this one is dropped. keyOfValue is called twice, so it must return the same key both times.
     */
    public static <T> void collectNamedObjectToMap(Class<T> tClass, Dictionary<String, T> namedObjects, String name, NamedChoice namedChoice, KeySelector<T> keyOfValue) {
        if (StringUtils.equalsNullSafe(namedChoice.getName(), name)) {
            T objCasted = TypeHelper.cast(namedChoice.asElement(), tClass);
            if (objCasted == null) {
                throw new InvalidOperationException2();
            }
            if (!namedObjects.containsKey(keyOfValue.invoke(objCasted))) {
                namedObjects.addItem(keyOfValue.invoke(objCasted), objCasted);
            }
        }
    }

    /**
     * Uses the same matching and cast rules as collectNamedObjectToMap, but appends without a
     * duplicate check and never calls keyOfValue.
     */
    public static <T> void collectNamedObjectToList(Class<T> tClass, IList<T> namedObjects, String name, NamedChoice namedChoice, KeySelector<T> keyOfValue) {
        if (StringUtils.equalsNullSafe(namedChoice.getName(), name)) {
            T objCasted = TypeHelper.cast(namedChoice.asElement(), tClass);
            if (objCasted == null) {
                throw new InvalidOperationException2();
            }
            namedObjects.addItem(objCasted);
        }
    }

    /**
     * Returns the index of the first part whose name equals name, either as is or with leading '/'
     * removed from the part's name only. So "/media/a.png" matches a search for "media/a.png", but
     * a search for "/media/a.png" does not match a part named "media/a.png". Returns -1 when
     * nothing matches.
     */
    public static int indexOfName(String name, GenericList<PackagePart2> packageParts) {
        for (int i = 0; i < packageParts.size(); i++) {
            PackagePart2 item = packageParts.get_Item(i);
            String itemName = item.getName();
            if (StringUtils.equalsNullSafe(itemName, name) || StringUtils.equalsNullSafe(StringUtils.trimStart(itemName, '/'), name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index found among mediaParts is used to pick from presentation.getSlideShowSettings(),
     * so the two lists must line up position by position. A missing name, or an index past the end
     * of that list, gives null.
     */
    public static ImageEntry findItemByName(String name, GenericList<PackagePart2> mediaParts, Presentation2 presentation) {
        ImageEntry returnValue = null;
        int indexOfName = indexOfName(name, mediaParts);
        if (indexOfName >= 0 && presentation.getSlideShowSettings().size() > indexOfName) {
            returnValue = presentation.getSlideShowSettings().getItem(indexOfName);
        }
        return returnValue;
    }

    /**
     * Units are tested in the order cm, mm, in, pt, and the first one found at index 1 or later
     * picks the factor; no unit means factor 1. Every character other than digits and '.' is then
     * dropped, which also drops a minus sign. Example: "5mm" gives 5 × 2.8348… ≈ 14.17.
     */
    public static double parseLengthAnyUnit(String value) {
        double factor = 1.0d;
        if (StringUtils.tryIndexOfOptionValue(value, "cm", (short) 4) > 0) {
            factor = 28.348214285714285d;
        } else if (StringUtils.tryIndexOfOptionValue(value, "mm", (short) 4) > 0) {
            factor = 28.348214285714285d / 10.0d;
        } else if (StringUtils.tryIndexOfOptionValue(value, "in", (short) 4) > 0) {
            factor = 72.02813067150636d;
        } else if (StringUtils.tryIndexOfOptionValue(value, "pt", (short) 4) > 0) {
            factor = 1.0d;
        }
        return factor * DoubleUtil.parseDoubleWithProvider(Regex.replace(value, "[^0-9.]", ""), Culture.getCurrent());
    }

    /**
     * The scaled value is written in the current culture's number format. For example, 100 gives
     * 3.52755905511811 followed by "cm".
     */
    public static String formatCentimeters(double value) {
        return StringUtils.format("{0}cm", DoubleUtil.toStringWithProvider(0.0352755905511811d * value, Culture.getCurrent()));
    }

    public static byte booleanToByte(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    /**
     * NaN is written as "100%", and other values keep their fraction. For example, 12.5 gives
     * "12.5%" under a culture with '.' as its decimal mark.
     */
    public static String formatPercent(double percent) {
        return StringUtils.concatAll(DoubleUtil.toStringWithProvider(DoubleUtil.isNaN(percent) ? 100.0d : percent, Culture.getCurrent()), "%");
    }

    /**
     * Each out array receives its string in slot 0, with every value converted through
     * formatCentimeters.
     */
    public static void splitRectangle(Shape3 rectangle, String[] x, String[] y, String[] width, String[] height) {
        x[0] = formatCentimeters(rectangle.getX());
        y[0] = formatCentimeters(rectangle.getY());
        width[0] = formatCentimeters(rectangle.getWidth());
        height[0] = formatCentimeters(rectangle.getHeight());
    }

    public static String formatPoints(double points) {
        return StringUtils.concatAll(DoubleUtil.toStringWithProvider(points, Culture.getCurrent()), "pt");
    }

    /**
     * Uses XmlConvert rather than the current culture, so 50 gives "50%" regardless of culture.
     */
    public static String formatPercentInt(int percent) {
        return StringUtils.concatAll(XmlConvert.toStringInt(percent), "%");
    }

    /**
     * A missing value yields a fresh one-element array holding 0.
     */
    public static int[] parseIntList(String value) {
        return parseIntArrayOrDefault(value, new int[]{0});
    }

    /**
     * For example, "\r\n  " counts as empty, since line breaks are stripped before trimming.
     */
    public static boolean isEmptyIgnoringLineBreaks(String value) {
        return StringUtils.isNullOrEmpty(StringUtils.trim(stripLineBreaks(value)));
    }

    public static String stripLineBreaks(String value) {
        return StringUtils.replaceString(StringUtils.replaceString(value, "\r", ""), "\n", "");
    }

    public static String getStringValue(NamedChoice choice) {
        return TypeHelper.cast(choice.getValue(), String.class);
    }

    /**
     * Cuts the text at a '%' found after the first character and drops a leading "super" or "sub".
     * A "sub" value is made negative unless it already starts with '-'. Examples: "sub 33%" gives
     * -33, "super 58%" gives 58 and "20%" gives 20. A number must follow "sub", because its first
     * character is read directly.
     */
    public static float parseBaselineShift(String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return 0.0f;
        }
        String result = value;
        int percentIndex = StringUtils.indexOfChar(result, '%');
        if (percentIndex > 0) {
            result = StringUtils.substring(result, 0, percentIndex);
        }
        if (StringUtils.startsWith(result, "super")) {
            result = StringUtils.trim(StringUtils.substringFrom(result, 5));
        } else if (StringUtils.startsWith(result, "sub")) {
            result = StringUtils.trim(StringUtils.substringFrom(result, 3));
            if (result.charAt(0) != '-') {
                result = StringUtils.concatObjects('-', result);
            }
        }
        return DoubleUtils.parseDouble(result, Culture.getCurrent().getNumberFormat());
    }

    /**
     * Splits on whitespace, parses each token as a double in the current culture and rounds half
     * to even, so "1.5 2.5 3" gives {2, 2, 3}. An empty value returns defaultValue itself.
     */
    public static int[] parseIntArrayOrDefault(String value, int[] defaultValue) {
        if (!hasText(value)) {
            return defaultValue;
        }
        String[] strings = StringUtils.splitWhitespace(value);
        int[] result = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            result[i] = TypeHelper.castToInt(MathUtils.roundToEven(Convert.toDoubleFromString(strings[i], Culture.getCurrent())), 14);
        }
        return result;
    }
}
