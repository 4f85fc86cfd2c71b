/*
 * Keeps the attributes of an animate-transform element in one field each, skips its child
 * elements, and writes back a childless element. readAttributes matches names against a NameTable
 * whose positions are the case labels, first by the name as written and then by a resolved name.
 * There is no path, origin, calcMode, keyTimes or keySplines here, and svg:type is held as an int
 * code from TransformType. writeXml omits null strings and values equal to what initDefaults
 * assigns, but always emits smil:attributeName and svg:type.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.formats.presentation.odf.common.NameTable;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the SMIL attributes of an ODF animate-transform element.
 */
public class AnimateTransformAttributes extends ShapeElementBase {
    /**
     * Null means the attribute was absent; writeXml leaves such fields out.
     */
    private String targetElement;
    private String subItem;
    private String attributeName;
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * TransformType code for svg:type. initDefaults sets it to 0, and, unlike the other codes,
     * writeXml formats and writes it even at 0.
     */
    private int type;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * Computed once by parsing fixed keywords; initDefaults assigns them, and writeXml omits
     * restart fields that still equal them.
     */
    public static final int RESTART_DEFAULT = ShowMode.parseShowMode("default");
    public static final int RESTART_DEFAULT_INHERIT = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * The index in this table equals the case label in both switches below, so "svg:type" is index
     * 10 and "smil:dur" index 13. A new name must be handled in both switches at its own index.
     */
    private static final NameTable attributeNames = new NameTable("smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "svg:type", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");

    @Override
    protected void readXml(final XmlReader reader) {
        // Needed later to match this element's end node, and read before the reader moves onto
        // attributes.
        final String name = reader.getLocalName();
        this.readAttributes(reader);
        // With no content, there is no end node to wait for.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so no further read is needed
        boolean flag = false;
        // After a skip, with input left, the loop tests the current node directly; otherwise it
        // advances with read() and stops when read() returns false.
        while ((flag && !reader.isEof()) || reader.read()) {
            flag = false;
            if (reader.getNodeType() == 1) {
                final String name2 = reader.getLocalName();
                // Every lookup result reaches default, so all child elements are discarded along
                // with their subtrees.
                switch (attributeNames.indexOf(name2)) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
            else {
                // Non-element nodes are ignored. The loop stops at an end node named like this
                // element, which cannot belong to a nested element because nested elements were
                // skipped whole.
                if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name)) {
                    break;
                }
                continue;
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Attributes that match no entry in either lookup are silently ignored; a later attribute
        // that maps to the same entry overwrites an earlier one.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not animation attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            final String qualifiedName = reader.getName();
            switch (attributeNames.indexOf(qualifiedName)) {
                case 0: {
                    this.targetElement = reader.getValue();
                    break;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    break;
                }
                case 2: {
                    this.attributeName = reader.getValue();
                    break;
                }
                case 3: {
                    // accumulate and additive are stored as codes from SubtotalFunction2 and
                    // AggregateMode; 0 is their default and is not written back.
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    break;
                }
                case 5: {
                    this.values = reader.getValue();
                    break;
                }
                case 6: {
                    this.formula = reader.getValue();
                    break;
                }
                case 7: {
                    this.to = reader.getValue();
                    break;
                }
                case 8: {
                    this.from = reader.getValue();
                    break;
                }
                case 9: {
                    this.by = reader.getValue();
                    break;
                }
                case 10: {
                    // svg:type is converted at once by TransformType.parseValue; the text itself
                    // is not stored.
                    this.type = TransformType.parseValue(reader.getValue());
                    break;
                }
                case 11: {
                    this.begin = reader.getValue();
                    break;
                }
                case 12: {
                    this.end = reader.getValue();
                    break;
                }
                case 13: {
                    this.dur = reader.getValue();
                    break;
                }
                case 14: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 15: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 16: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                }
                case 17: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                }
                case 18: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                }
                case 19: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                }
                case 20: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 21: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 22: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                // Clearing flag sends the attribute on to the second, resolved-name lookup.
                default: {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                continue;
            }
            // retry with the name resolved against the known namespace prefixes
            final String resolveQualifiedName = this.resolveQualifiedName(reader);
            // This switch has no default, so an attribute still unmatched after resolution changes
            // nothing.
            switch (attributeNames.indexOf(resolveQualifiedName)) {
                case 0: {
                    this.targetElement = reader.getValue();
                    break;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    break;
                }
                case 2: {
                    this.attributeName = reader.getValue();
                    break;
                }
                case 3: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    break;
                }
                case 5: {
                    this.values = reader.getValue();
                    break;
                }
                case 6: {
                    this.formula = reader.getValue();
                    break;
                }
                case 7: {
                    this.to = reader.getValue();
                    break;
                }
                case 8: {
                    this.from = reader.getValue();
                    break;
                }
                case 9: {
                    this.by = reader.getValue();
                    break;
                }
                case 10: {
                    this.type = TransformType.parseValue(reader.getValue());
                    break;
                }
                case 11: {
                    this.begin = reader.getValue();
                    break;
                }
                case 12: {
                    this.end = reader.getValue();
                    break;
                }
                case 13: {
                    this.dur = reader.getValue();
                    break;
                }
                case 14: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 15: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 16: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                }
                case 17: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                }
                case 18: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                }
                case 19: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                }
                case 20: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 21: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 22: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Puts the reader back on the element, so the isEmptyElement test in readXml is asked of
        // the element and not of an attribute.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the reader via the inherited readFrom.
     */
    public AnimateTransformAttributes(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Creates an instance with no input, relying on resetState.
     */
    public AnimateTransformAttributes() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // writeXml compares each of these fields with the value set here and writes it only if it
        // differs, except type, which is always written.
        this.accumulate = 0;
        this.additive = 0;
        this.type = 0;
        this.restart = AnimateTransformAttributes.RESTART_DEFAULT;
        this.restartDefault = AnimateTransformAttributes.RESTART_DEFAULT_INHERIT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        // The element is always closed with no children, whatever children the input had.
        writer.writeStartElement(prefix, name, null);
        if (this.targetElement != null) {
            writer.writeAttributeString("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            writer.writeAttributeString("anim:sub-item", this.subItem);
        }
        // Passed to the writer without a null check, so writeAttributeString is called for this
        // attribute every time.
        writer.writeAttributeString("smil:attributeName", this.attributeName);
        if (this.accumulate != 0) {
            writer.writeAttributeString("smil:accumulate", SubtotalFunction2.nameOf(this.accumulate));
        }
        if (this.additive != 0) {
            writer.writeAttributeString("smil:additive", AggregateMode.format(this.additive));
        }
        if (this.values != null) {
            writer.writeAttributeString("smil:values", this.values);
        }
        if (this.formula != null) {
            writer.writeAttributeString("anim:formula", this.formula);
        }
        if (this.to != null) {
            writer.writeAttributeString("smil:to", this.to);
        }
        if (this.from != null) {
            writer.writeAttributeString("smil:from", this.from);
        }
        if (this.by != null) {
            writer.writeAttributeString("smil:by", this.by);
        }
        // Written unconditionally; the default 0 from initDefaults is formatted by
        // TransformType.formatValue like any other code.
        writer.writeAttributeString("svg:type", TransformType.formatValue(this.type));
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
        // The restart settings use the class constants as their defaults rather than 0.
        if (this.restart != AnimateTransformAttributes.RESTART_DEFAULT) {
            writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(this.restart));
        }
        if (this.restartDefault != AnimateTransformAttributes.RESTART_DEFAULT_INHERIT) {
            writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(this.restartDefault));
        }
        if (this.fill != 0) {
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(this.fill));
        }
        if (this.fillDefault != 0) {
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(this.fillDefault));
        }
        // Zero means default here, so a zero value is never written.
        if (this.accelerate != 0.0) {
            writer.writeAttributeString("smil:accelerate", XmlConvert.toString(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            writer.writeAttributeString("smil:decelerate", XmlConvert.toString(this.decelerate));
        }
        // Inside this branch autoReverse is true, so the conditional expression always yields
        // "true"; false is expressed by leaving the attribute out.
        if (this.autoReverse) {
            writer.writeAttributeString("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        writer.writeEndElement();
    }
}
