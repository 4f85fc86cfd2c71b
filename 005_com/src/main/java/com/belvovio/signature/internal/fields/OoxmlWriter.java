/*
 * Writes OOXML-style elements and attributes on top of the inherited element writer. The element
 * helpers wrap a value in a "val" attribute that carries the element's namespace prefix, and they
 * skip null or empty values. The attribute helpers turn strings, numbers, booleans, colors and
 * dates into attribute text. Several helpers take alternating name/value arrays and open an
 * element only when at least one value would actually be written. Content methods throw until a
 * subclass overrides them, and a depth counter tracks nested scopes through paired enter and exit
 * calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

class OoxmlWriter extends com.belvovio.signature.internal.pdf.PageSizeUtil {
    /**
     * Chooses "on"/"off" instead of "true"/"false" for boolean attributes; element-level booleans
     * ignore it.
     */
    private boolean useOnOff;
    /**
     * Changed only by enterScope and exitScope, so those calls must stay balanced for isInScope to
     * stay accurate.
     */
    private int nestingDepth;

    public OoxmlWriter(com.belvovio.signature.internal.pdf.PageSource pageSource, com.belvovio.signature.internal.pdf.WriterSettings settings, boolean flag, boolean useOnOff) throws Exception {
        super(pageSource, settings, flag);
        this.useOnOff = useOnOff;
    }

    /**
     * Dispatches on the runtime type of the value; null writes nothing, and an unsupported type
     * throws IllegalStateException instead of being dropped silently.
     */
    final void writeValue(String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Boolean) {
            writeBoolElementOrEmpty(name, (Boolean) value);
        } else if (value instanceof String) {
            writeStringElement(name, (String) value);
        } else if (value instanceof Integer) {
            writeIntElement(name, (Integer) value);
        } else if (value instanceof Brush2) {
            writeEnumElement(name, (Brush2) value);
        } else {
            throw new IllegalStateException("Unknown object type in the WriteVal method.");
        }
    }

    final void writeStringElement(String name, String value) {
        // Null and empty strings produce no element at all. For a name like "w:jc" the attribute
        // becomes "w:val".
        if (StringHelper2.isNotNullOrEmpty(value)) {
            startElement(name);
            addAttribute(getPrefix(name) + "val", value);
            endElement();
        }
    }

    /**
     * Unlike writeStringElement, an empty string still produces an element, here with an empty val
     * attribute.
     */
    final void writeStringElementIfNotNull(String name, String value) {
        if (value != null) {
            startElement(name);
            addAttribute(getPrefix(name) + "val", value);
            endElement();
        }
    }

    final void writeRequiredStringElement(String name, String value) {
        if (!StringHelper2.isNotNullOrEmpty(value)) {
            throw new IllegalStateException("Attempted to write a null or empty value, but it is required according to the schema.");
        }
        writeStringElement(name, value);
    }

    final void writeEnumElement(String name, Brush2 brush) {
        writeStringElement(name, ValueConverter.formatColor(brush));
    }

    final void writeIntElement(String name, int value) {
        writeStringElement(name, NumberFormatter.formatInt(value));
    }

    final void writeIntElementIfPositive(String name, int value) {
        if (value > 0) {
            writeStringElement(name, NumberFormatter.formatInt(value));
        }
    }

    /**
     * Always writes "on"/"off", whatever the value of useOnOff.
     */
    void writeBoolElement(String name, boolean flag) {
        writeStringElement(name, flag ? "on" : "off");
    }

    void writeBoolElementOrEmpty(String name, boolean flag) {
        // A true value is written as a bare element with no attribute, and false as val="off".
        if (flag) {
            writeEmptyElement(name);
        } else {
            writeStringElement(name, "off");
        }
    }

    final void writeEmptyElementIfTrue(String name, boolean flag) {
        if (flag) {
            writeEmptyElement(name);
        }
    }

    final void writeIntElementIfChanged(String name, int value, int original) {
        if (value != original) {
            writeIntElement(name, value);
        }
    }

    /**
     * hasAttributeValues leaves the element open when it returns true, so this endElement closes
     * it; nothing is written when it returns false.
     */
    final void writeElementWithAttributes(String name, Object... values) {
        if (hasAttributeValues(name, values)) {
            endElement();
        }
    }

    final boolean hasAttributeValues(String name, Object... values) {
        // Values alternate name, value, name, value; with an odd length the last entry is ignored.
        int count = values.length / 2;
        boolean found = false;
        for (int index = 0; index < count; index++) {
            Object value;
            if ((value = values[(index << 1) + 1]) != null) {
                // A value counts only if it is non-null and not the empty string. For example,
                // ("w:w", null, "w:type", "") writes nothing, while ("w:w", 0) writes an element,
                // because 0 is not null.
                if (!(value instanceof String) || !"".equals((String) value)) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            return false;
        }
        // The element is started here but not closed, so a caller that gets true must end it, as
        // writeElementWithAttributes does.
        startElement(name);
        for (int index = 0; index < count; index++) {
            writeAttributeValue((String) values[index << 1], values[(index << 1) + 1]);
        }
        return true;
    }

    final void writeAttributeValue(String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            writeAttribute(name, (String) value);
        } else if (value instanceof Integer) {
            writeIntAttribute(name, (Integer) value);
        } else if (value instanceof Double) {
            writeDoubleAttribute(name, (Double) value);
        } else if (value instanceof Boolean) {
            writeBoolAttribute(name, (Boolean) value);
        } else if (value instanceof BooleanValue) {
            writeBoolAttribute(name, ((BooleanValue) value).getBooleanValue());
        } else if (value instanceof Brush2) {
            writeAttribute(name, ValueConverter.formatColor((Brush2) value));
        } else if (value instanceof DateValue) {
            writeAttribute(name, NumberFormatter.formatDateValue((DateValue) value));
        } else {
            throw new IllegalStateException("Unknown object type in WriteAttribute method.");
        }
    }

    final void writeAttributeWithFallback(String name, Object value, Object fallback) {
        if (value == null) {
            value = fallback;
        }
        writeAttributeValue(name, value);
    }

    final void writeAttribute(String name, String value) {
        // Empty or null strings are skipped, so callers can pass optional values straight through.
        if (StringHelper2.isNotNullOrEmpty(value)) {
            addAttribute(name, value);
        }
    }

    final void writeAttributeIfChanged(String name, String value, String original) {
        if (!com.belvovio.signature.internal.pdf.StringHelper.equals(value, original)) {
            writeAttribute(name, value);
        }
    }

    final void writeIntAttribute(String name, int value) {
        addAttribute(name, NumberFormatter.formatInt(value));
    }

    final void writeBase64Attribute(String name, byte[] bytes) {
        addAttribute(name, ValueConverter.bytesToLines(bytes));
    }

    final void writeDoubleAttribute(String name, double value) {
        addAttribute(name, NumberFormatter.formatDouble(value));
    }

    /**
     * A value that MathHelper.isZero treats as zero is left out entirely rather than written as a
     * number.
     */
    final void writeDoubleAttributeIfValid(String name, double value) {
        if (!com.belvovio.signature.internal.pdf.MathHelper.isZero(value)) {
            writeDoubleAttribute(name, value);
        }
    }

    final void writeIntAttributeIfNonZero(String name, int value) {
        if (value != 0) {
            writeIntAttribute(name, value);
        }
    }

    void writeBoolAttribute(String name, boolean flag) {
        if (useOnOff) {
            addAttribute(name, flag ? "on" : "off");
        } else {
            addAttribute(name, flag ? "true" : "false");
        }
    }

    void writeBoolAttributeIfTrue(String name, boolean flag) {
        if (flag) {
            // Nothing is written for false, so absence stands for false.
            addAttribute(name, useOnOff ? "on" : "true");
        }
    }

    protected static Object trueOrNull(boolean flag) {
        // Returns a boxed true or null. Passed to hasAttributeValues, this makes a false flag
        // count as absent, so it cannot cause an element to be written on its own.
        return flag ? flag : null;
    }

    private static String getPrefix(String name) {
        int index;
        // Character code 58 is a colon. The prefix keeps the colon, so "w:b" gives "w:" and a name
        // with no colon gives an empty prefix.
        if ((index = name.indexOf(58)) > 0) {
            return name.substring(0, 0 + (index + 1));
        }
        return "";
    }

    /**
     * Values alternate child name and Border. The wrapper element is written only when at least
     * one border is non-null and not inherited, so fully inherited sets leave no empty wrapper
     * behind.
     */
    final void writeChildElements(String name, Object... values) throws Exception {
        int count = values.length / 2;
        boolean found = false;
        for (int index = 0; index < count; index++) {
            Border border;
            if ((border = (Border) values[(index << 1) + 1]) != null) {
                if (!border.isInherited()) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            return;
        }
        startElement(name);
        for (int index = 0; index < count; index++) {
            writeChildElement((String) values[index << 1], (Border) values[(index << 1) + 1]);
        }
        endElement();
    }

    final void writeChildElement(String name, Border border) throws Exception {
        if (border == null || border.isInherited()) {
            return;
        }
        // A nil border is written as the child name with w:val="nil" and does not go through
        // writeChild.
        if (border.isNil()) {
            writeElementWithAttributes(name, "w:val", "nil");
        } else {
            writeChild(name, border);
        }
    }

    /**
     * A hook that subclasses override to write a full border; by default it writes nothing.
     */
    protected void writeChild(String name, Border border) throws Exception {
    }

    void writeExtras(CmapEntrySet extras) throws Exception {
    }

    final void writeMeasureElement(String name, int value, boolean flag) {
        writeMeasure(name, value, 3, flag);
    }

    private void writeMeasure(String name, int value, int type, boolean universal) {
        String measure;
        if (universal) {
            if (type == 2) {
                // When universal is true and the type is 2, the raw value is divided by 50 before
                // it is formatted as a percent; for example, 5000 becomes 100.
                measure = formatPercent(((double) value) / 50);
            } else {
                int units = 2;
                double number = value;
                int unitType = 7;
                int targetUnitType = 2;
                String unitSuffix = null;
                switch (units) {
                    case 1: {
                        unitSuffix = "pc";
                        break;
                    }
                    case 2: {
                        unitSuffix = "pt";
                        break;
                    }
                    case 3: {
                        unitSuffix = "in";
                        break;
                    }
                    case 4: {
                        unitSuffix = "mm";
                        break;
                    }
                    case 5: {
                        unitSuffix = "cm";
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unknown universal measure.");
                }
                // Here the value is converted from unit type 7 to unit type 2 and followed by the
                // suffix chosen in the switch, which is "pt" because units is 2.
                double converted = ValueConverter.convertUnits(number, unitType, targetUnitType);
                measure = NumberFormatter.formatRounded(converted) + unitSuffix;
            }
        } else {
            // When universal is false, the raw integer is written unchanged and w:type carries its
            // meaning.
            measure = NumberFormatter.formatInt(value);
        }
        String measureText = measure;
        writeElementWithAttributes(name, "w:w", measureText, "w:type", MeasureTypeNames.measureTypeName(type));
    }

    final void writeMeasureOf(String name, PreferredWidth preferredWidth, boolean flag) {
        if (preferredWidth == null) {
            return;
        }
        writeMeasure(name, preferredWidth.getRawValue(), preferredWidth.getType(), flag);
    }

    /**
     * The flag chooses between logical names (start/end) and physical names (left/right) for the
     * side margins. The element is written only when at least one side is non-null.
     */
    final void writeMargins(String name, PreferredWidth top, PreferredWidth start, PreferredWidth bottom, PreferredWidth end, boolean flag) {
        if (top != null || start != null || bottom != null || end != null) {
            startElement(name);
            writeMeasureOf("w:top", top, flag);
            writeMeasureOf(flag ? "w:start" : "w:left", start, flag);
            writeMeasureOf("w:bottom", bottom, flag);
            writeMeasureOf(flag ? "w:end" : "w:right", end, flag);
            endElement();
        }
    }

    final void writePairAttribute(String name, String first, String second) {
        // The parts are joined with commas and trailing commas are removed, so "a" and "" give
        // "a," which becomes "a". If every part is empty, the result is empty and writeAttribute
        // skips it.
        writeAttribute(name, com.belvovio.signature.internal.pdf.StringHelper.stripTrailing(com.belvovio.signature.internal.pdf.StringHelper.format("{0},{1}", first, second), ','));
    }

    final void writeTripleAttribute(String name, String first, String second, String third) {
        writeAttribute(name, com.belvovio.signature.internal.pdf.StringHelper.stripTrailing(com.belvovio.signature.internal.pdf.StringHelper.format("{0},{1},{2}", first, second, third), ','));
    }

    static String formatPercent(double value) {
        // The value is formatted by formatFixed with 3 and then followed by a percent sign.
        return NumberFormatter.formatFixed(value, 3) + "%";
    }

    /**
     * This and the methods below are content writers that every concrete subclass must override;
     * calling them on this class throws.
     */
    void writeRunText(Revision revision, String name, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeParagraphChild(TypedAttribute attribute, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeTableChild(TypedValue value, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeBody() throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeSectionChild(ListTemplate template, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeParagraphExtra(TypedAttribute attribute, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeTableExtra(TypedValue value, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeParagraphTail(TypedAttribute attribute, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeParagraphBreak(TypedAttribute attribute, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    void writeParagraphRuns(TypedAttribute attribute, int index) throws Exception {
        throw new UnsupportedOperationException("Concrete classes should implement.");
    }

    /**
     * Returns false by default; subclasses that can write nested content override it.
     */
    boolean supportsNesting() {
        return false;
    }

    final void enterScope() {
        nestingDepth++;
    }

    final void exitScope() {
        nestingDepth--;
    }

    final boolean isInScope() {
        if (nestingDepth > 0) {
            return true;
        }
        return false;
    }
}
