/*
 * Converts between document-model values and ODF attribute strings during import and export. It
 * covers tab stop positions taken from paragraph indents and cell or column widths, field-code
 * switch parsing, 16.16 fixed-point percentages, angles and opacities, line widths scaled by
 * border style, fill colours blended by pattern ratio, arrow marker styles, escaped XML names and
 * file URLs. Every method is static, and the only shared state is a set of static tables.
 * knownNames is looked up by position in isKnownSectionName, getNumberFormatSwitch and
 * createArrowMarker, so its entry order and those case numbers must change together.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.Match;
import com.belvovio.signature.internal.common.MatchCollection;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.Iterator;

/**
 * ODF import/export conversion helpers: tab positions, field codes, percentages,
 * colours, arrow markers, escaped names and file URLs.
 */
final class OdfHelper {

    /**
     * Character set handed to indexOfAny in resolveFileUrl; a target containing any of these
     * characters yields an empty URL.
     */
    private static char[] emptyChars = {};
    /**
     * Pattern applied only to the first character in encodeXmlName; innerCharEscapes covers the
     * remaining characters.
     */
    private static RegexReplacer leadingCharEscapes = new RegexReplacer("");
    private static RegexReplacer innerCharEscapes = new RegexReplacer("");
    /**
     * Pattern whose matches decodeEscapedChars trims of underscores and parses as hex character
     * codes.
     */
    private static RegexReplacer entityEscapes = new RegexReplacer("");
    /**
     * Separators trimmed from the front of a relative target before it is combined with the base
     * path.
     */
    private static char[] pathSeparators = new char[] {'\\', '/'};
    /**
     * Indexes 0 to 6 are section names accepted by isKnownSectionName, indexes 7 to 10 are read by
     * getNumberFormatSwitch, and indexes 11 to 55 match the cases in createArrowMarker; inserting
     * or reordering entries shifts all of those case numbers.
     */
    private static final ElementNameTable knownNames = new ElementNameTable("table-of-content",
            "alphabetical-index", "illustration-index", "table-index", "object-index", "user-index", "bibliography", "", "", "",
            "", "ArrowShortNarrow", "ArrowMediumNarrow", "ArrowLongNarrow", "ArrowShortMedium", "ArrowMediumMedium", "ArrowLongMedium", "ArrowShortWide", "ArrowMediumWide", "ArrowLongWide",
            "DiamondShortMedium", "DiamondMediumMedium", "DiamondLongNarrow", "DiamondShortNarrow", "DiamondMediumNarrow", "DiamondMediumWide", "DiamondShortWide", "DiamondLongMedium", "DiamondLongWide",
            "OpenShortMedium", "OpenMediumMedium", "OpenLongNarrow", "OpenShortNarrow", "OpenMediumNarrow", "OpenMediumWide", "OpenShortWide", "OpenLongMedium", "OpenLongWide",
            "OvalShortMedium", "OvalMediumMedium", "OvalLongNarrow", "OvalShortNarrow", "OvalMediumNarrow", "OvalMediumWide", "OvalShortWide", "OvalLongMedium", "OvalLongWide",
            "BlockShortMedium", "BlockMediumMedium", "BlockLongNarrow", "BlockShortNarrow", "BlockMediumNarrow", "BlockMediumWide", "BlockShortWide", "BlockLongMedium", "BlockLongWide");


    /**
     * True when CharTypes classifies the mode as type 2, or when Adapters recognises it as a known
     * code.
     */
    static boolean isSupportedMode(int mode) {
        return CharTypes.getCharType(mode) == 2 || Adapters.isKnownCode(mode);
    }

    /**
     * Returns null unless the stream exists and is at least 32 bytes long and the storage reports
     * containing the entry; the stream is fetched a second time to build the reader.
     */
    static CompObjStream loadCompObjStream(CompoundStorage compoundStorage) throws Exception {
        CompObjStream compObjStream = null;
        ByteSource byteSource = compoundStorage.getStream("");
        if (byteSource != null && byteSource.getLength() >= 32L) {
            if (compoundStorage.contains("")) {
                compObjStream = new CompObjStream(new BinaryReader(compoundStorage.getStream("")));
            }
        }
        return compObjStream;
    }

    /**
     * Sums an indent offset (only for indent level 0) with an alignment-dependent width, where
     * indents are divided by 20. For example, with attribute 1650 at 0 and a left indent of 1440,
     * the offset is 72; a centre tab in a two-column section with text width 468 and column
     * spacing 720 adds (468 - 36) / 2 / 2 = 108, giving 180.
     */
    static double computeTabPosition(Paragraph2 paragraph, TabNode tabNode) {
        double num = 0;
        ParagraphFormat format = paragraph.getParaAttrs();

        if (tabNode.getIndentLevel() == 0) {
            // Integer attribute 1650 is a threshold subtracted from the indents; an indent at or
            // below it contributes nothing.
            int indent = ((IntAttribute) format.fetchAttr(1650)).getValue();

            if (format.getLeftIndent() > indent) {
                num = (double) (format.getLeftIndent() - indent) / 20;
            }

            // Assigns rather than adds, so when both indents exceed the threshold the first-line
            // indent replaces the left-indent result.
            if (Math.abs(format.getFirstLineIndent()) > indent) {
                num = (double) (Math.abs(format.getFirstLineIndent()) - indent) / 20;
            }

            // Only right-aligned tabs (alignment 2) also add the right indent.
            if (tabNode.getAlignment() == 2) {
                num += (double) format.getRightIndent() / 20;
            }
        }

        final SectionNode2 section = paragraph.getMainSection();
        switch (tabNode.getAlignment()) {
            case 0:
                // Left alignment returns 0 outright, discarding any indent offset computed above.
                return 0;
            case 1:
                if (paragraph.isInCell()) {
                    if (paragraph.getCell() != null) {
                        CellFormat2 cellFormat = paragraph.getCell().getCellFormat();
                        // Half of the cell's inner width (width minus both paddings); the break
                        // skips the section-column calculation below.
                        num += ((cellFormat.getWidth() - cellFormat.getLeftPadding() - cellFormat.getRightPadding()) / 2.0);
                        break;
                    }
                }

                // Reached for centre tabs outside a cell, or in a cell whose getCell() is null.
                final DocumentSettings sectionFormat = section.getSectionAttrs();
                final double num3 = section.getHeadersFooters().getTextWidth();
                final double num4 = sectionFormat.getColumnSpacing() / 20.0;
                final int columnCount = sectionFormat.getColumnsCount();
                // Width of one column: total text width minus the gaps between columns, divided
                // evenly; a section with a column count of 0 would divide by zero here.
                final double num5 = (num3 - (num4 * (columnCount - 1))) / columnCount;
                num += (num5 / 2);

                break;
            case 2:
                // Right alignment adds the full section text width, not a single column's width.
                num += section.getHeadersFooters().getTextWidth();
                break;
            // Any alignment other than 0, 1 or 2 throws, even though the indent logic above
            // already ran.
            default: throw new IllegalStateException("Unexpected alignment value.");
        }

        return num;
    }

    /**
     * Maps leader values 0 to 4 onto different codes, for example 2 becomes 5 and 3 becomes 0; any
     * other value throws.
     */
    static int toLeaderCode(int leader) {
        switch (leader) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 5;
            case 3:
                return 0;
            case 4:
                return 3;
            default:
                throw new IllegalStateException("Unexpected leader character value.");
        }
    }

    /**
     * Returns 0, 1 and 2 unchanged and throws for anything else, so the call also validates the
     * value.
     */
    static int toAlignmentCode(int alignment) {
        switch (alignment) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new IllegalStateException("Unexpected alignment value.");
        }
    }

    /**
     * Returns true when every child has node type 17 or 18, including a paragraph with no children
     * at all.
     */
    static boolean hasOnlyBlankNodes(Paragraph2 paragraph) {
        Iterator iterator = paragraph.getChildren().iterator();
        while (iterator.hasNext()) {
            Node4 node = (Node4) iterator.next();
            if (node.getNodeType() != 18 && node.getNodeType() != 17) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans the importer's manifest entries for a matching file path and
     * returns its declared media type, or null if not found.
     */
    static String findMediaType(OdfImporter revision, String filePath) {
        // The first entry whose full path equals filePath wins, so duplicate paths resolve to the
        // earliest entry.
        Iterator iterator = revision.getManifestEntries().iterator();
        while (iterator.hasNext()) {
            ManifestEntry el = (ManifestEntry) iterator.next();
            if (StringHelper.equals(el.getFullPath(), filePath)) {
                return el.getMediaType();
            }
        }
        return null;
    }

    static boolean isSpecialFieldType(AbstractField field) {
        // Only field types 8 and 13 count as special.
        switch (field.getFieldType()) {
            case 8:
            case 13:
                return true;
        }
        return false;
    }

    static boolean isKnownSectionName(String sectionName) {
        // Any index outside 0 to 6, including names that appear later in the table, returns false.
        switch (knownNames.indexOf(sectionName)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }


    static int scaleInt(int value, double ratio) {
        // The cast truncates toward zero, for example 7 with ratio 0.5 gives 3.5 and then 3.
        return (int) (value * ratio);
    }

    static String toHalfValueString(Object value) {
        // value must be an Integer, because any other boxed type fails the cast; halving uses
        // doubles, so 5 gives 2.5.
        return StringHelper.format("", NumberFormatter.format(((Integer) value).intValue() / 2.0));
    }

    /**
     * Formats a 16.16 fixed-point fraction as a percent string (e.g. "150%").
     */
    static String toOpacityPercent(int value) { return formatOpacity(value, false); }
    /**
     * Transparency is 100 minus the rounded opacity percent, so 16384 gives "75%".
     */
    static String toTransparencyPercent(int value) { return formatOpacity(value, true); }

    /**
     * Only "normal" yields OFF. Every other value yields ON, and values other than "bold" are
     * first reported as unsupported with code 0x100.
     */
    static BoolExpr parseFontWeight(OdfImporter revision, String fontWeight) {
        if ("normal".equals(fontWeight)) return BoolExpr.OFF;
        else if ("bold".equals(fontWeight)) { }
        else { revision.reportUnsupportedValue(0x100, "style:text-properties", "fo:font-weight", fontWeight); }
        return BoolExpr.ON;
    }

    static BoolExpr parseFontStyle(String fontStyle) {
        // Only the exact string "italic" yields ON; null or any other value, including "oblique",
        // yields OFF.
        if ("italic".equals(fontStyle)) {
            return BoolExpr.ON;
        } else {
            return BoolExpr.OFF;
        }
    }

    /** Converts a fraction pair (amount, total) to a percentage string (e.g. "25% 100%"). */
    static String toRatioPercent(Object amount, Object total) {
        // Rounds amount * 100 / total, so 1 and 4 give 25 and the string "25% 100%".
        int pct = MathHelper.roundToInt(((Integer) amount).intValue() * 100.0 / ((Integer) total).intValue());
        // Clamps to the range -100 to 100 while keeping the sign, so 150 becomes 100 and -130
        // becomes -100.
        if (Math.abs(pct) > 100) pct = Integer.signum(pct) * 100;
        return StringHelper.format("{0}% 100%", NumberFormatter.format(pct));
    }

    /**
     * Returns 0 when the value begins with a super or sub position word or has no '%'. Otherwise
     * the percent is rounded before scaling, so "50%" with base 240 gives 120.
     */
    static int parseScaledPercent(String value, int base) {
        int index = value.indexOf("%");
        if (!StringHelper2.hasValue(getScriptPosition(value)) && index != -1) {
            int percent = MathHelper.roundToInt(NumberFormatter.parseDouble(value.substring(0, index)));
            return MathHelper.roundToInt(percent * base / 100.0);
        }
        return 0;
    }

    /**
     * Divides the width by the line style's multiplier and converts it to
     * eighths, with a minimum of 1 for a nonzero width.
     */
    static int scaleByLineStyle(BorderAttribute border, double value) {
        // Divides by the same per-style multipliers that computeLineStyleWidth multiplies by;
        // styles not listed keep the value unchanged.
        switch (border.getLineStyle()) {
            case 3: value /= 3; break;
            case 10: value /= 5; break;
            case 11:
            case 12: value /= 2.5; break;
            case 13: value /= 1.5; break;
            case 14:
            case 15: value /= 2; break;
            case 16: value /= 3; break;
            case 17:
            case 18: value /= 3.25; break;
            case 19: value /= 3; break;
            case 20: value /= 3; break;
            case 21: value /= 5; break;
            case 24:
            case 25: value /= 1.5; break;
        }

        // The constant is applied after the style division and before conversion to eighths. For
        // style 3 and value 0.3: 0.1, then about 2.835, then 22.68 eighths, rounded to 23.
        value *= 28.34645669291339;

        int result = MathHelper.roundToInt(value * 8);
        // A positive width that rounds to zero becomes 1, so a nonzero input never produces a zero
        // result.
        if (result == 0 && value > 0) return 1;
        return result;
    }

    static int parseFontSize(String fontSize) {
        // A blank size falls back to 12 points.
        if (NumberFormatter.isBlank(fontSize)) {
            double scale = 1;
            return Adapters.fromPoints(scale * 12);
        }
        // Percentages are taken of 12 points, so "150%" gives 18 points before conversion.
        if (fontSize.endsWith("%")) {
            double num = NumberFormatter.parseDouble(fontSize.replace("%", ""));
            double defaultFontSize = 12;
            return Adapters.fromPoints((num/100) *  defaultFontSize);
        }

        // Values without '%' are handed to LengthConverter.toPixels unchanged.
        return LengthConverter.toPixels(fontSize);
    }

    /**
     * Multiplies the width in eighths by the line style's multiplier.
     */
    static double computeLineStyleWidth(int thickness, int unit) {
        // unit is in eighths, so 16 gives 2.0; style 10 then gives 10.0. Styles not listed return
        // the base width.
        double thicknessInPoints = unit / 8.0;
        switch (thickness) {
            case 3: return 3 * thicknessInPoints;
            case 10: return 5 * thicknessInPoints;
            case 11:
            case 12: return 2.5 * thicknessInPoints;
            case 13: return 1.5 * thicknessInPoints;
            case 14:
            case 15: return 2 * thicknessInPoints;
            case 16: return 3 * thicknessInPoints;
            case 17:
            case 18: return 3.25 * thicknessInPoints;
            case 19: return 3 * thicknessInPoints;
            case 20: return 3 * thicknessInPoints;
            case 21: return 5 * thicknessInPoints;
            case 24:
            case 25: return 1.5 * thicknessInPoints;
        }
        return thicknessInPoints;
    }

    static int parseCenteredPercent(String value) {
        double contrast = parsePercentFraction(value);
        // Maps the parsed fraction from the range -1 to 1 onto 0 to 1 before the conversion:
        // "-100%" gives 0, "0%" gives 0.5 and "100%" gives 1. formatContrast reverses this.
        return Adapters.toFixedPoint(ImageWrapper.fromEscherContrast((contrast / 2) + 0.5));
    }

    /** Parses a percentage string and returns half of it as a fixed-point value. */
    static int parseHalfPercent(String value) {
        // "50%" parses to 0.5 and is halved to 0.25 before the fixed-point conversion.
        double num = parsePercentFraction(value);
        return Adapters.toFixedPoint(num/2);
    }

    /** Parses a percentage string ("50%") to a fixed-point value. */
    static int parsePercent(String value) {
        double num = parsePercentFraction(value);
        return Adapters.toFixedPoint(num);
    }

    static double computeResolutionScale(int xResolution, int yResolution) {
        // Returns scale 1 when either resolution is zero or negative, or when both are at least
        // 500000.
        boolean hasResolutionInfo = xResolution > 0 && yResolution > 0 && (xResolution < 500000 || yResolution < 500000);
        if (!hasResolutionInfo) return 1;

        // Calculate the scale based on the minimum resolution.
        int minResolution = (xResolution < yResolution) ? xResolution : yResolution;
        double scale = 1;
        if (minResolution != 0)
            scale = 1000000 / minResolution;

        return scale;
    }

    /** Converts a 16.16 fixed-point angle to a string in tenths of a degree. */
    static String toRotationString(int value) {
        // Negative angles get 180 added before the modulo. For example, -90 degrees becomes 90 and
        // the result is "900"; 45 degrees gives "450"; 370 degrees wraps to 10 and gives "100".
        double degrees = value / 65536.0 + (value < 0 ? 180 : 0);
        return NumberFormatter.formatInvariant(degrees % 360 * 10);
    }

    static String toFixedString(int value) {
        // Divides by 65536, so 98304 gives "1.5".
        return NumberFormatter.formatInvariant(value / 65536.0);
    }

    static int parseFixed(String value) {
        return Adapters.toFixedPoint(NumberFormatter.parseDouble(value));
    }

    /** Parses an angle, converting grads and other units to degrees, to a fixed-point value. */
    static int parseAngle(String angle) {
        String number = angle.replace("grad", "").replace("", "").replace("", "");
        double value = NumberFormatter.parseDouble(number);
        double degrees;
        if (angle.endsWith("grad")) {
            // Grads scale by 0.9, so "100grad" gives 90 degrees.
            degrees = value * 0.9;
        } else if (angle.endsWith("")) {
            // Radians scale by 180 / pi, so 3.14159... gives about 180 degrees.
            degrees = value * 180.0 / 3.141592653589793;
        } else {
            degrees = NumberFormatter.parseDouble(number);
        }
        return Adapters.toFixedPoint(degrees);
    }

    /** Returns the trimmed text after the switch up to the next backslash. */
    static String getSwitchArgument(String fieldCode, String fieldSwitch) {
        // A null or empty code, or one without the switch, yields an empty string rather than
        // null.
        if (!StringHelper2.hasValue(fieldCode)) {
            return "";
        }
        int index = fieldCode.indexOf(fieldSwitch);
        if (index == -1) {
            return "";
        }
        int start = index + fieldSwitch.length();
        // The argument ends at the next backslash or at the end of the code. For example, "TOC \o
        // 1-3 \h" with switch "\o" gives "1-3" after trimming spaces.
        int end = fieldCode.indexOf("\\", start);
        return StringHelper.trim(fieldCode.substring(start, end != -1 ? end : fieldCode.length()), ' ');
    }

    /** Returns the quoted text after the date format switch, or null. */
    static String getDateFormat(String fieldCode) {
        // For example, DATE \@ "dd.MM.yyyy" yields dd.MM.yyyy without the quotes. The result is
        // null when the switch is missing or no closing quote follows.
        int index = fieldCode.indexOf("\\@");
        if (index == -1) {
            return null;
        }
        // start points just past the first quote found from the switch onward.
        int start = fieldCode.indexOf("\"", index) + 1;
        if (start == -1) {
            return null;
        }
        int end = fieldCode.indexOf("\"", start);
        if (end != -1) {
            return fieldCode.substring(start, end);
        }
        return null;
    }

    static String getSetBookmarkName(String fieldCode) {
        if (!StringHelper2.hasValue(fieldCode)) {
            return "";
        }
        // Only the first "SET " occurrence is used, and the match is case-sensitive.
        int index = fieldCode.indexOf("SET ");
        if (index == -1) {
            return "";
        }
        String rest = StringHelper.trim(fieldCode.substring(index + 4), ' ');
        // The name ends at the first quote, or at the first space when there is no quote. For
        // example, SET myVar "value" gives rest myVar "value", end 6, and the result myVar.
        int end = rest.indexOf("\"");
        if (end == -1) {
            end = rest.indexOf(" ");
        }
        return StringHelper.trim(StringHelper.trim(rest.substring(0, end != -1 ? end : rest.length()), ' '), '"');
    }

    /** Returns the argument after the switch, quoted or up to the next space. */
    static String getQuotedArgument(String fieldCode, String fieldSwitch) {
        if (!StringHelper2.hasValue(fieldCode)) {
            return "";
        }
        int index = fieldCode.indexOf(fieldSwitch);
        if (index == -1) {
            return "";
        }
        int afterSwitch = index + fieldSwitch.length();
        // When any quote follows the switch, reading starts after that quote; otherwise it starts
        // after the next space. For example, \l "Bm1" gives Bm1, and \l Bm1 more also gives Bm1
        // because the end falls on the following space.
        int start = fieldCode.indexOf(fieldCode.indexOf("\"", afterSwitch) != -1 ? "\"" : " ", afterSwitch);
        if (start == -1) {
            return "";
        }
        start++;
        int end = fieldCode.indexOf("\"", start);
        if (end == -1) {
            end = fieldCode.indexOf(" ", start);
        }
        return fieldCode.substring(start, end != -1 ? end : fieldCode.length());
    }

    static String getNumberFormat(String fieldCode) {
        // Returns null for a code without a \* switch. The keyword checks are case-sensitive and
        // run in order, so a code containing both ROMAN and roman takes the first branch.
        if (fieldCode.indexOf("\\*") == -1) {
            return null;
        }
        if (fieldCode.indexOf("ROMAN") != -1) {
            return "";
        }
        if (fieldCode.indexOf("roman") != -1) {
            return "";
        }
        if (fieldCode.indexOf("ALPHABETIC") != -1) {
            return "";
        }
        if (fieldCode.indexOf("alphabetic") != -1) {
            return "";
        }
        return null;
    }

    static String getNumberFormatSwitch(String numberFormat) {
        // Reverse of getNumberFormat: table indexes 7 to 10 map to the four switch texts, each
        // with a leading space, and any other name yields null.
        switch (knownNames.indexOf(numberFormat)) {
            case 7:
                return " \\* ROMAN";
            case 8:
                return " \\* roman";
            case 9:
                return " \\* ALPHABETIC";
            case 10:
                return " \\* alphabetic";
            default:
                return null;
        }
    }

    static String getFileNameDisplay(String fieldCode) {
        if (fieldCode.indexOf("") != -1) {
            return "full";
        }
        return "name-and-extension";
    }

    static String buildFileNameCode(String display) {
        String fieldSwitch;
        // Only the displays "path" and "full" produce a switch; every other display, including
        // null, produces the bare code "FILENAME".
        if (!"path".equals(display) && !"full".equals(display)) {
            fieldSwitch = null;
        } else {
            fieldSwitch = "";
        }
        if (fieldSwitch == null) {
            return "FILENAME";
        }
        return StringHelper.format("FILENAME \\* \\{0} \\*", fieldSwitch);
    }

    static String formatContrast(int value) {
        // Reverses parseCenteredPercent: a contrast of 0.5 gives "0%" and 1 gives "100%".
        double contrast = ImageWrapper.toEscherContrast(value / 65536.0);
        return toPercentString((contrast - 0.5) * 2.0);
    }

    static String formatDoublePercent(int value) {
        // Doubles the value by a left shift before dividing, so 32768 gives "100%".
        return toPercentString((value << 1) / 65536.0);
    }

    static String formatPercent(int value) {
        // 32768 gives "50%".
        return toPercentString(value / 65536.0);
    }

    private static String toPercentString(double value) {
        // Rounds to a whole percent before formatting and appends the sign, so 0.256 gives "26%".
        return NumberFormatter.format(Rounding.round(value * 100.0)) + "%";
    }

    private static double parsePercentFraction(String value) {
        // Removes every '%' and divides by 100, so "75%" and "75" both give 0.75.
        return NumberFormatter.parseDouble(value.replace("%", "")) / 100.0;
    }

    static int parseOpacity(String opacity) {
        return parseOpacityFraction(opacity, false);
    }

    static int parseInverseOpacity(String transparency) {
        return parseOpacityFraction(transparency, true);
    }

    /**
     * Percent strings are divided by 100 while plain numbers are taken as fractions already, so
     * "30%" and "0.3" agree; the inverse form then gives 0.7.
     */
    private static int parseOpacityFraction(String value, boolean inverse) {
        double num;
        if (value.endsWith("%")) {
            num = NumberFormatter.parseDouble(value.replace("%", ""));
            num /= 100;
        }
        else {
            num = NumberFormatter.parseDouble(value);
        }
        if (inverse) num = 1 - num;
        return Adapters.toFixedPoint(num);
    }

    private static String formatOpacity(int value, boolean inverse) {
        // Rounds to a whole percent first, so 16384 gives "25%" as opacity and "75%" in the
        // inverse form.
        double num = Rounding.round(value / 65536.0 * 100);
        if (inverse) num = 100 - num;
        return StringHelper.format("{0}%", NumberFormatter.format(num));
    }

    /** Blends the fore and back colours by the texture ratio, or formats the back colour; null if none. */
    static String buildFillStyle(RunAttributes runAttrs) {
        Brush2 foreColor = runAttrs.getForegroundColor();
        Brush2 backColor = runAttrs.getBackgroundColor();
        int ptrn = runAttrs.getTexture();

        // Texture values 0 and 0xFFFF skip blending and fall through to plain background handling.
        if (ptrn != 0 && ptrn != 0xFFFF) {
            double ratio = AlignmentParser.getTextureRatio(ptrn);

            // The alpha pair is written only for a partial foreground alpha, giving #AARRGGBB;
            // otherwise the result is #RRGGBB.
            boolean aZero = foreColor.getA() == 255 || foreColor.getA() == 0;
            String a = aZero ? "" : blendColorChannel(foreColor, backColor, foreColor.getA(), backColor.getA(), ratio);
            String r = blendColorChannel(foreColor, backColor, foreColor.getR(), backColor.getR(), ratio);
            String g = blendColorChannel(foreColor, backColor, foreColor.getG(), backColor.getG(), ratio);
            String b = blendColorChannel(foreColor, backColor, foreColor.getB(), backColor.getB(), ratio);

            return StringHelper.format("#{0}{1}{2}{3}", a, r, g, b);
        }

        // Without a pattern, an empty or transparent background yields null, so the caller writes
        // no fill.
        if (backColor.isEmpty() || Brush2.areEqual(backColor, Brush2.TRANSPARENT))
            return null;

        return formatColor(backColor, true);
    }

    private static String blendColorChannel(Brush2 foreColor, Brush2 backColor, int foreValue, int backValue, double ratio) {
        // At ratio 1 the foreground channel is used, or the background channel when the foreground
        // is empty.
        if (MathHelper.areEqual(ratio, 1.0)) {
            return NumberFormatter.toHex(foreColor.isEmpty() ? backValue : foreValue);
        }
        if (foreValue == 0 && backValue == 0) {
            if (foreColor.isEmpty() && !backColor.isEmpty()) {
                return NumberFormatter.toHex((byte) (int) (backValue - backValue * ratio) & 0xff);
            }
            // When both channels are zero the output is 255 scaled by (1 - ratio), so ratio 0.25
            // gives 191.
            return NumberFormatter.toHex((byte) (int) (255.0 - ratio * 255.0) & 0xff);
        }
        if (foreValue == 255) {
            // A foreground channel of 255 passes the background channel through unchanged.
            return NumberFormatter.toHex(backValue);
        }
        // Steps from the larger channel toward the smaller by the ratio. For example, 40 and 200
        // at ratio 0.25 give 200 - 160 * 0.25 = 160; the byte cast and the mask keep the result
        // within 0 to 255.
        return NumberFormatter.toHex((byte) (int) (Math.max(foreValue, backValue) - Math.abs(foreValue - backValue) * ratio) & 0xff);
    }

    static String formatColor(Brush2 color, boolean resolveTransparency) {
        // With resolveTransparency an empty colour is replaced by Brush2.DEFAULT and formatted;
        // without it, transparent and empty colours return strings directly.
        if (resolveTransparency && color.isEmpty()) {
            color = Brush2.DEFAULT;
        }
        else
        {
            if (Brush2.areEqual(color, Brush2.TRANSPARENT))
                return "transparent";
            if (color.isEmpty())
                return "";
        }

        // This one specific colour value returns a fixed string instead of hex digits.
        if (Brush2.areEqual(color, new Brush2(0xef, 0xf0, 2, 0)))
            return "";

        String covert = "";
        // The alpha byte is prefixed only for partial alpha, matching the rule in buildFillStyle.
        if (color.getA() != 255 && color.getA() != 0)
            covert += NumberFormatter.toHex(color.getA());

        String r = NumberFormatter.toHex(color.getR());
        String g = NumberFormatter.toHex(color.getG());
        String b = NumberFormatter.toHex(color.getB());

        return StringHelper.format("#{0}{1}{2}{3}", covert, r, g, b);
    }

    static String formatColorAllowEmpty(Brush2 color)
    {
        return formatColor(color, true);
    }

    /** Parses "transparent", "#RRGGBB" or an eight-digit hex colour. */
    static Brush2 parseColor(String colorString) {
        // An empty string reaches charAt(0) and throws StringIndexOutOfBoundsException; a string
        // without a leading '#' yields EMPTY.
        if ("transparent".equals(colorString)) return Brush2.TRANSPARENT;
        else if (colorString.charAt(0) != '#') return Brush2.EMPTY;
        else {
            // Removes leading '#' characters; six digits use the three-argument constructor and
            // eight digits the four-argument one, in pair order, and any other length yields
            // EMPTY.
            String hex = StringHelper.trimStart(colorString, '#');
            if (hex.length() == 6) {
                return new Brush2(NumberFormatter.parseHex(hex.substring(0, 2)),
                        NumberFormatter.parseHex(hex.substring(2, 4)),
                        NumberFormatter.parseHex(hex.substring(4, 6)));
            }
            else if (hex.length() == 8) {
                return new Brush2(NumberFormatter.parseHex(hex.substring(0, 2)),
                        NumberFormatter.parseHex(hex.substring(2, 4)),
                        NumberFormatter.parseHex(hex.substring(4, 6)),
                        NumberFormatter.parseHex(hex.substring(6, 8)));
            }
            else {
                return Brush2.EMPTY;
            }
        }
    }

    static RunAttributes applyColorValue(String colorValue, RunAttributes runAttrs) {
        // Creates a RunAttributes when none is passed, so the caller must use the returned object.
        if (runAttrs == null) runAttrs = new RunAttributes();
        // "transparent" is stored as EMPTY rather than Brush2.TRANSPARENT for the foreground
        // colour.
        runAttrs.setForegroundColor("transparent".equals(colorValue) ? Brush2.EMPTY : parseColor(colorValue));
        return runAttrs;
    }

    static PageLayoutInfo createArrowMarker(ShapeDefaults shapeAttrs, int arrowType, boolean start) {
        int width = 1;
        int lineInternal = start ? 467 : 469;
        // The line width defaults to 1 when attribute 467 (start) or 469 (end) is absent.
        if (shapeAttrs.contains(lineInternal)) width = (Integer) shapeAttrs.getAttribute(lineInternal);

        // The lookup key joins the arrow type name and the width. Cases 11 to 55 pick one of nine
        // widths of each marker family, and any key not found falls back to msArrowEnd 5.
        switch (knownNames.indexOf(StringHelper.format("{0}{1}", AlignmentParser.getArrowTypeName(arrowType), width))) {
            case 11: return createMarker("msArrowEnd_20_1", "msArrowEnd 1", "", "");
            case 12: return createMarker("msArrowEnd_20_2", "msArrowEnd 2", "", "");
            case 13: return createMarker("msArrowEnd_20_3", "msArrowEnd 3", "", "");
            case 14: return createMarker("msArrowEnd_20_4", "msArrowEnd 4", "", "");
            case 15: return createMarker("msArrowEnd_20_5", "msArrowEnd 5", "", "");
            case 16: return createMarker("msArrowEnd_20_6", "msArrowEnd 6", "", "");
            case 17: return createMarker("msArrowEnd_20_7", "msArrowEnd 7", "", "");
            case 18: return createMarker("msArrowEnd_20_8", "msArrowEnd 8", "", "");
            case 19: return createMarker("msArrowEnd_20_9", "msArrowEnd 9", "", "");
            case 20: return createMarker("msArrowDiamondEnd_20_1", "msArrowDiamondEnd 1", "", "");
            case 21: return createMarker("msArrowDiamondEnd_20_2", "msArrowDiamondEnd 2", "", "");
            case 22: return createMarker("msArrowDiamondEnd_20_3", "msArrowDiamondEnd 3", "", "");
            case 23: return createMarker("msArrowDiamondEnd_20_4", "msArrowDiamondEnd 4", "", "");
            case 24: return createMarker("msArrowDiamondEnd_20_5", "msArrowDiamondEnd 5", "", "");
            case 25: return createMarker("msArrowDiamondEnd_20_6", "msArrowDiamondEnd 6", "", "");
            case 26: return createMarker("msArrowDiamondEnd_20_7", "msArrowDiamondEnd 7", "", "");
            case 27: return createMarker("msArrowDiamondEnd_20_8", "msArrowDiamondEnd 8", "", "");
            case 28: return createMarker("msArrowDiamondEnd_20_9", "msArrowDiamondEnd 9", "", "");
            case 29: return createMarker("msArrowOpenEnd_20_1", "msArrowOpenEnd 1", "", "");
            case 30: return createMarker("msArrowOpenEnd_20_2", "msArrowOpenEnd 2", "", "");
            case 31: return createMarker("msArrowOpenEnd_20_3", "msArrowOpenEnd 3", "", "");
            case 32: return createMarker("msArrowOpenEnd_20_4", "msArrowOpenEnd 4", "", "");
            case 33: return createMarker("msArrowOpenEnd_20_5", "msArrowOpenEnd 5", "", "");
            case 34: return createMarker("msArrowOpenEnd_20_6", "msArrowOpenEnd 6", "", "");
            case 35: return createMarker("msArrowOpenEnd_20_7", "msArrowOpenEnd 7", "", "");
            case 36: return createMarker("msArrowOpenEnd_20_8", "msArrowOpenEnd 8", "", "");
            case 37: return createMarker("msArrowOpenEnd_20_9", "msArrowOpenEnd 9", "", "");
            case 38: return createMarker("msArrowOvalEnd_20_1", "msArrowOvalEnd 1", "", "");
            case 39: return createMarker("msArrowOvalEnd_20_2", "msArrowOvalEnd 2", "", "");
            case 40: return createMarker("msArrowOvalEnd_20_3", "msArrowOvalEnd 3", "", "");
            case 41: return createMarker("msArrowOvalEnd_20_4", "msArrowOvalEnd 4", "", "");
            case 42: return createMarker("msArrowOvalEnd_20_5", "msArrowOvalEnd 5", "", "");
            case 43: return createMarker("msArrowOvalEnd_20_6", "msArrowOvalEnd 6", "", "");
            case 44: return createMarker("msArrowOvalEnd_20_7", "msArrowOvalEnd 7", "", "");
            case 45: return createMarker("msArrowOvalEnd_20_8", "msArrowOvalEnd 8", "", "");
            case 46: return createMarker("msArrowOvalEnd_20_9", "msArrowOvalEnd 9", "", "");
            case 47: return createMarker("msArrowStealthEnd_20_1", "msArrowStealthEnd 1", "", "");
            case 48: return createMarker("msArrowStealthEnd_20_2", "msArrowStealthEnd 2", "", "");
            case 49: return createMarker("msArrowStealthEnd_20_3", "msArrowStealthEnd 3", "", "");
            case 50: return createMarker("msArrowStealthEnd_20_4", "msArrowStealthEnd 4", "", "");
            case 51: return createMarker("msArrowStealthEnd_20_5", "msArrowStealthEnd 5", "", "");
            case 52: return createMarker("msArrowStealthEnd_20_6", "msArrowStealthEnd 6", "", "");
            case 53: return createMarker("msArrowStealthEnd_20_7", "msArrowStealthEnd 7", "", "");
            case 54: return createMarker("msArrowStealthEnd_20_8", "msArrowStealthEnd 8", "", "");
            case 55: return createMarker("msArrowStealthEnd_20_9", "msArrowStealthEnd 9", "", "");
            default:
                return createMarker("msArrowEnd_20_5", "msArrowEnd 5", "", "");
        }
    }

    private static PageLayoutInfo createMarker(String name, String displayName, String d, String e) {
        // Copies the four strings into a new PageLayoutInfo without checking them.
        PageLayoutInfo data = new PageLayoutInfo();
        data.setName(name);
        data.setDisplayName(displayName);
        data.setStyleName(d);
        data.setStyleValue(e);
        return data;
    }

    /**
     * Returns trueValue or falseValue by the flag's value, or null when the flag is unset.
     */
    static String selectByFlag(BoolExpr property, Node2 runAttrs, int bit, String trueValue, String falseValue) {
        // resolve returns null for an unset flag; a non-null result is cast to Boolean, so any
        // other type throws.
        Object decorationFlag = property.resolve(runAttrs, bit);
        if (decorationFlag != null) {
            boolean enabled = (Boolean) decorationFlag;
            return enabled ? trueValue : falseValue;
        }
        return null;
    }


    static String selectByFlag(BoolExpr property, Node2 runAttrs, int bit, String trueValue) {
        // Passing null as falseValue means a false flag and an unset flag both yield null.
        return selectByFlag(property, runAttrs, bit, trueValue, null);
    }

    /** Replaces each escaped match with the character whose hex code it holds. */
    static String decodeEscapedChars(String source) {
        // Null or empty input is returned unchanged.
        if (!StringHelper2.hasValue(source)) return source;

        String to = source;
        Iterator iterator = entityEscapes.matches(source).iterator();
        while (iterator.hasNext()) {
            Match matcher = (Match) iterator.next();
            String ascii = matcher.getValue();
            if (StringHelper2.hasValue(ascii)) {
                // Each match has its underscores trimmed and is parsed as hex, and every
                // occurrence in the running result is replaced. For example, "_2d_" becomes the
                // character with code 0x2d.
                to = to.replace(ascii, Character.toString((char) NumberFormatter.parseHex(StringHelper.trim(ascii, '_'))));
            }
        }

        return to;
    }

    /** Escapes matched characters as "_hex_" sequences. */
    static String encodeXmlName(String source) {
        if (!StringHelper2.hasValue(source)) return source;

        String to = source;
        String sub = source.substring(0, 1);
        // The first character is checked against its own pattern, because leading characters are
        // escaped under different rules from later ones.
        MatchCollection matchCollection = leadingCharEscapes.matches(sub);

        if (matchCollection.getCount() > 0) {
            Match match = matchCollection.get(0);
            String replacement = NumberFormatter.charToHex(match.getValue().charAt(0));
            // Rebuilds the result as the escaped first character followed by the untouched rest of
            // the source.
            to = StringHelper.format("{0}{1}", StringHelper.format("_{0}_", replacement), source.substring(1));
        }

        sub = source.substring(1);
        Iterator iterator = innerCharEscapes.matches(sub).iterator();
        while (iterator.hasNext()) {
            Match matcher = (Match) iterator.next();
            String replacement = NumberFormatter.charToHex(matcher.getValue().charAt(0));
            replacement = StringHelper.format("_{0}_", replacement);
            // replace works on the whole running result, so each matched character is escaped at
            // every occurrence, including in the first position.
            to = to.replace(matcher.getValue(), replacement);
        }

        return to;
    }

    /** Resolves a hyperlink target to a URL, turning relative paths into file URLs under the base path. */
    static String resolveFileUrl(String target, String bmk, boolean parsed) {
        // When parsed is false, target is treated as a hyperlink field code and replaced by its
        // parsed HRef.
        if (!parsed) {
            target = HyperlinkParser.parseCode(target).getHRef();
        }

        // Remote URIs are returned as they are, skipping validation and backslash conversion.
        if (UriUtils.isRemoteUri(target))
            return target;

        // A null or empty target, or one containing any character in emptyChars, yields an empty
        // string.
        boolean iriValid = StringHelper2.hasValue(target) && StringHelper.indexOfAny(target, emptyChars) == -1;
        if (!iriValid)
            return "";

        if (!UriUtils.isPathRooted(target)) {
            String uri = target;
            uri = StringHelper.trimStart(uri, pathSeparators);
            uri = UriUtils.combine(bmk, uri);
            target = StringHelper.format("file:///{0}", uri);
        }
        else {
            target = UriUtils.getFullPath(target);
        }

        String uri = target;
        // Backslashes become forward slashes on both branches.
        uri = uri.replace("\\", "/");

        return uri;
    }

    static boolean hasVisibleBorder(String borderExpr) {
        // "none" is invisible. Any other value must have at least two space-separated tokens,
        // otherwise indexing arr[1] throws.
        if ("none".equals(borderExpr))
            return false;

        String[] arr = StringHelper.split(borderExpr, ' ');
        // The second token is converted to pixels, and any value above 0 counts as visible.
        String strThickness = arr[1];
        int thickness = LengthConverter.toPixels(strThickness);
        return thickness > 0;
    }

    static String getScriptPosition(String scriptPosition) {
        // Matches by prefix, so "super 58%" gives "super"; anything else, including an empty
        // string, gives an empty string.
        if (scriptPosition.startsWith("super")) return "super";
        if (scriptPosition.startsWith("sub")) return "sub";

        return "";
    }

    // --- Zip/Xml helpers ---

    static String getLastPathSegment(String fullPath) {
        // Removes leading '/' characters only, so "/Pictures/a.png" gives "Pictures/a.png" with
        // its folders intact.
        return StringHelper.trimStart(fullPath, '/');
    }

    static String toAbsolutePath(String fileName) {
        // Adds one leading slash, so "content.xml" becomes "/content.xml", the form isRootXmlPart
        // expects.
        return new StringBuilder().append("/").append(fileName).toString();
    }

    static boolean isRootXmlPart(String partName) {
        // Exact, case-sensitive comparison against four root part names, each with its leading
        // slash.
        return ("/content.xml".equals(partName)
                || "/meta.xml".equals(partName)
                || "/settings.xml".equals(partName)
                || "/styles.xml".equals(partName));
    }

    static String stripFileUrlPrefix(String fileString) {
        return fileString.replace("file:///", "");
    }
}
