/*
 * Holds the attributes of one SMIL set element, read from an XmlReader and written back through an
 * XmlWriter. readXml passes the attributes to readAttributes, which finds each name in
 * ATTRIBUTE_NAMES and stores the value as a string or converts it to an int code, a double or a
 * boolean. Child elements are skipped and not kept. initDefaults sets the baseline for the
 * non-string fields, and writeXml leaves out any attribute still at that baseline except
 * smil:attributeName, which it always writes. The getters return the stored values unchanged.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.odf.names.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class SmilSetElement extends ShapeElementBase {
    /**
     * String fields stay null unless they are read, because initDefaults does not assign them;
     * writeXml skips them while they are null.
     */
    private String targetElement;
    private String subItem;
    /**
     * The one attribute that writeXml emits without a null check.
     */
    private String attributeName;
    private String to;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    /**
     * restart and restartDefault start at the keyword constants below, and writeXml omits them
     * only while they still equal those constants.
     */
    private int restart;
    private int restartDefault;
    /**
     * fill and fillDefault use different converters, AnimationFillMode and FillModeTable, and both
     * treat 0 as the unwritten baseline.
     */
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * accumulate and additive come last here and in ATTRIBUTE_NAMES, at indexes 16 and 17, whereas
     * the animate element has them at 2 and 3. Their case numbers therefore differ between the two
     * classes even though the converters are the same.
     */
    private int accumulate;
    private int additive;
    /**
     * Codes that the converters return for the keywords default and inherit, computed once;
     * initDefaults assigns them and writeXml suppresses them.
     */
    public static final int RESTART_DEFAULT = ShowMode.parseShowMode("default");
    public static final int RESTART_DEFAULT_INHERIT = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * A name's position is its case number in both switches of readAttributes. For example,
     * smil:attributeName is at index 2, so case 2 stores it in attributeName. Reordering this list
     * without renumbering the cases would put values into the wrong fields.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("smil:targetElement",
            "anim:sub-item",
            "smil:attributeName",
            "smil:to",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse",
            "smil:accumulate",
            "smil:additive");

    /**
     * Reads the attributes first, then, unless the element is empty, reads nodes until it reaches
     * a node of type 15 carrying the name captured at the start. Every type 1 node on the way is
     * skipped whole, so none of this element's content is kept.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        final String elementName = reader.getName();
        this.readAttributes(reader);
        // An empty element has no content and no closing node, so reading on would run past this
        // element.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child element is skipped regardless of its
                // name.
                switch (SmilSetElement.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Looks up each attribute by its literal prefixed name and, only if that fails, by the name
     * from resolveQualifiedName. Unmatched attributes are dropped, and the reader is returned to
     * the element at the end.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Marks that the literal name matched, which stops the fallback lookup from running a
            // second time for the same attribute.
            boolean processechecker = false;
            switch (SmilSetElement.ATTRIBUTE_NAMES.indexOf(reader.getPrefixedName())) {
                case 0: {
                    this.targetElement = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 2: {
                    this.attributeName = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 3: {
                    this.to = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 4: {
                    this.begin = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 5: {
                    this.end = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 6: {
                    this.dur = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 7: {
                    this.repeatDur = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 8: {
                    this.repeatCount = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 9: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 10: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 11: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 12: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 13: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 14: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 15: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 16: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 17: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    processechecker = true;
                    break;
                }
            }
            if (processechecker) {
                continue;
            }
            // Fall back to the name with its namespace prefix resolved.
            switch (SmilSetElement.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                // These cases mirror the first switch one for one and must be edited together with
                // it.
                case 0: {
                    this.targetElement = reader.getValue();
                    continue;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    continue;
                }
                case 2: {
                    this.attributeName = reader.getValue();
                    continue;
                }
                case 3: {
                    this.to = reader.getValue();
                    continue;
                }
                case 4: {
                    this.begin = reader.getValue();
                    continue;
                }
                case 5: {
                    this.end = reader.getValue();
                    continue;
                }
                case 6: {
                    this.dur = reader.getValue();
                    continue;
                }
                case 7: {
                    this.repeatDur = reader.getValue();
                    continue;
                }
                case 8: {
                    this.repeatCount = reader.getValue();
                    continue;
                }
                case 9: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    continue;
                }
                case 10: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    continue;
                }
                case 11: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    continue;
                }
                case 12: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    continue;
                }
                case 13: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    continue;
                }
                case 14: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    continue;
                }
                case 15: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    continue;
                }
                case 16: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    continue;
                }
                case 17: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    continue;
                }
            }
        }
        // Returns the reader from the attributes to the element, where readXml continues with
        // isEmptyElement and its read loop.
        reader.moveToElement();
    }

    /**
     * Fills the element from the given reader through the inherited readFrom.
     */
    public SmilSetElement(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Creates an element with nothing read, starting from whatever the inherited resetState sets.
     */
    public SmilSetElement() {
        super();
        this.resetState();
    }

    /**
     * Sets the baseline values that writeXml omits: the two keyword constants for the restart
     * fields, 0 or 0.0 for the other codes and numbers, and false for autoReverse. The string
     * fields, attributeName included, are left as they are.
     */
    @Override
    protected void initDefaults() {
        this.restart = SmilSetElement.RESTART_DEFAULT;
        this.restartDefault = SmilSetElement.RESTART_DEFAULT_INHERIT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
        this.accumulate = 0;
        this.additive = 0;
    }

    /**
     * No child elements are kept, so this method and initContent have nothing to set up.
     */
    @Override
    protected void initChildren() {
    }

    @Override
    protected void initContent() {
    }

    /**
     * Writes the start tag, then the attributes in field order, then the end tag. An attribute
     * read with its baseline value, such as smil:restart="default", parses to RESTART_DEFAULT and
     * is not written back.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.targetElement != null) {
            writer.writeAttributeString("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            writer.writeAttributeString("anim:sub-item", this.subItem);
        }
        // Written on every call without a null check, unlike the other string attributes.
        writer.writeAttributeString("smil:attributeName", this.attributeName);
        if (this.to != null) {
            writer.writeAttributeString("smil:to", this.to);
        }
        if (this.begin != null) {
            writer.writeAttributeString("smil:begin", this.begin);
        }
        if (this.end != null) {
            writer.writeAttributeString("smil:end", this.end);
        }
        if (this.dur != null) {
            writer.writeAttributeString("smil:dur", this.dur);
        }
        if (this.repeatDur != null) {
            writer.writeAttributeString("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            writer.writeAttributeString("smil:repeatCount", this.repeatCount);
        }
        if (this.restart != SmilSetElement.RESTART_DEFAULT) {
            writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(this.restart));
        }
        if (this.restartDefault != SmilSetElement.RESTART_DEFAULT_INHERIT) {
            writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(this.restartDefault));
        }
        if (this.fill != 0) {
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(this.fill));
        }
        if (this.fillDefault != 0) {
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(this.fillDefault));
        }
        if (this.accelerate != 0.0) {
            writer.writeAttributeString("smil:accelerate", XmlConvert.formatDouble(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            writer.writeAttributeString("smil:decelerate", XmlConvert.formatDouble(this.decelerate));
        }
        if (this.autoReverse) {
            writer.writeAttributeString("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        // accumulate and additive are written last, matching their place in the field list and not
        // their place in the input.
        if (this.accumulate != 0) {
            writer.writeAttributeString("smil:accumulate", SubtotalFunction2.nameOf(this.accumulate));
        }
        if (this.additive != 0) {
            writer.writeAttributeString("smil:additive", AggregateMode.format(this.additive));
        }
        writer.writeEndElement();
    }

    public final String getTargetElement() {
        return this.targetElement;
    }

    public final String getSubItem() {
        return this.subItem;
    }

    /**
     * Null when the input had no smil:attributeName attribute.
     */
    public final String getAttributeName() {
        return this.attributeName;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getBegin() {
        return this.begin;
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getDur() {
        return this.dur;
    }

    public final String getRepeatDur() {
        return this.repeatDur;
    }

    public final String getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * The int getters return converter codes, not attribute text; the matching format method turns
     * a code back into its keyword.
     */
    public final int getRestart() {
        return this.restart;
    }

    public final int getRestartDefault() {
        return this.restartDefault;
    }

    public final int getFill() {
        return this.fill;
    }

    public final int getFillDefault() {
        return this.fillDefault;
    }

    public final double getAccelerate() {
        return this.accelerate;
    }

    public final double getDecelerate() {
        return this.decelerate;
    }

    public final boolean isAutoReverse() {
        return this.autoReverse;
    }

    public final int getAccumulate() {
        return this.accumulate;
    }

    public final int getAdditive() {
        return this.additive;
    }
}
